/*
 * Holds a recommended board's id and name as Gson reads them from JSON.
 */
package kr.co.lantadex.data.entity.community.api.response

import com.google.gson.annotations.SerializedName

data class RecommendationBoardResponse(
    @SerializedName("id")
    val id: Long,
    @SerializedName("name")
    val name: String,
)
