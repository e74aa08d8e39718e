/*
 * Contract for paged job posting lists with optional ordering and status filter. Every parameter
 * may be null, and the sealed result separates empty, failed and successful loads.
 */
package kr.co.lantadex.domain.usecase.bookmark

import com.lantadex.domain.entity.career.JobPosting
import kr.co.lantadex.data.entity.career.JobPostingOrder
import kr.co.lantadex.data.entity.career.JobPostingStatus

interface JobPostingListUseCase {
    operator fun invoke(
        page: Int?,
        per: Int?,
        order: JobPostingOrder?,
        status: JobPostingStatus?
    ): JobPostingListResult

    sealed class JobPostingListResult {
        object Empty: JobPostingListResult()
        class Error(val message: String?): JobPostingListResult()
        class Success(val list: List<JobPosting>): JobPostingListResult()
    }
}
