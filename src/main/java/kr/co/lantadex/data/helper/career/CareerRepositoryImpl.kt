/*
 * Implements CareerRepository over StarredJobPostingApi: each call goes through a CareerExecutor
 * typed for JobPostingResponse, and listed responses are mapped one by one to domain JobPosting
 * entities.
 */
package kr.co.lantadex.data.helper.career

import com.lantadex.data.remote.response.career.JobPostingMapper
import com.lantadex.data.remote.response.career.JobPostingResponse
import com.lantadex.domain.entity.career.JobPosting
import kr.co.lantadex.data.retrofit.career.CareerExecutor
import kr.co.lantadex.data.retrofit.service.career.StarredJobPostingApi

class CareerRepositoryImpl(
    private val api: StarredJobPostingApi
) : CareerRepository {

    private val executor = CareerExecutor(JobPostingResponse::class.java)

    override fun list(page: Int?, per: Int?, order: String?, status: String?): List<JobPosting> {
        return executor.list(
            api.list(per, page, order, status)
        ).list
            .map {
                JobPostingMapper.toDomainEntity(it)
            }
    }

    override fun bookmark(id: Int) {
        // The executor's result is discarded, so only the call's side effect matters.
        executor.single(api.bookmark(id))
    }

    override fun bookmarkOff(id: Int) {
        executor.single(api.bookmarkOff(id))
    }
}
