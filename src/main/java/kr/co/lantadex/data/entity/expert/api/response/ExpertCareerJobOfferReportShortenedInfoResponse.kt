/*
 * Gson wrapper whose single JSON field holds the nested job offer report guide.
 */
package kr.co.lantadex.data.entity.expert.api.response

import com.google.gson.annotations.SerializedName

data class ExpertCareerJobOfferReportShortenedInfoResponse(
    @SerializedName("job_offer_report_shortened_info") val jobOfferReportGuideResponse: ExpertCareerJobOfferReportGuideResponse
)
