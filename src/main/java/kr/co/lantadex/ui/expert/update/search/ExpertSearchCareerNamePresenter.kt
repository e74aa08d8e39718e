/*
 * Loads the expert profile on an IO thread and shows its name. The view is switched off before the
 * request and back on after either success or failure. Errors are only printed. The subscription
 * is added to the CompositeSubscription given to BasePresenter.
 */
package kr.co.lantadex.ui.expert.update.search

import kr.co.lantadex.data.downloader.ExpertOptionsSource
import kr.co.lantadex.data.entity.expert.ExpertProfile
import kr.co.lantadex.ui.base.presenter.BasePresenter
import kr.co.lantadex.util.RxThreadUtils
import kr.co.lantadex.util.scheduler.SchedulerProvider
import rx.subscriptions.CompositeSubscription

class ExpertSearchCareerNamePresenter(
    private val scheduler: SchedulerProvider,
    private val downloader: ExpertOptionsSource,
    subscription: CompositeSubscription,
    view: ExpertSearchCareerNameView
) : BasePresenter(
    subscription,
    view
) {

    /**
     * This is the same object as the base view, kept under the narrower type so that setName can
     * be called on it.
     */
    private val nameView: ExpertSearchCareerNameView = view

    fun loadProfileName() {
        nameView.offView()
        subscriptions.add(
            RxThreadUtils.runOnIOThreadObservable(scheduler) {
                fetchProfile()
            }.subscribe(
                { profile ->
                    showProfileName(profile)
                }
            ) { error ->
                handleLoadError(error)
            }
        )
    }

    /**
     * Runs inside the IO-thread observable, and downloader.me is called with false here.
     */
    private fun fetchProfile(): ExpertProfile? {
        return downloader.me(false)
    }

    private fun showProfileName(profile: ExpertProfile?) {

        nameView.onView()

        // A null profile still calls setName, passing null.
        nameView.setName(profile?.name)
    }

    private fun handleLoadError(error: Throwable) {
        error.printStackTrace()
        nameView.onView()
    }

    interface ExpertSearchCareerNameView : BasePresenter.BaseView2 {

        fun setName(name: String?)

    }
}
