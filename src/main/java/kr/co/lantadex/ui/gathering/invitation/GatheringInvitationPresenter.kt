/*
 * Joins a gathering with an invitation code. The view is switched off while the request runs; on
 * success it is switched back on and told to open the member list of the returned gathering.
 */
package kr.co.lantadex.ui.gathering.invitation

import kr.co.lantadex.R
import kr.co.lantadex.data.entity.gathering.Gathering
import kr.co.lantadex.data.helper.gathering.GatheringInviteRepository as GatheringInvitationRepository
import kr.co.lantadex.ui.base.presenter.BasePresenter
import kr.co.lantadex.util.validation.NetworkUtils

class GatheringInvitationPresenter(
    private val gatheringInvitationHelper: GatheringInvitationRepository,
    subscription: rx.subscriptions.CompositeSubscription,
    private val view: GatheringInvitationView
) : BasePresenter(subscription, view) {

    interface GatheringInvitationView : BasePresenter.BaseView2 {
        fun moveToGatheringMemberList(gatheringId: Long)
    }

    fun join(code: String) {
        // Without a connection, only a toast is shown; the view has not been switched off yet, so
        // nothing needs re-enabling.
        if (!NetworkUtils.isConnected()) {
            view.showToast(R.string.alert_not_connected_internet)
            return
        }

        view.offView()
        gatheringInvitationHelper
            .join(code)
            .subscribe({ onJoinSuccess(it!!) }, this::fail)
    }

    private fun onJoinSuccess(gathering: Gathering) {
        view.onView()
        view.moveToGatheringMemberList(gathering.id)
    }
}
