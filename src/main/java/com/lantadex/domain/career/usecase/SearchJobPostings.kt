/*
 * Declares a paged, sorted job posting search whose results come back through callbacks. page and
 * per are nullable, and logging defaults to true. Unlike the list and remove use cases, onFailure
 * receives the whole Throwable.
 */
package com.lantadex.domain.career.usecase

import com.lantadex.domain.entity.ListEntity
import com.lantadex.domain.entity.career.JobPosting
import com.lantadex.domain.entity.career.JobPostingSearch
import com.lantadex.domain.entity.career.JobPostingSortType
import io.reactivex.rxjava3.disposables.CompositeDisposable

interface SearchJobPostings {

    operator fun invoke(
        input: Input,
        output: Output
    )

    data class Input(
        val disposable: CompositeDisposable,
        val page: Int?,
        val per: Int?,
        val sort: JobPostingSortType,
        val jobPostingSearch: JobPostingSearch,
        val deviceUid: String,
        val logging: Boolean = true
    )

    data class Output(
        val onSuccess: (ListEntity<JobPosting>) -> Unit,
        val onEmpty: () -> Unit,
        val onFailure: (Throwable) -> Unit
    )
}
