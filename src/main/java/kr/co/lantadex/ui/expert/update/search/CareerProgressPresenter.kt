/*
 * Runs a staged progress display alongside a background career search and tells the view to finish
 * only once both are done. runTimer shows two fixed progress steps, one per 1500 ms tick, and then
 * starts a final 1500 ms wait. searchCareers runs the lookup off the UI thread. Each path sets its
 * own flag and checks the other's, so whichever path ends second calls finishLoading.
 * finishLoading shows 100% progress and then signals the view.
 */
package kr.co.lantadex.ui.expert.update.search

import java.util.concurrent.TimeUnit
import javax.inject.Inject

import kr.co.lantadex.R
import kr.co.lantadex.data.downloader.CareerSource
import kr.co.lantadex.data.entity.expert.Career
import kr.co.lantadex.ui.base.presenter.BasePresenter
import kr.co.lantadex.util.RxThreadUtils
import kr.co.lantadex.util.scheduler.SchedulerProvider
import rx.Observable

class CareerProgressPresenter @Inject constructor(
    private val scheduler: SchedulerProvider,
    private val downloader: CareerSource,
    subscription: rx.subscriptions.CompositeSubscription,
    private val view: CareerProgressView
) : BasePresenter(subscription, view) {
    /**
     * Set by onTimerElapsed, so it is true only after both progress steps and the final wait have
     * run.
     */
    private var timerElapsed = false
    /**
     * Set by onCareersFetched. The fetched list itself is discarded; only the fact of completion
     * matters here.
     */
    private var searchDone = false
    /**
     * Used both as the tick spacing and as the final wait. Steps land at 1500 ms and 3000 ms, and
     * the timer fires near 4500 ms, which is the earliest finishLoading can run.
     */
    private val delayMillis = 1500L

    fun runTimer() {
        val arguments = listOf(
            ProgressArgument(30, R.string.expert_search_career_progress_guide_2, "careerDbProgress1"),
            ProgressArgument(60, R.string.expert_search_career_progress_guide_3, "careerDbProgress2")
        )
        val intervalObservable = Observable.interval(delayMillis, TimeUnit.MILLISECONDS)
        val progressObservable = Observable.from(arguments)

        // zip pairs each step with one tick. It completes once both steps are used, which also
        // ends the otherwise endless interval and leads to onProgressSequenceComplete.
        subscriptions.add(
            Observable.zip(progressObservable, intervalObservable, this::selectProgress)
                .observeOn(scheduler.ui())
                .subscribe(
                    this::onProgressUpdate,
                    this::onProgressError,
                    this::onProgressSequenceComplete
                )
        )
    }

    /**
     * The tick value is ignored; it only paces the emissions.
     */
    private fun selectProgress(item: ProgressArgument, tick: Long): ProgressArgument {
        return item
    }

    private fun onProgressUpdate(arg: ProgressArgument) {
        view.updateProgress(arg)
    }

    private fun onProgressError(e: Throwable) {
        e.printStackTrace()
        view.onError()
    }

    /**
     * The last wait starts only after the 60% step has been shown.
     */
    private fun onProgressSequenceComplete() {
        startTimer()
    }

    fun searchCareers(name: String, phone: String) {
        subscriptions.add(
            RxThreadUtils.runOnIOThreadObservable(scheduler) {
                // The third argument here is true, while ExpertCareerUpdatePresenter passes false
                // for the same call.
                fetchCareers(name, phone)
            }.subscribe(
                this::onCareersFetched,
                this::onCareersError
            )
        )
    }

    private fun fetchCareers(name: String, phone: String) = downloader.searchCareers(name, phone, true)

    private fun onCareersFetched(result: List<Career>) {
        searchDone = true
        if (timerElapsed) finishLoading()
    }

    private fun onCareersError(e: Throwable) {
        fail(e)
        view.onError()
    }

    private fun startTimer() {
        subscriptions.add(
            Observable.timer(delayMillis, TimeUnit.MILLISECONDS)
                .observeOn(scheduler.ui())
                .subscribe(
                    this::onTimerElapsed,
                    this::onTimerError
                )
        )
    }

    private fun onTimerElapsed(tick: Long) {
        timerElapsed = true
        if (searchDone) finishLoading()
    }

    private fun onTimerError(e: Throwable) {
        e.printStackTrace()
        view.onError()
    }

    /**
     * The 100% update runs on the UI scheduler inside fromCallable. It is delayed 100 ms on the
     * computation scheduler and returned to the UI scheduler before onCareersLoaded.
     */
    private fun finishLoading() {
        subscriptions.add(
            Observable.fromCallable(::updateFinalProgress)
                .subscribeOn(scheduler.ui())
                .delay(100L, TimeUnit.MILLISECONDS, scheduler.computation())
                .observeOn(scheduler.ui())
                .subscribe(
                    { view.onCareersLoaded() },
                    this::onLoadingError
                )
        )
    }

    private fun updateFinalProgress() {
        // Reuses the guide_3 string from the 60% step, with its own log category.
        view.updateProgress(ProgressArgument(100, R.string.expert_search_career_progress_guide_3, "careerDbProgress3"))
    }

    private fun onLoadingError(e: Throwable) {
        e.printStackTrace()
        view.onError()
    }

    /**
     * progress is a percentage, progressString is a string resource id, and logCategory is a plain
     * label string.
     */
    data class ProgressArgument(val progress: Int,
                                val progressString: Int,
                                val logCategory: String)

    interface CareerProgressView : BasePresenter.BaseView2 {
        fun updateProgress(arg: ProgressArgument)
        fun onCareersLoaded()
        fun onError()
    }
}
