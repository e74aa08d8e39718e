/*
 * Contract for listing job applications by status, with a sealed result so callers handle empty,
 * successful and failed loads separately.
 */
package kr.co.lantadex.domain.usecase.bookmark

import com.lantadex.domain.entity.career.JobApplicationStatus
import com.lantadex.domain.entity.career.JobPosting

interface JobApplicationListUseCase {
    operator fun invoke(
        status: JobApplicationStatus,
        page: Int?,
        per: Int?
    ): JobApplicationListResult

    sealed class JobApplicationListResult {
        object Empty: JobApplicationListResult()
        class Success(val data: List<JobPosting>): JobApplicationListResult()
        /**
         * Holds the exception message, which may be null.
         */
        class Error(val data: String?): JobApplicationListResult()
    }

}
