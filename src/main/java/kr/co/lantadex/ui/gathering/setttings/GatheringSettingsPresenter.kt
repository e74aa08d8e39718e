/*
 * Runs the gathering settings screen: it loads the current user's membership and deletes or leaves
 * a gathering. Every public call checks connectivity first. When offline it calls onView and shows
 * the offline toast without sending a request. When online it calls offView, subscribes to the
 * helper's call and adds that subscription to the shared CompositeSubscription. Success handlers
 * call onView before reporting back, and error handlers pass the throwable to fail.
 */
package kr.co.lantadex.ui.gathering.setttings

import rx.subscriptions.CompositeSubscription

import kr.co.lantadex.R
import kr.co.lantadex.data.entity.gathering.GatheringMember
import kr.co.lantadex.data.helper.gathering.GatheringHelper
import kr.co.lantadex.data.helper.gathering.GatheringRepository
import kr.co.lantadex.data.helper.logging.AnalyticsLogger
import kr.co.lantadex.ui.base.presenter.BasePresenter
import kr.co.lantadex.util.validation.NetworkUtils

class GatheringSettingsPresenter(
        subscription: CompositeSubscription,
        val view: GatheringSettingsView,
        private val gatheringHelper: GatheringRepository,
        private val gatheringMemberHelper: GatheringHelper
) : BasePresenter(subscription, view) {

    fun me(id: Long) {
        if (!NetworkUtils.isOnline()) {
            view.onView()
            view.showToast(R.string.alert_offline_mode)
        } else {
            view.offView()
            // Adding the request to subscriptions ties it to the presenter's composite, so
            // unsubscribing the composite drops the pending callback.
            subscriptions.add(gatheringMemberHelper.me(id).subscribe({ handleMyInfo(it) }, { handleMyInfoError(it) }))
        }
    }

    private fun handleMyInfo(gathering: GatheringMember) {
        view.onView()
        view.onMyInfoLoaded(gathering)
    }

    private fun handleMyInfoError(throwable: Throwable) {
        // Only this error path also calls onFail. Delete and leave errors go to fail alone.
        fail(throwable)
        view.onFail()
    }

    fun delete(id: Long) {
        if (!NetworkUtils.isOnline()) {
            view.onView()
            view.showToast(R.string.alert_offline_mode)
        } else {
            view.offView()
            subscriptions.add(gatheringHelper.delete(id).subscribe({ handleDeleteSuccess(it) }, { handleDeleteError(it) }))
        }
    }

    /**
     * The returned string is ignored. Success is reported as a toast, then onFinish, then a
     * "delete" analytics event.
     */
    private fun handleDeleteSuccess(string: String) {
        view.onView()
        view.showToast(R.string.gathering_delete_success)
        view.onFinish()
        AnalyticsLogger.log("gatheringSettings", "delete")
    }

    private fun handleDeleteError(throwable: Throwable) {
        // No onView call here, unlike the success path.
        fail(throwable)
    }

    fun leave(id: Long) {
        if (!NetworkUtils.isOnline()) {
            view.onView()
            view.showToast(R.string.alert_offline_mode)
        } else {
            view.offView()
            subscriptions.add(gatheringHelper.leave(id).subscribe({ handleLeaveSuccess(it) }, { handleLeaveError(it) }))
        }
    }

    /**
     * Takes a nullable string that is unused, and logs the event as "exit".
     */
    private fun handleLeaveSuccess(string: String?) {
        view.onView()
        view.showToast(R.string.gathering_leave_success)
        view.onFinish()
        AnalyticsLogger.log("gatheringSettings", "exit")
    }

    private fun handleLeaveError(throwable: Throwable) {
        fail(throwable)
    }

    /**
     * Adds callbacks for the loaded membership and for a load failure on top of BaseView2.
     */
    interface GatheringSettingsView : BasePresenter.BaseView2 {
        fun onMyInfoLoaded(gatheringMember: GatheringMember)
        fun onFail()
    }
}
