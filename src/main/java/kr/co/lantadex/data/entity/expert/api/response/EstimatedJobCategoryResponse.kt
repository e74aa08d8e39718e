/*
 * Gson model for one job category entry, pairing a numeric id with its name.
 */
package kr.co.lantadex.data.entity.expert.api.response

import com.google.gson.annotations.SerializedName

data class EstimatedJobCategoryResponse(
    @SerializedName("id") val id: Long,
    @SerializedName("name") val name: String
)
