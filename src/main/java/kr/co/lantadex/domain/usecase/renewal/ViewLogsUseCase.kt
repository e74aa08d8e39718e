package kr.co.lantadex.domain.usecase.renewal

import io.reactivex.rxjava3.disposables.CompositeDisposable

interface ViewLogsUseCase {
    data class Input(
        val disposable: CompositeDisposable,
        val userId: Long,
    )

    data class Output(
        val onSuccess: () -> Unit,
        val onFailure: (Throwable) -> Unit,
    )

    operator fun invoke(input: Input, output: Output)
}
