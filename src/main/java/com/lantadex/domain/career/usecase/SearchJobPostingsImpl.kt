/*
 * Passes every Input field except the disposable to the repository's search on the subscribe
 * scheduler. It then sorts the ListEntity result into onEmpty or onSuccess on the observe
 * scheduler, and any thrown error reaches onFailure. The subscription is kept in the caller's
 * CompositeDisposable, so clearing it cancels pending delivery.
 */
package com.lantadex.domain.career.usecase

import com.lantadex.domain.entity.ListEntity
import com.lantadex.domain.entity.career.JobPosting
import com.lantadex.domain.repository.career.JobPostingRepository
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.core.Single

class SearchJobPostingsImpl(
    private val repository: JobPostingRepository,
    private val subscribeScheduler: Scheduler,
    private val observeScheduler: Scheduler
) : SearchJobPostings {

    override fun invoke(
        input: SearchJobPostings.Input,
        output: SearchJobPostings.Output
    ) {
        input.disposable.add(
            Single.fromCallable { search(input) }
                .subscribeOn(subscribeScheduler)
                .observeOn(observeScheduler)
                .subscribe(
                    { result -> emitResult(output, result) },
                    { e -> emitError(output, e) }
                )
        )
    }

    /**
     * Arguments are positional: page, per, sort, search, deviceUid, logging. A null page or per is
     * handed on unchanged.
     */
    private fun search(input: SearchJobPostings.Input): ListEntity<JobPosting> =
        repository.search(
            input.page,
            input.per,
            input.sort,
            input.jobPostingSearch,
            input.deviceUid,
            input.logging
        )

    private fun emitResult(
        output: SearchJobPostings.Output,
        result: ListEntity<JobPosting>
    ) {
        // Only result.list decides emptiness; since onEmpty takes no arguments, the rest of an
        // empty ListEntity never reaches the caller.
        if (result.list.isEmpty()) {
            output.onEmpty()
        } else {
            output.onSuccess(result)
        }
    }

    private fun emitError(
        output: SearchJobPostings.Output,
        e: Throwable
    ) {
        // The full Throwable is forwarded, so callers can branch on the exception type.
        output.onFailure(e)
    }
}
