package kr.co.lantadex.domain.usecase.live

import rx.subscriptions.CompositeSubscription

interface RequestCountUseCase {
    operator fun invoke(input: Input, output:Output)

    /**
     * Callers own this composite; clearing it drops the pending count request.
     */
    data class Input(val disposable: CompositeSubscription)
    data class Output(val onSuccess: (Int) -> Unit, val onError: (Throwable) -> Unit)
}
