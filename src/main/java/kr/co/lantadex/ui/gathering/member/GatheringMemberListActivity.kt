/*
 * Hosts the gathering member list inside a frame layout. The gathering id is read from the intent
 * and defaults to 0 when missing. A new fragment is added only if the container does not already
 * hold one, which keeps a restored fragment after the activity is recreated.
 */
package kr.co.lantadex.ui.gathering.member

import android.os.Bundle
import kr.co.lantadex.R
import kr.co.lantadex.ui.base.activity.BaseActivity

class GatheringMemberListActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_frame)
        val gatheringId = intent.getLongExtra("GATHERING_ID_INTENT_KEY", 0L)
        val fragment = supportFragmentManager.findFragmentById(R.id.box_fragment)
        if (fragment is GatheringMemberListFragment) {
            // skip
        } else {
            // fromSource comes from BaseActivity and is passed on to the fragment.
            setFragment(GatheringMemberListFragment.newInstance(gatheringId, fromSource))
        }
    }
}
