/*
 * Opened from a notification: shows the member list for the gathering and, when a member id is
 * present, immediately starts that member's stack screen on top, passing both ids. The fragment is
 * set on every onCreate and always gets an empty source string.
 */
package kr.co.lantadex.ui.gathering.member

import android.content.Intent
import android.os.Bundle
import kr.co.lantadex.R
import kr.co.lantadex.ui.base.activity.BaseActivity
import kr.co.lantadex.ui.base.presenter.BasePresenter
import kr.co.lantadex.ui.gathering.member.detail.GatheringMemberStackActivity
import kr.co.lantadex.util.intent.ActivityStarter

class GatheringNotiMemberStackActivity : BaseActivity(), BasePresenter.BaseView2 {
  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    setContentView(R.layout.activity_frame)
    val gatheringId = intent.getLongExtra("GATHERING_ID_INTENT_KEY", 0L)
    setFragment(GatheringMemberListFragment.newInstance(gatheringId, ""))
    val gatheringMemberId = intent.getLongExtra("GATHERING_MEMBER_ID_INTENT_KEY", 0L)
    // A member id of 0 means none was supplied, so only the list is shown.
    if (gatheringMemberId == 0L) {
      return
    }
    // This local intent shadows Activity.intent from here on, so later reads of intent refer to
    // the new one.
    val intent = Intent(context, GatheringMemberStackActivity::class.java)
        .putExtra("GATHERING_ID_INTENT_KEY", gatheringId)
        .putExtra("GATHERING_MEMBER_ID_INTENT_KEY", gatheringMemberId)
    ActivityStarter.startActivity(context, intent)
  }
}
