package kr.co.lantadex.domain.usecase.live

import rx.subscriptions.CompositeSubscription

interface LiveBlockSource {
    /**
     * The subscription holds the request so the caller can cancel it on teardown.
     */
    data class Input(
            val subscription: CompositeSubscription,
            val userId: Long)

    data class Output(
            val onSuccess: (String) -> Unit,
            val onError: (Throwable) -> Unit)

    operator fun invoke(input: Input, output: Output)
}
