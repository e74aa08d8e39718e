/*
 * Loads the cached expert profile through the use case and forwards it, with the caller's source
 * tag, to the job-seeking status change screen. The view is hidden while loading. Both outcomes
 * show it again and finish, and a failure only prints the stack trace.
 */
package kr.co.lantadex.ui.expert.navigation

import com.lantadex.util.add
import kr.co.lantadex.common.network.toNetworkObservable
import kr.co.lantadex.data.entity.expert.ExpertProfile
import kr.co.lantadex.domain.usecase.expert.GetMyExpertProfile
import kr.co.lantadex.ui.base.presenter.BasePresenter
import kr.co.lantadex.ui.base.presenter.BasePresenter.BaseView2
import kr.co.lantadex.util.scheduler.SchedulerProvider
import rx.Observable
import rx.subscriptions.CompositeSubscription

class ExpertJobSeekingStatusChangeInducementPresenter(
        subscription: CompositeSubscription,
        private val view: ExpertJobSeekingStatusChangeInducementView,
        private val scheduler: SchedulerProvider,
        private val getCachedProfileUseCase: GetMyExpertProfile
) : BasePresenter(subscription, view) {
    // Presenter Methods
    fun onCreate(source: String?) {
        view.offView()

        // Threading is left to the project's toNetworkObservable extension with the injected
        // scheduler provider.
        fetchCachedProfile()
                .toNetworkObservable(scheduler)
                .subscribe({
                    view.onView()

                    // Entry arguments are handled before navigating, so they are processed before
                    // the next screen opens.
                    view.handleEntryArgument()
                    view.handleEntryInAppArgument()

                    // The profile is passed through even when null. The target screen must accept
                    // a missing profile.
                    view.goToExpertJobSeekingStatusChangeInducementActivity(it.profile, source)

                    view.onFinish()
                }, {
                    it.printStackTrace()

                    view.onView()
                    view.onFinish()
                })
                .add(subscription)
    }

    // Private Methods
    private fun fetchCachedProfile() = Observable.fromCallable { getCachedProfileUseCase() }

    // Interface
    interface ExpertJobSeekingStatusChangeInducementView : BaseView2 {
        fun handleEntryArgument()
        fun handleEntryInAppArgument()
        fun goToExpertJobSeekingStatusChangeInducementActivity(profile: ExpertProfile?, source: String?)
    }
}
