/*
 * Declares a request-count contract whose Int result or error reaches the caller through
 * callbacks.
 */
package kr.co.lantadex.domain.usecase.live

import rx.subscriptions.CompositeSubscription

interface RequestCountUseCase {
    operator fun invoke(input: RequestCountInput, output: RequestCountOutput)

    data class RequestCountInput(val disposable: CompositeSubscription)
    data class RequestCountOutput(val onSuccess: (Int) -> Unit, val onError: (Throwable) -> Unit)
}
