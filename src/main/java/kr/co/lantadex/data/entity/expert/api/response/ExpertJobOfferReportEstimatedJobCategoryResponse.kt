/*
 * Gson model holding the list of estimated job categories, which the type allows to be null.
 */
package kr.co.lantadex.data.entity.expert.api.response

import com.google.gson.annotations.SerializedName

data class ExpertJobOfferReportEstimatedJobCategoryResponse(
    @SerializedName("estimated_job_categories") val estimatedJobCategories: List<EstimatedJobCategoryResponse>?
)
