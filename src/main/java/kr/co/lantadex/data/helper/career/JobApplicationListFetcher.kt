/*
 * Lists job postings from the application history API, filtered by status and paged by page and
 * size, and maps each response to a domain JobPosting.
 */
package kr.co.lantadex.data.helper.career

import com.lantadex.data.remote.response.career.JobPostingMapper
import com.lantadex.data.remote.response.career.JobPostingResponse
import com.lantadex.domain.entity.career.JobApplicationStatus
import com.lantadex.domain.entity.career.JobPosting
import kr.co.lantadex.data.retrofit.career.CareerExecutor
import kr.co.lantadex.data.retrofit.service.career.ApplicationHistoryApi

class JobApplicationListFetcher(
    private val api: ApplicationHistoryApi
) : JobApplicationListSource {

    private val executor = CareerExecutor(JobPostingResponse::class.java)

    override fun list(
        statuses: List<JobApplicationStatus>,
        page: Int?,
        size: Int?
    ): List<JobPosting> {
        return executor.list(
            api.list(
                statuses = statuses.map { it.name.lowercase() }, // enum to lowercase string list 파라미터로 뽑기
                page = page,
                per = size
            )
        ).list.map { JobPostingMapper.toDomainEntity(it) }
    }
}
