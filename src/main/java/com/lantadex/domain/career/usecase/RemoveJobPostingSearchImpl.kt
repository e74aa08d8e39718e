/*
 * Runs the removal on the subscribe scheduler and reports success or a failure message on the
 * observe scheduler. The subscription is added to the caller's CompositeDisposable. removeSearch
 * returns Unit, which Single.fromCallable emits as its value, so a removal that finishes without
 * throwing always leads to onSuccess.
 */
package com.lantadex.domain.career.usecase

import com.lantadex.domain.repository.career.SavedJobSearchRepository
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.core.Single

class RemoveJobPostingSearchImpl(
    private val repository: SavedJobSearchRepository,
    private val subscribeScheduler: Scheduler,
    private val observeScheduler: Scheduler
) : RemoveJobPostingSearch {

    override fun invoke(input: RemoveJobPostingSearch.Input, output: RemoveJobPostingSearch.Output) {
        input.disposable.add(
            Single.fromCallable { removeSearch(input) }
                .subscribeOn(subscribeScheduler)
                .observeOn(observeScheduler)
                .subscribe(
                    { emitSuccess(output) },
                    { e -> emitError(output, e) }
                )
        )
    }

    // Without a given search, every saved search is removed.
    private fun removeSearch(input: RemoveJobPostingSearch.Input) {
        // The smart cast lets remove receive a non-null keyword because jobPostingSearch is a val.
        if (input.jobPostingSearch == null) {
            repository.removeAll()
        } else {
            repository.remove(input.jobPostingSearch)
        }
    }

    private fun emitSuccess(output: RemoveJobPostingSearch.Output) {
        output.onSuccess()
    }

    private fun emitError(
        output: RemoveJobPostingSearch.Output,
        e: Throwable
    ) {
        // Only the message is passed on, so the caller cannot tell exception types apart.
        output.onFailure(e.message)
    }
}
