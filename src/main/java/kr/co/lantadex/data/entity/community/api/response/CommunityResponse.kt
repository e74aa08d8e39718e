/*
 * Represents a full community from the API, including its boards and subscription terms, and
 * converts it into the Community entity.
 */
package kr.co.lantadex.data.entity.community.api.response

import com.google.gson.annotations.SerializedName
import kr.co.lantadex.data.entity.community.Community
import kr.co.lantadex.data.entity.community.CommunityStatus
import kr.co.lantadex.data.entity.community.CommunityType
import kr.co.lantadex.data.entity.community.SubscriptionTerm

/**
 * subscriptionTerms is deserialized directly into the entity type SubscriptionTerm and passed
 * through unchanged.
 */
data class CommunityResponse(
    @SerializedName("id") val id: Long,
    @SerializedName("name") val name: String,
    @SerializedName("description") val description: String,
    @SerializedName("subscription_terms") val subscriptionTerms: SubscriptionTerm,
    @SerializedName("status") val status: String,
    @SerializedName("community_type") val communityType: String?,
    @SerializedName("boards") val boards: List<BoardResponse>,
    @SerializedName("member_count") val memberCount: Int,
    @SerializedName("min_member_count") val minMemberCount: Int,
    @SerializedName("joined") val joined: Boolean,
){
    /**
     * Each board is converted with toBoard in list order, and the status string goes through
     * CommunityStatus.from. The community type is found by comparing each CommunityType entry's
     * string; if none matches, SUBJECT is used.
     */
    fun toCommunity(): Community {
        return Community(
            id,
            name,
            description,
            subscriptionTerms,
            CommunityStatus.from(status),
            boards.map { it.toBoard() },
            memberCount,
            minMemberCount,
            joined,
            CommunityType.values().find { it.communityType == communityType } ?: CommunityType.SUBJECT,
        )
    }
}
