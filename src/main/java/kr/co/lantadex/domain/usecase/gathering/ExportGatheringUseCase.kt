package kr.co.lantadex.domain.usecase.gathering

import io.reactivex.rxjava3.disposables.a_2

interface ExportGatheringUseCase {

    operator fun invoke(input: Input, output: Output)

    /**
     * invoke adds its subscription to disposable instead of returning it.
     */
    data class Input(
        val disposable: a_2,
        val gatheringId: Long,
    )

    data class Output(
        val onSuccess: () -> Unit,
        val onError: (Throwable) -> Unit,
    )
}
