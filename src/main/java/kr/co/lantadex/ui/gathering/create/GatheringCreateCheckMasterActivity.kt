/*
 * Runs the master check before gathering creation, as a screen that has no animation of its own.
 * onCreate gives LiveStackHelper two callbacks. The first starts GatheringCreateActivity with the
 * incoming FROM_KEY string and then finishes. The second only finishes, so either callback closes
 * this activity.
 */
package kr.co.lantadex.ui.gathering.create

import android.content.Intent
import android.os.Bundle
import kr.co.lantadex.R
import kr.co.lantadex.ui.base.activity.BaseActivity
import kr.co.lantadex.util.LiveStackHelper
import kr.co.lantadex.util.intent.ActivityStarter

/**
 * 생성을 눌렀을 때 검증을 하고 보여주는 액티비티
 */

class GatheringCreateCheckMasterActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Zero transitions here and in finish stop this pass-through activity from animating in or
        // out.
        overridePendingTransition(0, 0)
        setContentView(R.layout.activity_frame)

        val from = intent.getStringExtra("FROM_KEY")

        LiveStackHelper.checkMasterAndCreateGathering(
            appContext,
            viewContract,
            {
                openCreateActivity(this, from)
            },
            {
                closeActivity(this)
            }
        )
    }

    private fun openCreateActivity(activity: GatheringCreateCheckMasterActivity, from: String?) {
        ActivityStarter.startActivity(
            activity.appContext,
            Intent(activity.appContext, GatheringCreateActivity::class.java).putExtra("FROM_KEY", from)
        )
        closeActivity(activity)
    }

    private fun closeActivity(activity: GatheringCreateCheckMasterActivity) {
        activity.finish()
    }

    override fun finish() {
        super.finish()
        overridePendingTransition(0, 0)
    }
}
