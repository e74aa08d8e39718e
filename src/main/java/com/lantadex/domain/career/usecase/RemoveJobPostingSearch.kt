/*
 * Declares a use case that removes saved job searches through callbacks; jobPostingSearch defaults
 * to null, and the caller's CompositeDisposable holds the running work.
 */
package com.lantadex.domain.career.usecase

import com.lantadex.domain.entity.career.JobPostingKeyword
import io.reactivex.rxjava3.disposables.CompositeDisposable

interface RemoveJobPostingSearch {

    operator fun invoke(
        input: Input,
        output: Output
    )

    data class Input(
        val disposable: CompositeDisposable,
        val jobPostingSearch: JobPostingKeyword? = null
    )

    data class Output(
        val onSuccess: () -> Unit,
        val onFailure: (String?) -> Unit
    )
}
