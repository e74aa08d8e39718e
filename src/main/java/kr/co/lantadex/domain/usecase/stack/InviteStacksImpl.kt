/*
 * Invites stacks to a live in batches, calling StackApiHelper.invite once per batch on the
 * subscribe scheduler. Each batch's returned IDs go to onProgress, and onSuccess gets the full
 * requested list once every batch is done. A failing batch ends the stream through onFailure, so
 * later batches are not sent.
 */
package kr.co.lantadex.domain.usecase.stack

import kr.co.lantadex.data.helper.stack.StackApiHelper
import rx.Observable
import rx.Scheduler

class InviteStacksImpl(
    private val stackHelper: StackApiHelper,
    private val subscribeScheduler: Scheduler,
    private val observeScheduler: Scheduler
) : InviteStacks {
    override fun invoke(input: InviteStacks.Input, output: InviteStacks.Output) {
        // For example, 250 IDs become batches of 100, 100 and 50, giving three onProgress calls
        // before onSuccess. An empty list gives no batches and goes straight to onSuccess.
        input.subscription.add(
            input.stackIds
                // invite in batches of at most 100 stacks
                .chunked(100)
                .let { Observable.from(it) }
                .map { getResultPartly(input, it) }
                .subscribeOn(subscribeScheduler)
                .observeOn(observeScheduler)
                .subscribe(
                    { invitedStackIds -> notifyPartialResult(output, input.stackIds, invitedStackIds) },
                    { cause -> notifyError(output, cause) },
                    { notifyCompletion(output, input.stackIds) }
                )
        )
    }

    private fun getResultPartly(input: InviteStacks.Input, fragmentedStackIds: List<Long>): List<Long> {
        return stackHelper.invite(fragmentedStackIds, input.invitationType.toTypeName())
    }

    private fun notifyPartialResult(output: InviteStacks.Output, stackIds: List<Long>, invitedStackIds: List<Long>) {
        // The batch's invited IDs come first, then all requested IDs.
        output.onProgress.invoke(invitedStackIds, stackIds)
    }

    private fun notifyError(output: InviteStacks.Output, t: Throwable) {
        output.onFailure.invoke(t)
    }

    private fun notifyCompletion(output: InviteStacks.Output, stackIds: List<Long>) {
        output.onSuccess.invoke(stackIds)
    }
}
