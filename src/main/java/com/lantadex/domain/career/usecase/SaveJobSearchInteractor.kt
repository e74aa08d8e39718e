/*
 * Saves a job search keyword into a saved list capped at maxCount. One Rx chain reads the list,
 * removes the last entry when it is full, then adds the keyword, all on subscribeScheduler;
 * concatMap keeps the removal before the add. The result reaches Output on observeScheduler, and
 * the subscription sits in the caller's CompositeDisposable.
 */
package com.lantadex.domain.career.usecase

import com.lantadex.domain.career.usecase.SaveJobSearchUseCase.Input
import com.lantadex.domain.career.usecase.SaveJobSearchUseCase.Output
import com.lantadex.domain.entity.career.JobPostingKeyword
import com.lantadex.domain.repository.career.SavedJobSearchRepository
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.core.Single

class SaveJobSearchInteractor(
    private val repository: SavedJobSearchRepository,
    private val subscribeScheduler: Scheduler,
    private val observeScheduler: Scheduler
) : SaveJobSearchUseCase {
    override fun invoke(input: Input, output: Output) {
        input.disposable.add(
            Single.fromCallable(::loadSearches)
                .concatMap { searches -> trimExcess(input, searches) }
                .concatMap { scheduleAddSearch(input) }
                .subscribeOn(subscribeScheduler)
                .observeOn(observeScheduler)
                .subscribe({ notifySuccess(output) }, { throwable -> notifyFailure(output, throwable) })
        )
    }

    private fun loadSearches() = repository.list()

    // When the saved list is full, the last entry is removed before adding the new one
    private fun trimExcess(
        input: Input,
        searches: List<JobPostingKeyword>
    ): Single<Unit> {
        // Trims only on an exact match: with maxCount 10, ten entries become nine and then ten
        // again; a list already longer is not trimmed.
        return if (searches.size == input.maxCount) {
            Single.fromCallable { removeOldestSearch(searches) }
        } else {
            Single.just(Unit)
        }
    }

    private fun removeOldestSearch(searches: List<JobPostingKeyword>) {
        // With maxCount 0 and an empty list, last() throws, and the error reaches onFailure.
        repository.remove(searches.last())
    }

    private fun scheduleAddSearch(input: Input): Single<Unit> {
        return Single.fromCallable { addSearch(input) }
    }

    private fun addSearch(input: Input) {
        repository.add(input.jobPostingSearch)
    }

    private fun notifySuccess(output: Output) {
        output.onSuccess()
    }

    private fun notifyFailure(output: Output, throwable: Throwable) {
        // The throwable's message may be null; it is passed on as is.
        output.onFailure(throwable.message)
    }
}
