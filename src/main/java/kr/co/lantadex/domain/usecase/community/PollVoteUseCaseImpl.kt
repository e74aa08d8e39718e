/*
 * Runs a poll vote asynchronously and reports the outcome through the caller's callbacks.
 */
package kr.co.lantadex.domain.usecase.community

import kr.co.lantadex.data.entity.community.Poll
import kr.co.lantadex.data.helper.community.PollContract
import rx.Scheduler
import rx.Single

class PollVoteUseCaseImpl(
    private val pollInteractor: PollContract,
    private val subscribeScheduler: Scheduler,
    private val observeScheduler: Scheduler
) : PollVoteUseCase {

    override operator fun invoke(
        input: PollVoteUseCase.Input,
        output: PollVoteUseCase.Output
    ) {
        with(input) {
            // invoke returns at once; the vote call runs on subscribeScheduler, callbacks arrive
            // on observeScheduler, and unsubscribing the caller's CompositeSubscription stops
            // delivery.
            subscription.add(
                Single.fromCallable { votePoll(input) }
                    .subscribeOn(subscribeScheduler)
                    .observeOn(observeScheduler)
                    .subscribe(
                        { poll -> notifySuccess(output, poll) },
                        { e -> notifyFailure(output, e) }
                    )
            )
        }
    }

    /**
     * Runs lazily inside fromCallable, so a thrown exception reaches notifyFailure rather than the
     * caller of invoke.
     */
    private fun votePoll(input: PollVoteUseCase.Input) =
        pollInteractor.choice(input.postId, input.choiceIds)

    private fun notifySuccess(output: PollVoteUseCase.Output, poll: Poll?) {
        // A null poll is reported as a failure without a message.
        if (poll != null) output.onSuccess(poll) else output.onFailure(null)
    }

    private fun notifyFailure(output: PollVoteUseCase.Output, e: Throwable) {
        // The message may be null, so onFailure can get null both here and for a null poll.
        output.onFailure(e.message)
    }
}
