/*
 * Fetches one Renewal for a user id from the repository on the subscribe scheduler. The record, or
 * any error, is handed to the output callbacks on the observe scheduler.
 */
package kr.co.lantadex.domain.usecase.renewal

import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.core.Single
import kr.co.lantadex.domain.ad.log.LogRepository
import kr.co.lantadex.domain.entity.renewal.Renewal

class GetRenewalUseCaseImpl(
    private val renewalRepository: LogRepository,
    private val subscribeScheduler: Scheduler,
    private val observeScheduler: Scheduler,
) : GetRenewalUseCase {

    override fun invoke(input: GetRenewalUseCase.GetRenewalInput, output: GetRenewalUseCase.GetRenewalOutput) {
        val disposable = displayLogs(input).subscribe(
            { onSuccess(output, it) },
            { onFailure(output, it) },
        )
        // Adding the subscription to the caller's CompositeDisposable ties the request to the
        // caller's lifetime; clearing it drops the pending callback.
        input.disposable.add(disposable)
    }

    private fun displayLogs(input: GetRenewalUseCase.GetRenewalInput): Single<Renewal> {
        return getRenewal(input)
            .subscribeOn(subscribeScheduler)
            .observeOn(observeScheduler)
    }

    private fun getRenewal(input: GetRenewalUseCase.GetRenewalInput): Single<Renewal> {
        // The repository returns a nullable value, and !! turns a missing record into a
        // NullPointerException. fromCallable reports that exception through onFailure instead of
        // throwing it at the caller.
        return Single.fromCallable { renewalRepository.get(input.userId)!! }
    }

    private fun onSuccess(
        output: GetRenewalUseCase.GetRenewalOutput,
        response: Renewal,
    ) {
        output.onSuccess(response)
    }

    private fun onFailure(output: GetRenewalUseCase.GetRenewalOutput, throwable: Throwable) {
        output.onFailure(throwable)
    }
}
