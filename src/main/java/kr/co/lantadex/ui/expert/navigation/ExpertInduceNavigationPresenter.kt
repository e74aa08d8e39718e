/*
 * Steers an expert toward the next thing to fill in. It loads the profile and master stack in
 * parallel on the IO scheduler, pairs them, and branches on the UI scheduler. With no profile, the
 * user is sent to creation, seeded from the master card when it has a company. An inactive job
 * seeker is not sent anywhere. Any other profile goes through ExpertProfileValidator, whose result
 * names the section to open. The view is hidden during loading, and both success and error end
 * with onView then onFinish.
 */
package kr.co.lantadex.ui.expert.navigation

import kr.co.lantadex.data.downloader.ExpertOptionsSource
import kr.co.lantadex.data.entity.expert.ExpertProfile
import kr.co.lantadex.data.entity.stack.Stack
import kr.co.lantadex.data.repository.live.StackService
import kr.co.lantadex.ui.base.presenter.BasePresenter
import kr.co.lantadex.ui.base.presenter.BasePresenter.BaseView2
import kr.co.lantadex.util.scheduler.SchedulerProvider
import kr.co.lantadex.util.validation.expert.ExpertProfileValidator
import kr.co.lantadex.util.validation.expert.ProfileValidationResult
import rx.Observable
import rx.subscriptions.CompositeSubscription

class ExpertInduceNavigationPresenter(
        private val scheduler: SchedulerProvider,
        private val downloader: ExpertOptionsSource,
        subscription: CompositeSubscription,
        private val view: ExpertInduceNavigationView
) : BasePresenter(subscription, view) {
    // Presenter Method
    fun navigate() {
        view.offView()

        subscription.add(
                Observable.zip(fetchExpertProfile(), fetchMasterStack(), this::zipProfileAndStack)
                        .subscribeOn(scheduler.io())
                        .observeOn(scheduler.ui())
                        .subscribe({
                            view.onView()

                            val (profile, master) = it

                            when {
                                // No profile yet. A master stack whose main card company is
                                // non-empty lets creation start from that card's data; otherwise
                                // the user starts from the basic form.
                                profile == null -> {
                                    if (master != null && master.mainCard.data.company.isNotEmpty()) { // 명함 데이터가 존재하면
                                        view.goToCreateWithMaster()
                                    } else {
                                        view.goToCreateBasic()
                                    }
                                }
                                // Job seeking is inactive, so nothing is opened and the code falls
                                // through to onFinish, which just closes the screen.
                                profile.isJobSeekingInactive() -> { }
                                else -> ExpertProfileValidator(profile)
                                        .validate {
                                            // Each validation result opens the editor for the
                                            // section it names, such as CAREER_YEAR leading to
                                            // goToCareerYear. Results not listed here open
                                            // nothing.
                                            when (it) {
                                                ProfileValidationResult.CAREER_YEAR -> view.goToCareerYear()
                                                ProfileValidationResult.JOB_CATEGORIES -> view.goToJobCategories()
                                                ProfileValidationResult.SKILLS -> view.goToSkills()
                                                ProfileValidationResult.CAREERS -> view.goToCareers()
                                                ProfileValidationResult.ACADEMIC_HISTORIES -> view.goToAcademicHistories()
                                                ProfileValidationResult.INTRODUCTION -> view.goToIntroduction()
                                                else -> { }
                                            }
                                        }
                            }

                            // Runs after every branch, including the inactive one and results that
                            // map to nothing, so the activity closes even when no screen was
                            // opened.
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
     * Zip combiner that keeps both nullable results as a pair for destructuring into (profile,
     * master).
     */
    private fun zipProfileAndStack(profile: ExpertProfile?, stack: Stack?) = Pair<ExpertProfile?, Stack?>(profile, stack)

    // Interface
    interface ExpertInduceNavigationView : BaseView2 {
        fun goToCreateBasic()
        fun goToCreateWithMaster()

        fun goToCareerYear()
        fun goToJobCategories()
        fun goToSkills()
        fun goToCareers()
        fun goToAcademicHistories()
        fun goToIntroduction()
    }
}
