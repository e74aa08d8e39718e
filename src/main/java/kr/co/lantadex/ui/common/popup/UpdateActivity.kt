/*
 * Shows an update dialog over an activity that has no visible transition, and finishes the
 * activity through the callback it hands to the dialog.
 */
package kr.co.lantadex.ui.common.popup

import android.os.Bundle
import kr.co.lantadex.ui.base.activity.BaseActivity
import kr.co.lantadex.util.ActivityStarter

class UpdateActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Passing zero for both animations here and in onPause stops the activity from animating
        // in or out.
        overridePendingTransition(0, 0)
        val message = intent.getStringExtra(MESSAGE_KEY)
        ActivityStarter.showUpdateDeeplinkDialog(
            appContext,
            viewContract,
            { finishActivity() },
            message,
        )
    }

    private fun finishActivity() {
        finish()
    }

    override fun onPause() {
        super.onPause()
        overridePendingTransition(0, 0)
    }

    companion object {
        const val MESSAGE_KEY = "MESSAGE_KEY"
    }

}
