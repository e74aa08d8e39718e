/*
 * Declares a use case that loads saved job posting keywords and reports the outcome through
 * callbacks, with the caller's CompositeDisposable holding the running work.
 */
package com.lantadex.domain.career.usecase

import com.lantadex.domain.entity.career.JobPostingKeyword
import io.reactivex.rxjava3.disposables.CompositeDisposable

interface ListJobPostings {

    operator fun invoke(input: Input, output: Output)

    data class Input(
        val disposable: CompositeDisposable
    )

    /**
     * A result lands in exactly one of these three callbacks.
     */
    data class Output(
        val onSuccess: (List<JobPostingKeyword>) -> Unit,
        val onEmpty: () -> Unit,
        val onFailure: (String?) -> Unit
    )
}
