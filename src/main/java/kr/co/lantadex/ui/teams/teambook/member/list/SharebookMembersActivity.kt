/*
 * Hosts the member list fragment in a toolbar frame and hands it the team and sharebook from the
 * launching intent. The toolbar shows a member title and a close icon.
 */
package kr.co.lantadex.ui.teams.teambook.member.list

import android.os.Bundle
import kr.co.lantadex.R
import kr.co.lantadex.data.entity.sharebook.Sharebook
import kr.co.lantadex.data.entity.team.Team
import kr.co.lantadex.ui.base.activity.BaseActivity

class SharebookMembersActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_frame_toolbar)
        val team = intent.getParcelableExtra<Team>("TEAM_INTENT_KEY")
        val sharebook = intent.getParcelableExtra<Sharebook>("SHAREBOOK_INTENT_KEY")
        // Either extra may be null, and the fragment receives them as they are.
        setFragment(SharebookMemberListFragment.newInstance(team, sharebook))
    }

    override fun setDefaultToolbar() {
        super.setDefaultToolbar()
        setToolbarTitle(R.string.word_member_korean)
    }

    override fun setDefaultNavigationIcon() {
        super.setDefaultNavigationIcon()
        setNavigationIcon(R.drawable.icon_close_m)
    }
}
