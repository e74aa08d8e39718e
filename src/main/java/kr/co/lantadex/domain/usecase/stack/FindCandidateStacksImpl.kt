/*
 * Loads the stacks that can be invited to a live on the subscribe scheduler and reports on the
 * observe scheduler through the Output callbacks: a non-empty list goes to onSuccess and an empty
 * one to onEmpty. The subscription joins the caller's CompositeDisposable, so disposing it drops a
 * pending result.
 */
package kr.co.lantadex.domain.usecase.stack

import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.core.Single
import kr.co.lantadex.data.entity.stack.Stack
import kr.co.lantadex.data.repository.live.StackService

class FindCandidateStacksImpl(
    private val subscribeScheduler: Scheduler,
    private val observeScheduler: Scheduler
) : FindCandidateStacks {

    override fun invoke(input: FindCandidateStacks.Input, output: FindCandidateStacks.Output) {
        input.disposable.add(
            Single.fromCallable { loadCandidateStacks() }
                .subscribeOn(subscribeScheduler)
                .observeOn(observeScheduler)
                .subscribe({ notifyResult(output, it) }, { notifyError(output, it) })
        )
    }

    private fun loadCandidateStacks(): List<Stack> {
        // Runs inside fromCallable, so an exception thrown here reaches onFailure instead of
        // escaping invoke.
        return StackService.findLiveCandidateStacks()
    }

    private fun notifyResult(output: FindCandidateStacks.Output, stacks: List<Stack>) {
        if (stacks.isNotEmpty()) {
            output.onSuccess.invoke(stacks)
        } else {
            output.onEmpty.invoke()
        }
    }

    private fun notifyError(output: FindCandidateStacks.Output, t: Throwable) {
        output.onFailure.invoke(t)
    }
}
