/*
 * Calls the repository's viewLogs for an owner id on the subscribe scheduler and signals the
 * output on the observe scheduler. The Boolean the repository returns is discarded.
 */
package kr.co.lantadex.domain.usecase.renewal

import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.core.Single
import kr.co.lantadex.domain.ad.log.LogRepository

class ViewLogsUseCaseImpl(
    private val renewalRepository: LogRepository,
    private val subscribeScheduler: Scheduler,
    private val observeScheduler: Scheduler,
) : ViewLogsUseCase {

    override fun invoke(input: ViewLogsUseCase.ViewLogsInput, output: ViewLogsUseCase.ViewLogsOutput) {
        val disposable = displayLogs(input).subscribe(
            { onSuccess(output) },
            { throwable -> onFailure(output, throwable) },
        )
        // The subscription belongs to the caller's CompositeDisposable, which can cancel it before
        // either callback runs.
        input.disposable.add(disposable)
    }

    private fun displayLogs(input: ViewLogsUseCase.ViewLogsInput): Single<Boolean> {
        return viewLogs(input)
            .subscribeOn(subscribeScheduler)
            .observeOn(observeScheduler)
    }

    private fun viewLogs(input: ViewLogsUseCase.ViewLogsInput): Single<Boolean> {
        return Single.fromCallable { renewalRepository.viewLogs(input.ownerId) }
    }

    private fun onSuccess(
        output: ViewLogsUseCase.ViewLogsOutput,
    ) {
        output.onSuccess()
    }

    private fun onFailure(output: ViewLogsUseCase.ViewLogsOutput, throwable: Throwable) {
        output.onFailure(throwable)
    }
}
