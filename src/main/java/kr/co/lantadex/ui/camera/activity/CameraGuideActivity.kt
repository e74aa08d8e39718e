/*
 * Shows a scan-tips screen whose confirm area opens CreateCardActivity and whose close button just
 * finishes, so both paths end this activity. The popUp analytics event is logged in onStart, so it
 * fires again each time the screen comes back to the foreground, while confirm logs its own event
 * before navigating.
 */
package kr.co.lantadex.ui.camera.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import kr.co.lantadex.data.helper.LogHelper
import kr.co.lantadex.data.preferences.SessionPreferences
import kr.co.lantadex.binding.CameraGuideBinding
import kr.co.lantadex.ui.base.activity.BaseActivity
import kr.co.lantadex.util.intent.ActivityStarter

class CameraGuideActivity : BaseActivity() {

    private lateinit var binding: CameraGuideBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = CameraGuideBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initState()
    }

    override fun onStart() {
        super.onStart()
        LogHelper.AnalyticsLogger.log("scan", "scanTips", "popUp")
    }

    private fun initState() {
        binding.boxBottomContainer.setOnClickListener { view: View -> onConfirmClicked(view) }
        binding.btnClose.setOnClickListener { view: View -> onCloseClicked(view) }
    }

    private fun onConfirmClicked(view: View) {
        LogHelper.AnalyticsLogger.log("scan", "scanTips", "confirm")
        // A missing extra or a null intent both yield 0L, so CreateCardActivity always receives a
        // share book id extra.
        val shareBookId = intent?.getLongExtra("SHAREBOOK_ID_INTENT_KEY", 0L)
            ?: 0L
        ActivityStarter.startActivity(
            this,
            Intent(this, CreateCardActivity::class.java).putExtra(
                "SHAREBOOK_ID_INTENT_KEY",
                shareBookId
            )
        )
        // Called only on the confirm path; closing through btnClose leaves this preference
        // untouched.
        SessionPreferences.CAMERA_GUIDE(false)
        finish()
    }

    private fun onCloseClicked(view: View) {
        finish()
    }
}
