package kr.co.lantadex.domain.usecase.renewal

import io.reactivex.rxjava3.disposables.CompositeDisposable
import kr.co.lantadex.domain.entity.renewal.Renewal

interface GetRenewalUseCase {
    /**
     * The request started by invoke is added to disposable, and clearing it drops any pending
     * callback.
     */
    data class Input(
        val disposable: CompositeDisposable,
        val userId: Long,
    )

    data class Output(
        val onSuccess: (Renewal) -> Unit,
        val onFailure: (Throwable) -> Unit,
    )

    operator fun invoke(input: Input, output: Output)
}
