/*
 * Contract for blocking a user: the input carries the caller's subscription container and the user
 * id, and the output carries the success-message and error callbacks.
 */
package kr.co.lantadex.domain.usecase.live

import rx.subscriptions.CompositeSubscription

interface LiveBlockSource {
    data class LiveBlockInput(
            val subscription: CompositeSubscription,
            val userId: Long)

    data class LiveBlockOutput(
            val onSuccess: (String) -> Unit,
            val onError: (Throwable) -> Unit)

    operator fun invoke(input: LiveBlockInput, output: LiveBlockOutput)
}
