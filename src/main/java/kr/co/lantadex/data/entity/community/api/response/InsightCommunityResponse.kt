package kr.co.lantadex.data.entity.community.api.response

import com.google.gson.annotations.SerializedName

/**
 * Maps community_id and the insighter flag as non-null fields.
 */
data class InsightCommunityResponse(
    @SerializedName("community_id") val communityId: Long,
    @SerializedName("insighter") val insighter: Boolean
)
