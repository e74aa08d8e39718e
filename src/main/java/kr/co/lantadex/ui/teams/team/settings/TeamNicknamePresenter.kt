/*
 * Changes the caller's own nickname in a team: onClickComplete calls offView, sends the trimmed
 * nickname through TeamMemberHelper.updateMe wrapped by toNetworkObservable, and on success calls
 * onView, shows a completion toast and navigates back, while errors go to the inherited fail
 * handler.
 */
package kr.co.lantadex.ui.teams.team.settings

import kr.co.lantadex.R
import kr.co.lantadex.data.entity.team.TeamMember
import kr.co.lantadex.data.helper.guidemail.TeamMemberHelper
import kr.co.lantadex.common.network.toNetworkObservable
import kr.co.lantadex.ui.base.presenter.BasePresenter
import kr.co.lantadex.util.scheduler.SchedulerProvider

class TeamNicknamePresenter(
    private val view: TeamNicknameView,
    subscription: rx.subscriptions.CompositeSubscription,
    private val scheduler: SchedulerProvider,
    private val teamMemberHelper: TeamMemberHelper
) : BasePresenter(subscription, view) {

    interface TeamNicknameView : BasePresenter.BaseView2

    fun onClickComplete(teamId: Long, nickname: String) {
        view.offView()
        // Trimming drops surrounding whitespace, so " Kim  " is sent as "Kim"; the subscription is
        // held in the composite subscription handed to BasePresenter.
        subscriptions.add(teamMemberHelper.updateMe(teamId, nickname.trim())
            .toNetworkObservable(scheduler)
            .subscribe({ onNicknameUpdated(it) }, ::fail))
    }

    private fun onNicknameUpdated(teamMember: TeamMember) {
        view.onView()
        view.showToast(R.string.team_change_nickname_complete)
        view.onBack()
    }
}
