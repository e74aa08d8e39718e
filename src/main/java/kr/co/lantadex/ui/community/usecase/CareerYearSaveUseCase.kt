/*
 * Saves a user's career year and job-seeking status. A callable loads the current expert profile,
 * sends an update holding the two values, then broadcasts the returned profile on DataBus before
 * calling the success callback. It runs through toNetworkObservable with the given scheduler. Any
 * failure, a missing profile included, goes to the error callback. Each subscription is kept in
 * one composite, so onDestroy can cancel saves still pending.
 */
package kr.co.lantadex.ui.community.usecase

import kr.co.lantadex.common.network.toNetworkObservable
import kr.co.lantadex.data.downloader.ExpertOptionsSource
import kr.co.lantadex.data.entity.expert.ExpertProfile
import kr.co.lantadex.data.helper.expert.ExpertProfileService
import kr.co.lantadex.data.observer.DataBus
import kr.co.lantadex.data.observer.DataResult
import kr.co.lantadex.util.scheduler.SchedulerProvider
import rx.Observable
import rx.subscriptions.CompositeSubscription

class CareerYearSaveUseCase(
    expertDownloadInteractor: ExpertOptionsSource,
    expertInteractor: ExpertProfileService,
    scheduler: SchedulerProvider
) : CareerYearUseCase {

    private val downloader = expertDownloadInteractor

    private val expertInteractor = expertInteractor

    private val subscriptions = CompositeSubscription()

    private val scheduler = scheduler

    override fun saveCareerYearWithJobOfferStatus(
        jobYear: Int,
        jobOfferStatus: String,
        onSaveCompleted: () -> Unit,
        onError: (Throwable) -> Unit
    ) {
        // The callable runs only once subscribed, and its result or exception reaches exactly one
        // of the two lambdas below.
        subscriptions.add(
            Observable.fromCallable { fetchAndUpdateProfile(this, jobYear, jobOfferStatus) }
                .toNetworkObservable(scheduler)
                .subscribe(
                    {
                        notifyProfileUpdated(onSaveCompleted, it)
                    },
                    {
                        reportError(onError, it)
                    }
                )
        )
    }

    override fun onDestroy() {
        // clear() unsubscribes pending work but leaves the composite usable, so later saves can
        // still be added after this.
        subscriptions.clear()
    }

    /**
     * A null result from me(false) throws a plain Exception, which ends in onError. Otherwise the
     * update request for the fetched id is built with only careerYear and jobSeekingStatus given.
     */
    private fun fetchAndUpdateProfile(
        useCase: CareerYearSaveUseCase,
        jobYear: Int,
        jobOfferStatus: String
    ): ExpertProfile =
        useCase.downloader.me(false)?.let {
            useCase.expertInteractor.updateProfile(
                it.id,
                ExpertProfile(
                    careerYear = jobYear,
                    jobSeekingStatus = jobOfferStatus
                )
            )
        } ?: throw Exception()

    private fun notifyProfileUpdated(onSaveCompleted: () -> Unit, it: ExpertProfile) {
        // The broadcast comes first, so DataBus listeners already see the new profile when the
        // caller's callback runs.
        DataBus.broadcast(DataResult.updated(it))
        onSaveCompleted()
    }

    private fun reportError(onError: (Throwable) -> Unit, it: Throwable) = onError(it)

}
