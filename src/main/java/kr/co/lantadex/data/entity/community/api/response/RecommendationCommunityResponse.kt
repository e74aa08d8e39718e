/*
 * Holds a recommended community's id, name and raw community_type string as Gson reads them from
 * JSON.
 */
package kr.co.lantadex.data.entity.community.api.response

import com.google.gson.annotations.SerializedName

data class RecommendationCommunityResponse(
    @SerializedName("id")
    val id: Long,
    @SerializedName("name")
    val name: String,
    @SerializedName("community_type")
    val communityType: String,
)
