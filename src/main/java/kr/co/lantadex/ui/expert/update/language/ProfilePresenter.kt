/*
 * Supplies the expert profile to a profile screen, either from a profile handed in or by loading
 * the current expert's profile in the background. A load that returns null or fails shows a toast
 * and finishes the screen. Updated profiles arriving through onDataChange take the same path, and
 * the held profile decides whether another language may be added.
 */
package kr.co.lantadex.ui.expert.update.language

import com.lantadex.util.add
import kr.co.lantadex.R
import kr.co.lantadex.common.network.toNetworkObservable
import kr.co.lantadex.data.downloader.ExpertOptionsSource
import kr.co.lantadex.data.entity.expert.ExpertProfile
import kr.co.lantadex.data.observer.DataResult
import kr.co.lantadex.ui.base.presenter.BasePresenter
import kr.co.lantadex.util.scheduler.SchedulerProvider
import rx.Observable
import rx.subscriptions.CompositeSubscription

class ProfilePresenter(private val scheduler: SchedulerProvider, private val downloader: ExpertOptionsSource, subscription: CompositeSubscription, private val view: ProfileView) : BasePresenter(subscription, view) {

    interface ProfileView : BasePresenter.BaseView2 {
        fun initializeView(profile: ExpertProfile)
    }

    var profile: ExpertProfile? = null
        private set
    fun initializeWithProfile(profile: ExpertProfile?) {
        // A profile passed in is used as it is, with no network call.
        if (profile != null) {
            this.profile = profile
            view.initializeView(profile)
            return
        }

        // The view stays off until onProfileLoaded or onProfileError turns it back on.
        view.offView()
        Observable.fromCallable { this.fetchProfile() }
                .toNetworkObservable(scheduler)
                .subscribe({ this.onProfileLoaded(it) }) { this.onProfileError(it) }
                .add(subscription)
    }

    private fun fetchProfile(): ExpertProfile? {
        return downloader.me(false)
    }

    private fun onProfileLoaded(profile: ExpertProfile?) {
        view.onView()

        if (profile != null) {
            this.profile = profile
            view.initializeView(profile)
        } else {
            view.showToast(R.string.expert_profile_not_exist)
            view.onFinish()
        }
    }

    private fun onProfileError(throwable: Throwable) {
        throwable.printStackTrace()

        view.onView()
        view.showToast(R.string.expert_profile_not_exist)
        view.onFinish()
    }

    fun onDataChange(result: DataResult<ExpertProfile>) {
        // Only updated results are handled, and a result whose data is null causes a fresh load.
        if (!result.updated()) {
            return
        }
        initializeWithProfile(result.data)
    }

    // A profile may hold at most 30 languages; without a loaded profile nothing can be added
    fun canAddLanguage() = profile?.let { it.languages.size < 30 } ?: false
}
