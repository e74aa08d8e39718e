/*
 * Contract for saving a job search: Input bundles the disposable container, the keyword and the
 * list cap, and Output holds the success and failure callbacks.
 */
package com.lantadex.domain.career.usecase

import com.lantadex.domain.entity.career.JobPostingKeyword
import io.reactivex.rxjava3.disposables.CompositeDisposable

interface SaveJobSearchUseCase {
    operator fun invoke(input: Input, output: Output)

    data class Input(
        val disposable: CompositeDisposable,
        val jobPostingSearch: JobPostingKeyword,
        val maxCount: Int
    )

    data class Output(
        val onSuccess: () -> Unit,
        val onFailure: (errorMessage: String?) -> Unit
    )
}
