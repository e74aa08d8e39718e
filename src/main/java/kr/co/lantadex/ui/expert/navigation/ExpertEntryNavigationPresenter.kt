/*
 * Chooses where an expert entry leads. It loads the user's expert profile and master stack on the
 * IO scheduler, zips them into a pair, and routes the view on the UI scheduler. The view is hidden
 * while loading, and both success and error paths show it again and then call onFinish. An error
 * only prints the stack trace, so the screen closes without navigating.
 */
package kr.co.lantadex.ui.expert.navigation

import kr.co.lantadex.data.downloader.ExpertOptionsSource
import kr.co.lantadex.data.entity.expert.ExpertProfile
import kr.co.lantadex.data.entity.stack.Stack
import kr.co.lantadex.data.repository.live.StackService
import kr.co.lantadex.ui.base.presenter.BasePresenter
import kr.co.lantadex.ui.base.presenter.BasePresenter.BaseView2
import kr.co.lantadex.util.scheduler.SchedulerProvider
import rx.Observable
import rx.subscriptions.CompositeSubscription

class ExpertEntryNavigationPresenter(
        private val scheduler: SchedulerProvider,
        private val downloader: ExpertOptionsSource,
        subscription: CompositeSubscription,
        private val view: ExpertEntryNavigationView
) : BasePresenter(subscription, view) {
    // Presenter Method
    fun navigate() {
        view.offView()

        // zip waits for both callables and emits once. If either one throws, the error branch runs
        // instead. Adding the subscription to the shared composite lets it be unsubscribed
        // together with the presenter's others.
        subscription.add(
                Observable.zip(fetchExpertProfile(), fetchMasterStack(), this::zipProfileAndStack)
                        .subscribeOn(scheduler.io())
                        .observeOn(scheduler.ui())
                        .subscribe({
                            view.onView()

                            val (profile, stack) = it

                            // An existing profile always wins. Without one, a stack whose main
                            // card has a non-empty company goes to create-with-master. If the
                            // company is null or empty, or there is no stack, the user goes to
                            // plain profile creation.
                            when {
                                profile != null -> view.goToProfile(profile)
                                stack != null -> {
                                    if (stack.mainCard.data.company.isNullOrEmpty().not()) { // 명함 데이터가 존재하면
                                        view.goToCreateWithMaster()
                                    } else {
                                        view.goToCreateProfileActivity()
                                    }
                                }
                                else -> view.goToCreateProfileActivity()
                            }

                            view.onFinish()
                        }, {
                            it.printStackTrace()

                            view.onView()
                            view.onFinish()
                        })
        )
    }

    // Private Methods
    private fun fetchExpertProfile() = Observable.fromCallable { downloader.me(true) }
    private fun fetchMasterStack() = Observable.fromCallable { StackService.getMaster() }

    /**
     * Zip combiner that keeps both nullable results side by side so the subscriber can destructure
     * them as (profile, stack).
     */
    private fun zipProfileAndStack(profile: ExpertProfile?, stack: Stack?) = Pair<ExpertProfile?, Stack?>(profile, stack)

    // Interface
    interface ExpertEntryNavigationView : BaseView2 {
        fun goToProfile(profile: ExpertProfile)
        fun goToCreateWithMaster()
        fun goToCreateProfileActivity()
    }
}
