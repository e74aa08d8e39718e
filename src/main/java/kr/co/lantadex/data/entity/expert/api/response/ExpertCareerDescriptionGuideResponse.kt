/*
 * Gson model for a career description guide; the job category name may be null, but the
 * description is declared non-null.
 */
package kr.co.lantadex.data.entity.expert.api.response

import com.google.gson.annotations.SerializedName

data class ExpertCareerDescriptionGuideResponse(
    @SerializedName("job_category_name") val jobCategoryName: String?,
    @SerializedName("description") val description: String,
)
