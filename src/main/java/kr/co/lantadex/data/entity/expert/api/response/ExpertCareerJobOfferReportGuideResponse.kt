/*
 * Gson model for a job offer report guide, holding the category name, the report month and the
 * report link.
 */
package kr.co.lantadex.data.entity.expert.api.response

import com.google.gson.annotations.SerializedName

data class ExpertCareerJobOfferReportGuideResponse(
    @SerializedName("job_category_name") val jobCategoryName: String,
    @SerializedName("report_month") val reportMonth: String,
    @SerializedName("url") val reportUrl: String
)
