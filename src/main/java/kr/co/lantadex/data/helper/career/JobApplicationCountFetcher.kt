/*
 * Fetches the job application count through a CareerExecutor and converts the response into the
 * JobApplicationCount entity.
 */
package kr.co.lantadex.data.helper.career

import kr.co.lantadex.data.entity.career.JobApplicationCount
import kr.co.lantadex.data.entity.career.response.JobApplicationCountResponse
import kr.co.lantadex.data.entity.career.response.toEntity
import kr.co.lantadex.data.retrofit.career.CareerExecutor
import kr.co.lantadex.data.retrofit.service.career.ApplicationHistoryApi

class JobApplicationCountFetcher(
    private val api: ApplicationHistoryApi
) : JobApplicationCountSource {

    private val executor = CareerExecutor(JobApplicationCountResponse::class.java)

    override fun get(): JobApplicationCount? {
        // A null executor result yields null here instead of reaching toEntity.
        return executor.single(api.count())?.toEntity()
    }
}
