/*
 * Declares casting a vote: Input names the post, the chosen IDs and a CompositeSubscription to
 * hold the work, and Output takes success and failure callbacks.
 */
package kr.co.lantadex.domain.usecase.community

import kr.co.lantadex.data.entity.community.Poll
import rx.subscriptions.CompositeSubscription

interface PollVoteUseCase {

    operator fun invoke(
        input: Input,
        output: Output
    )

    data class Input(
        val postId: Long,
        val choiceIds: List<Long>,
        val subscription: CompositeSubscription
    )

    data class Output(
        val onSuccess: (Poll) -> Unit,
        val onFailure: (String?) -> Unit
    )
}
