/*
 * Contract for the connect-all request: the input holds only the caller's CompositeSubscription,
 * and the output receives a success message or an error.
 */
package kr.co.lantadex.domain.usecase.live

import rx.subscriptions.CompositeSubscription

interface LiveConnectAllSource {
    data class LiveConnectAllInput(
            val compositeSubscription: CompositeSubscription
    )

    data class LiveConnectAllOutput(
            val onSuccess: (String) -> Unit,
            val onError: (Throwable) -> Unit
    )

    operator fun invoke(input: LiveConnectAllInput, output: LiveConnectAllOutput)
}
