/*
 * Runs the repository's list call on the subscribe scheduler and delivers the outcome on the
 * observe scheduler through the caller's callbacks. The subscription joins the input's
 * CompositeDisposable, so disposing that container drops any callback still pending. A non-empty
 * list goes to onSuccess, an empty one to onEmpty, and an error to onFailure with only its
 * message.
 */
package com.lantadex.domain.career.usecase

import com.lantadex.domain.entity.career.JobPostingKeyword
import com.lantadex.domain.repository.career.SavedJobSearchRepository
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.core.Single

class ListJobPostingsImpl(
    private val repository: SavedJobSearchRepository,
    private val subscribeScheduler: Scheduler,
    private val observeScheduler: Scheduler
) : ListJobPostings {

    override fun invoke(input: ListJobPostings.Input, output: ListJobPostings.Output) {
        input.disposable.add(
            Single.fromCallable { fetchList() }
                .subscribeOn(subscribeScheduler)
                .observeOn(observeScheduler)
                .subscribe(
                    { list -> emitList(output, list) },
                    { e -> emitError(output, e) }
                )
        )
    }

    private fun fetchList(): List<JobPostingKeyword> = repository.list()

    private fun emitList(
        output: ListJobPostings.Output,
        list: List<JobPostingKeyword>
    ) {
        // Success handlers can rely on at least one item.
        if (list.isEmpty()) output.onEmpty() else output.onSuccess(list)
    }

    private fun emitError(
        output: ListJobPostings.Output,
        e: Throwable
    ) {
        // The message may be null, for example for an exception built without one.
        output.onFailure(e.message)
    }
}
