/*
 * Routes the user to profile enhancement using the cached expert profile from the use case.
 * Loading is hidden behind offView. On success, the entry arguments are handled and the target
 * depends on whether the main tab store reports the MY_PROFILE tab. With no profile, the user goes
 * to expert creation instead. Both success and error end with onView and onFinish.
 */
package kr.co.lantadex.ui.expert.navigation

import kr.co.lantadex.common.network.toNetworkObservable
import kr.co.lantadex.data.entity.expert.ExpertProfile
import kr.co.lantadex.domain.usecase.expert.GetMyExpertProfile
import kr.co.lantadex.ui.base.presenter.BasePresenter
import kr.co.lantadex.ui.base.presenter.BasePresenter.BaseView2
import kr.co.lantadex.ui.main.MainTab
import kr.co.lantadex.ui.main.MainTabStore
import kr.co.lantadex.util.scheduler.SchedulerProvider
import rx.Observable
import rx.subscriptions.CompositeSubscription

class ProfileEnhancementPresenter(
        subscription: CompositeSubscription,
        private val view: ProfileEnhancementView,
        private val scheduler: SchedulerProvider,
        private val getCachedProfileUseCase: GetMyExpertProfile
) : BasePresenter(subscription, view) {
    
    // Presenters Method
    fun onCreate(fromMainTab: Boolean) {
        view.offView()

        // Added to the base presenter's subscriptions so it can be cancelled together with the
        // presenter's other work.
        subscriptions.add(fetchCachedProfile()
                .toNetworkObservable(scheduler)
                .subscribe({
                    view.onView()

                    // A null profile skips all argument handling and goes straight to
                    // goToExpertCreateActivity.
                    it.profile?.let { profile ->
                        if (fromMainTab) {
                            view.handleMainTabArgument()
                        }

                        view.handleEntryArgument()
                        view.handleEntryInAppArgument()

                        // When the user is already on the MY_PROFILE tab, only the enhancement
                        // screen opens. From any other tab, the variant that also brings up the
                        // profile screens is used.
                        if (MainTabStore.isCurrentlyAt(MainTab.MY_PROFILE)) {
                            view.goToProfileEnhancementActivity(profile)
                        } else {
                            view.goToProfileEnhancementWithMyProfileActivities(profile)
                        }
                    } ?: view.goToExpertCreateActivity()

                    // Reached on both the profile and the no-profile paths, so the screen always
                    // closes after routing.
                    view.onFinish()
                }, {
                    it.printStackTrace()

                    view.onView()
                    view.onFinish()
                }))
    }

    // Private Data Methods
    private fun fetchCachedProfile() = Observable.fromCallable { getCachedProfileUseCase() }

    // Interfaces
    interface ProfileEnhancementView : BaseView2 {
        fun handleMainTabArgument()
        fun handleEntryArgument()
        fun handleEntryInAppArgument()
        fun goToProfileEnhancementActivity(profile: ExpertProfile)
        fun goToProfileEnhancementWithMyProfileActivities(profile: ExpertProfile)
        fun goToExpertCreateActivity()
    }
}
