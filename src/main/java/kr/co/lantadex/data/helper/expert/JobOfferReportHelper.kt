/*
 * Fetches a job-offer report guide by id and campaign. It passes the service's result through an
 * ItemListLoader, parses the response data with Gson, and maps that to the domain entity.
 */
package kr.co.lantadex.data.helper.expert

import kr.co.lantadex.data.entity.expert.api.response.ExpertCareerJobOfferReportShortenedInfoResponse
import kr.co.lantadex.data.entity.expert.api.response.toEntity
import kr.co.lantadex.data.json.GsonHolder
import kr.co.lantadex.data.retrofit.ResponseException
import kr.co.lantadex.data.retrofit.openprofile.JobOfferReportService
import kr.co.lantadex.domain.entity.expert.ExpertCareerJobOfferReportGuide
import kr.co.lantadex.ui.community.common.ItemListLoader

class JobOfferReportHelper(
    private val api: JobOfferReportService
) : JobOfferReportSource {

    private val reportParser = ItemListLoader(ExpertCareerJobOfferReportShortenedInfoResponse::class.java)

    override fun get(id: Long, campaign: String): ExpertCareerJobOfferReportGuide {
        try {
            // Unlike the guide helper, execute is given no key here, and the fields are parsed
            // from response.data separately below.
            val response = reportParser.execute(api.get(id, campaign))
            val entity = GsonHolder.gson.fromJson(
                response.data,
                ExpertCareerJobOfferReportShortenedInfoResponse::class.java
            )
            return entity.toEntity()
        } catch (e: ResponseException) {
            // A "conflict" response means no report exists for this career.
            if (e.equalCode("conflict")) {
                // The original ResponseException is kept as the cause, so callers can catch the
                // not-found case on its own type. Other error codes are rethrown unchanged.
                throw JobOfferReportNotFoundException(e)
            } else {
                throw e
            }
        }
    }
}
