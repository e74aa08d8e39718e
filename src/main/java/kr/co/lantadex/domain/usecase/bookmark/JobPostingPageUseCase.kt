/*
 * Contract for loading one page of job postings: the input bundles optional page and per values,
 * and the sealed result tells success, empty and error apart.
 */
package kr.co.lantadex.domain.usecase.bookmark

import com.lantadex.domain.entity.career.JobPosting

interface JobPostingPageUseCase {

    operator fun invoke(input: JobPostingPageInput): JobPostingPageResult

    data class JobPostingPageInput(
        val page: Int?,
        val per: Int?
    )

    sealed class JobPostingPageResult {
        data class Success(val jobPostings: List<JobPosting>) : JobPostingPageResult()
        object Empty : JobPostingPageResult()
        data class Error(val message: String?) : JobPostingPageResult()
    }
}
