/*
 * Presenter that makes the chosen member the gathering admin. It inherits listing and paging from
 * GatheringMemberPresenter and adds only the delegate request in action. It follows the same
 * offline check and subscription pattern as the settings presenter.
 */
package kr.co.lantadex.ui.gathering.setttings.admin

import rx.subscriptions.CompositeSubscription

import kr.co.lantadex.R
import kr.co.lantadex.data.helper.gathering.GatheringHelper
import kr.co.lantadex.data.helper.logging.AnalyticsLogger
import kr.co.lantadex.ui.gathering.setttings.GatheringMemberPresenter
import kr.co.lantadex.util.validation.NetworkUtils

class GatheringDelegateAdminPresenter(
        subscription: CompositeSubscription,
        view: GatheringDelegateAdminView,
        gatheringMemberHelper: GatheringHelper
) : GatheringMemberPresenter(subscription, view, gatheringMemberHelper) {

    interface GatheringDelegateAdminView : GatheringMemberView

    override fun action(memberId: Long) {
        if (!NetworkUtils.isOnline()) {
            view.onView()
            view.showToast(R.string.alert_offline_mode)
        } else {
            view.offView()
            // Uses the inherited gatheringId, so a caller must set it before action, or the
            // request goes out with 0.
            subscriptions.add(gatheringMemberHelper.delegate(gatheringId, memberId).subscribe({ handleDelegateSuccess(it) }, { handleDelegateError(it) }))
        }
    }

    /**
     * The returned string is ignored. The handler shows a toast, calls onFinish and logs an
     * "adminChange" event.
     */
    private fun handleDelegateSuccess(string: String) {
        view.onView()
        view.showToast(R.string.gathering_delegate_admin_success)
        view.onFinish()
        AnalyticsLogger.log("gatheringSettings", "adminChange")
    }

    private fun handleDelegateError(throwable: Throwable) {
        // Errors go only to fail, and onView is not called here.
        fail(throwable)
    }
}
