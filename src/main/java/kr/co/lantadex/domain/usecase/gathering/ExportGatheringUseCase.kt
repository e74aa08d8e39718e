/*
 * Contract for exporting a gathering's members: the caller supplies a disposable container and
 * gathering id, then hears back through callbacks.
 */
package kr.co.lantadex.domain.usecase.gathering

import io.reactivex.rxjava3.disposables.CompositeDisposable

interface ExportGatheringUseCase {

    operator fun invoke(input: Input, output: Output)

    data class Input(
        val disposable: CompositeDisposable,
        val gatheringId: Long,
    )

    data class Output(
        val onSuccess: () -> Unit,
        val onError: (Throwable) -> Unit,
    )
}
