/*
 * Hosts the invitation screen, passing the Gathering parcel from the intent to a new invitation
 * fragment.
 */
package kr.co.lantadex.ui.gathering.setttings.members.invitation

import android.os.Bundle
import kr.co.lantadex.R
import kr.co.lantadex.data.entity.gathering.Gathering
import kr.co.lantadex.ui.base.activity.BaseActivity

class GatheringInvitationActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_frame)

        val gathering = intent.getParcelableExtra<Gathering>("GATHERING_INTENT_KEY")

        // A missing Gathering extra is treated as a caller error, so the activity throws
        // IllegalArgumentException rather than showing an empty screen.
        if (gathering == null) throw IllegalArgumentException()

        setFragment(GatheringInvitationFragment.newInstance(gathering))
    }
}
