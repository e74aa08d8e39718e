/*
 * Callback-style contract for loading a poll: Input carries the poll id and the subscription that
 * owns the work, and Output holds one callback per outcome.
 */
package kr.co.lantadex.domain.usecase.community

import kr.co.lantadex.data.entity.community.Poll
import rx.subscriptions.CompositeSubscription

interface PollLoader {
    operator fun invoke(
        input: Input,
        output: Output
    )

    data class Input(
        val pollId: Long,
        val subscription: CompositeSubscription
    )

    data class Output(
        val onSuccess: (poll: Poll?) -> Unit,
        val onEmpty: () -> Unit,
        val onFailure: (message: String?) -> Unit
    )
}
