/*
 * Hosts the delegate-admin fragment in a generic frame layout and passes it the gathering id from
 * the launching intent.
 */
package kr.co.lantadex.ui.gathering.setttings.admin

import android.os.Bundle

import kr.co.lantadex.R
import kr.co.lantadex.ui.base.activity.BaseActivity

class GatheringDelegateAdminActivity : BaseActivity() {
    
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_frame)
        // A missing extra yields 0. The key matches the one the fragment stores in its arguments.
        val gatheringId = intent.getLongExtra("GATHERING_ID_INTENT_KEY", 0)
        setFragment(GatheringDelegateAdminFragment.newInstance(gatheringId))
    }
}
