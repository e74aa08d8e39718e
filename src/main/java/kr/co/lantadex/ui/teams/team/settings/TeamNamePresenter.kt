/*
 * Renames a team: onClickComplete calls offView, sends the trimmed name through
 * TeamHelper.updateName wrapped by toNetworkObservable, and on success calls onView, shows a
 * completion toast and navigates back, while errors go to the inherited fail handler.
 */
package kr.co.lantadex.ui.teams.team.settings

import kr.co.lantadex.R
import kr.co.lantadex.data.entity.team.Team
import kr.co.lantadex.data.helper.guidemail.TeamHelper
import kr.co.lantadex.common.network.toNetworkObservable
import kr.co.lantadex.ui.base.presenter.BasePresenter
import kr.co.lantadex.util.scheduler.SchedulerProvider

class TeamNamePresenter(
    private val view: TeamNameView,
    subscription: rx.subscriptions.CompositeSubscription,
    private val scheduler: SchedulerProvider,
    private val teamHelper: TeamHelper
) : BasePresenter(subscription, view) {

    interface TeamNameView : BasePresenter.BaseView2

    fun onClickComplete(teamId: Long, name: String) {
        view.offView()
        // Trimming drops surrounding whitespace, so "  Sales " is sent as "Sales"; the
        // subscription is held in the composite subscription handed to BasePresenter.
        subscriptions.add(teamHelper.updateName(teamId, name.trim())
            .toNetworkObservable(scheduler)
            .subscribe({ onNameUpdated(it) }, ::fail))
    }

    private fun onNameUpdated(team: Team) {
        view.onView()
        view.showToast(R.string.team_change_name_complete)
        view.onBack()
    }

}
