/*
 * Loads one page of job applications filtered by a single status and sorts the outcome into Empty,
 * Success or Error.
 */
package kr.co.lantadex.domain.usecase.bookmark

import com.lantadex.domain.entity.career.JobApplicationStatus
import kr.co.lantadex.data.helper.career.JobApplicationListSource
import kr.co.lantadex.data.retrofit.ResponseException

class JobApplicationListImpl(
    private val jobApplicationInteractor: JobApplicationListSource
) : JobApplicationListUseCase {

    override fun invoke(
        status: JobApplicationStatus,
        page: Int?,
        per: Int?
    ): JobApplicationListUseCase.JobApplicationListResult {
        return try {
            // The one status is wrapped in a one-element list, and page and per pass through
            // unchanged, nulls included.
            val list = jobApplicationInteractor.list(listOf(status), page, per)
            when (list.isEmpty()) {
                true -> JobApplicationListUseCase.JobApplicationListResult.Empty
                else -> JobApplicationListUseCase.JobApplicationListResult.Success(list)
            }
        } catch (e: ResponseException) {
            // Only ResponseException is turned into Error here; any other exception from the
            // source reaches the caller.
            JobApplicationListUseCase.JobApplicationListResult.Error(e.message)
        }

    }
}
