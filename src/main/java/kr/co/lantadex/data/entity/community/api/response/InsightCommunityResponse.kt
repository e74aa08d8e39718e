/*
 * Parses a community id with its insighter flag and copies both into an InsightCommunity entity.
 */
package kr.co.lantadex.data.entity.community.api.response

import com.google.gson.annotations.SerializedName
import kr.co.lantadex.data.entity.community.InsightCommunity

data class InsightCommunityResponse(
    @SerializedName("community_id") val communityId: Long,
    @SerializedName("insighter") val insighter: Boolean
)

/**
 * Both fields are passed by position, so their order must match InsightCommunity's constructor.
 */
fun InsightCommunityResponse.toInsightCommunity(): InsightCommunity {
    return InsightCommunity(
        communityId,
        insighter
    )
}
