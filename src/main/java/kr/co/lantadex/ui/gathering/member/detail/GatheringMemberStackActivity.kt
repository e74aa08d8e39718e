/*
 * Hosts GatheringMemberStackFragment in the shared frame layout, passing along the three intent
 * extras under the same keys the fragment reads from its arguments.
 */
package kr.co.lantadex.ui.gathering.member.detail

import android.os.Bundle
import kr.co.lantadex.R
import kr.co.lantadex.data.entity.gathering.GatheringMember
import kr.co.lantadex.ui.base.activity.BaseActivity

class GatheringMemberStackActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_frame)

        // A missing id extra becomes 0 and a missing member becomes null, and the fragment handles
        // both.
        val gatheringId = intent.getLongExtra("GATHERING_ID_INTENT_KEY", 0)
        val gatheringMemberId = intent.getLongExtra("GATHERING_MEMBER_ID_INTENT_KEY", 0)
        val gatheringMember = intent.getParcelableExtra<GatheringMember>("GATHERING_MEMBER_INTENT_KEY")
        val fragment = GatheringMemberStackFragment.newInstance(gatheringId, gatheringMemberId, gatheringMember)
        setFragment(fragment)
    }
}
