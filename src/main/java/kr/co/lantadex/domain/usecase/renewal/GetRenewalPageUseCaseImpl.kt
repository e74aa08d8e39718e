/*
 * Runs the repository's paged list call on the subscribe scheduler and delivers the result on the
 * observe scheduler. The response is unpacked into the output's three-argument success callback,
 * and any exception goes to the failure callback.
 */
package kr.co.lantadex.domain.usecase.renewal

import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.core.Single
import kr.co.lantadex.data.retrofit.PagedResponse
import kr.co.lantadex.domain.ad.log.LogRepository
import kr.co.lantadex.domain.entity.renewal.Renewal

class GetRenewalPageUseCaseImpl(
    private val renewalRepository: LogRepository,
    private val subscribeScheduler: Scheduler,
    private val observeScheduler: Scheduler,
) : GetRenewalPageUseCase {

    override fun invoke(input: GetRenewalPageUseCase.GetRenewalPageInput, output: GetRenewalPageUseCase.GetRenewalPageOutput) {
        val disposable = displayLogs(input).subscribe(
            { onSuccess(output, it) },
            { onFailure(output, it) },
        )
        // Registering the subscription with the caller's CompositeDisposable lets the caller
        // cancel the request; once it is disposed, neither callback runs.
        input.disposable.add(disposable)
    }

    private fun displayLogs(input: GetRenewalPageUseCase.GetRenewalPageInput): Single<PagedResponse<Renewal>> {
        return getRenewal(input)
            .subscribeOn(subscribeScheduler)
            .observeOn(observeScheduler)
    }

    private fun getRenewal(input: GetRenewalPageUseCase.GetRenewalPageInput): Single<PagedResponse<Renewal>> {
        // fromCallable defers the repository call until subscription, so it runs on
        // subscribeScheduler, and any exception it throws becomes an onError signal.
        return Single.fromCallable { renewalRepository.list(input.page) }
    }

    private fun onSuccess(
        output: GetRenewalPageUseCase.GetRenewalPageOutput,
        response: PagedResponse<Renewal>,
    ) {
        output.onSuccess(
            response.list,
            response.metaInfo.totalCount,
            response.metaInfo.totalPages,
        )
    }

    private fun onFailure(output: GetRenewalPageUseCase.GetRenewalPageOutput, throwable: Throwable) {
        output.onFailure(throwable)
    }
}
