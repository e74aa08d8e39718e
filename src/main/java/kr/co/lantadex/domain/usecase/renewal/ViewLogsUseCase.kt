/*
 * Contract for running the repository's viewLogs action for an owner id and reporting only
 * completion or an error; the caller's CompositeDisposable owns the subscription.
 */
package kr.co.lantadex.domain.usecase.renewal

import io.reactivex.rxjava3.disposables.CompositeDisposable

interface ViewLogsUseCase {
    data class ViewLogsInput(
        val disposable: CompositeDisposable,
        val ownerId: Long,
    )

    data class ViewLogsOutput(
        val onSuccess: () -> Unit,
        val onFailure: (Throwable) -> Unit,
    )

    operator fun invoke(input: ViewLogsInput, output: ViewLogsOutput)
}
