/*
 * Gson-mapped payload for one recommended post, with board, community and optional reaction
 * sub-objects, which toRecommendationPost turns into the domain RecommendationPost.
 */
package kr.co.lantadex.data.entity.community.api.response

import com.google.gson.annotations.SerializedName

/**
 * post_id is held as posId and becomes the domain postId; id is not copied by the mapper.
 */
data class RecommendationPostResponse(
    @SerializedName("id") val id: Long,
    @SerializedName("post_id") val posId: Long,
    @SerializedName("board") val boardResponse: RecommendationBoardResponse,
    @SerializedName("community") val communityResponse: RecommendationCommunityResponse,
    @SerializedName("title") val title: String,
    @SerializedName("view_count") val viewCount: Long?,
    @SerializedName("comment_count") val commentCount: Long?,
    @SerializedName("reaction") val reaction: RecommendationReactionResponse?,
    @SerializedName("preface") val preface: String?
)
