/*
 * Loads the community notification settings from the repository and mirrors them onto the view's
 * toggles, then sends a one-field update request each time the user flips a toggle. The load and
 * every update run through fromCallable and toNetworkObservable, and each subscription is added to
 * the presenter's CompositeSubscription. Every non-null response, from a load or an update, is
 * applied in full through applySetting. So the view shows the state the repository returned rather
 * than only the field that changed. The best-post toggle is locked while its update is in flight
 * and unlocked on every outcome of send.
 */
package kr.co.lantadex.ui.settings.noti.community

import com.lantadex.util.add
import kr.co.lantadex.common.network.toNetworkObservable
import kr.co.lantadex.data.entity.community.api.CommunityNotificationSetting
import kr.co.lantadex.data.helper.community.CommunityNotificationSettingRepository
import kr.co.lantadex.data.helper.community.request.CommunityNotificationSettingRequest
import kr.co.lantadex.ui.base.presenter.BasePresenter
import kr.co.lantadex.util.scheduler.SchedulerProvider
import rx.Observable.fromCallable
import rx.subscriptions.CompositeSubscription

class CommunityNotificationPresenter(
        private val scheduler: SchedulerProvider,
        private val interactor: CommunityNotificationSettingRepository,
        subscription: CompositeSubscription,
        private val view: CommunityNotificationView
) : BasePresenter(subscription, view) {

    private fun fetchSetting(): CommunityNotificationSetting? {
        return interactor.get()
    }

    fun initialize() {
        // The repository read runs inside fromCallable, so it only executes once subscribed, and
        // an exception thrown by get() reaches onLoadError instead of the caller.
        fromCallable { fetchSetting() }
                .toNetworkObservable(scheduler, false)
                .subscribe(
                        { onSettingLoaded(it) },
                        { onLoadError(it) }
                )
                .add(subscription)
    }

    private fun onSettingLoaded(setting: CommunityNotificationSetting?) {
        // A null setting leaves the view untouched, unlike the error path, which forces every
        // toggle on.
        setting ?: return
        applySetting(setting)
    }

    // Show every option as enabled when loading fails
    private fun onLoadError(error: Throwable) {
        error.printStackTrace()
        view.checkPost(true)
        view.checkComment(true)
        view.checkMyPostComment(true)
        view.checkReaction(true)
        view.setBestPostClickable(true)
        view.setBestPostChecked(true)
    }

    fun checkPost(checked: Boolean) {
        // Named arguments set only this toggle's field, and every other field of the request keeps
        // its default; the same holds for the other check methods.
        send(CommunityNotificationSettingRequest(postCreated = checked))
    }

    fun checkComment(checked: Boolean) {
        send(CommunityNotificationSettingRequest(commentCreated = checked))
    }

    fun checkMyPostComment(checked: Boolean) {
        send(CommunityNotificationSettingRequest(myPostCommentCreated = checked))
    }

    fun checkReaction(checked: Boolean) {
        send(CommunityNotificationSettingRequest(reactionCreated = checked))
    }

    fun checkBestPost(checked: Boolean) {
        // Locks the best-post toggle until the update completes, successfully or not.
        view.setBestPostClickable(false)
        send(CommunityNotificationSettingRequest(bestPostSelected = checked))
    }

    private fun updateSetting(request: CommunityNotificationSettingRequest): CommunityNotificationSetting? {
        return interactor.update(request)
    }

    /**
     * On failure the best-post toggle is unlocked and the view otherwise keeps whatever state the user set.
     */
    fun send(request: CommunityNotificationSettingRequest) {
        // Unlike initialize, toNetworkObservable gets no second argument here, so that parameter
        // takes its default.
        fromCallable { updateSetting(request) }
                .toNetworkObservable(scheduler)
                .subscribe(
                        { onSettingUpdated(it) },
                        {
                            it.printStackTrace()
                            view.setBestPostClickable(true)
                        }
                )
                .add(subscription)
    }

    private fun onSettingUpdated(settings: CommunityNotificationSetting?) {
        // A null update response only unlocks the best-post toggle and, unlike a non-null one,
        // does not resync the other toggles.
        settings ?: run {
            view.setBestPostClickable(true)
            return
        }
        applySetting(settings)
    }

    /**
     * Pushes all five fields to the view, so an update of one field also refreshes the other four
     * toggles. setBestPostClickable(true) here releases the lock taken in checkBestPost when the
     * update succeeds.
     */
    private fun applySetting(settings: CommunityNotificationSetting) {
        view.checkPost(settings.postCreated)
        view.checkComment(settings.commentCreated)
        view.checkMyPostComment(settings.myPostCommentCreated)
        view.checkReaction(settings.reactionCreated)
        view.setBestPostClickable(true)
        view.setBestPostChecked(settings.bestPostSelected)
    }

    /**
     * The presenter only pushes state through these methods and never reads toggle state back from
     * the view.
     */
    interface CommunityNotificationView : BasePresenter.BaseView2 {
        fun checkPost(checked: Boolean)
        fun checkComment(checked: Boolean)
        fun checkMyPostComment(checked: Boolean)
        fun checkReaction(checked: Boolean)
        fun setBestPostClickable(clickable: Boolean)
        fun setBestPostChecked(checked: Boolean)
    }
}
