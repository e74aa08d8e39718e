/*
 * Holds like and total counts as nullable Long values, unlike ReactionCountResponse's non-null Int
 * fields.
 */
package kr.co.lantadex.data.entity.community.api.response

import com.google.gson.annotations.SerializedName

data class RecommendationCountResponse(
    @SerializedName("like_count")
    val likeCount: Long?,
    @SerializedName("total_count")
    val totalCount: Long?,
)
