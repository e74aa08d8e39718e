/*
 * Contract for connecting to one user by id: the input pairs the subscription container with the
 * user id, and the callbacks receive a message or an error.
 */
package kr.co.lantadex.domain.usecase.live

import rx.subscriptions.CompositeSubscription

interface LiveConnectSource {
    data class LiveConnectInput(
            val subscription: CompositeSubscription,
            val userId: Long)

    data class LiveConnectOutput(
            val onSuccess: (String) -> Unit,
            val onError: (Throwable) -> Unit)

    operator fun invoke(input: LiveConnectInput, output: LiveConnectOutput)
}
