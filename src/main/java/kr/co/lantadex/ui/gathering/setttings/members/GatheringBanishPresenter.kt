/*
 * Carries out a banish. The action checks connectivity, locks the view and subscribes to the
 * helper's banish call. On success the view is re-enabled, a toast is shown and the screen
 * finishes. Errors go to the inherited failure handling.
 */
package kr.co.lantadex.ui.gathering.setttings.members

import kr.co.lantadex.R
import kr.co.lantadex.data.helper.gathering.GatheringHelper
import kr.co.lantadex.data.helper.logging.AnalyticsLogger
import kr.co.lantadex.ui.gathering.setttings.GatheringMemberPresenter
import kr.co.lantadex.util.validation.NetworkUtils
import rx.subscriptions.CompositeSubscription

class GatheringBanishPresenter(
    subscription: CompositeSubscription,
    view: BanishView,
    gatheringMemberHelper: GatheringHelper
) : GatheringMemberPresenter(
    subscription,
    view,
    gatheringMemberHelper
) {

    override fun action(memberId: Long) {
        // When offline, the view is re-enabled before the toast so it is not left locked, and no
        // request is made.
        if (!NetworkUtils.isOnline()) {
            view.onView()
            view.showToast(R.string.alert_offline_mode)
            return
        }

        // Stays locked while the request is pending; onBanishSuccess unlocks it.
        view.offView()
        subscriptions.add(
            gatheringMemberHelper.banish(
                gatheringId,
                memberId,
            ).subscribe(::onBanishSuccess, ::onBanishError)
        )
    }

    /**
     * The response body is ignored; only completion matters.
     */
    private fun onBanishSuccess(response: String) {
        view.onView()
        view.showToast(R.string.gathering_banish_success)
        view.onFinish()

        AnalyticsLogger.log("gatheringSettings", "banned")
    }

    private fun onBanishError(error: Throwable) {
        fail(error)
    }

    interface BanishView : GatheringMemberPresenter.GatheringMemberView
}
