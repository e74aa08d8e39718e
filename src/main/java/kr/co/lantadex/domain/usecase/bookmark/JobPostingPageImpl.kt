/*
 * Loads a page of job postings from RecommendationRepository using the input's page and per
 * values. It returns Empty for an empty list, Success with the list otherwise, and Error carrying
 * the message of a ResponseException.
 */
package kr.co.lantadex.domain.usecase.bookmark

import kr.co.lantadex.data.helper.career.RecommendationRepository
import kr.co.lantadex.data.retrofit.ResponseException
import kr.co.lantadex.domain.usecase.bookmark.JobPostingPageUseCase.JobPostingPageInput
import kr.co.lantadex.domain.usecase.bookmark.JobPostingPageUseCase.JobPostingPageResult

class JobPostingPageImpl(private val interactor: RecommendationRepository) : JobPostingPageUseCase {
    override fun invoke(input: JobPostingPageInput): JobPostingPageResult {
        return try {
            val jobPostings = interactor.list(
                perPage = input.per,
                page = input.page
            )

            if (jobPostings.isEmpty()) JobPostingPageResult.Empty
            else JobPostingPageResult.Success(jobPostings)
        } catch (e: ResponseException) {
            // Other exceptions are not caught and reach the caller.
            JobPostingPageResult.Error(e.message)
        }
    }
}
