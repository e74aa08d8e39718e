package kr.co.lantadex.domain.usecase.live

import rx.subscriptions.CompositeSubscription

interface LiveConnectSource {
    /**
     * userId goes to the helper unchanged; subscription lets the caller cancel the call.
     */
    data class Input(
            val subscription: CompositeSubscription,
            val userId: Long)

    data class Output(
            val onSuccess: (String) -> Unit,
            val onError: (Throwable) -> Unit)

    operator fun invoke(input: Input, output: Output)
}
