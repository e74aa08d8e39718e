/*
 * Holds a post as the API returns it, along with its board and community context, and Gson fills
 * it from snake_case keys. Nested objects such as member, reaction, badge and images keep their
 * own response types until toProfilePost turns the whole post into a ProfilePost.
 */
package kr.co.lantadex.data.entity.community.api.response

import com.google.gson.annotations.SerializedName
import java.util.Date

/**
 * Fields declared nullable may be missing from the payload, and the mapper replaces them with
 * defaults.
 */
data class CommunityProfilePostResponse(
    @SerializedName("id") val id: Long,
    @SerializedName("board_id") val boardId: Long,
    @SerializedName("board_name") val boardName: String,

    @SerializedName("community") val community: CommunityResponse,

    @SerializedName("community_id") val communityId: Long,
    @SerializedName("profile_visibility") val profileVisibility: String,
    @SerializedName("author") val author: Boolean?,
    @SerializedName("member") val member: MemberResponse?,
    @SerializedName("profile_badge") val profileBadge: ProfileBadgeResponse?,
    @SerializedName("title") val title: String,
    @SerializedName("text") val text: String,
    @SerializedName("images") val images: List<PostImageResponse>?,
    @SerializedName("view_count") val viewCount: Int,
    @SerializedName("comment_count") val commentCount: Int,
    @SerializedName("reaction") val reaction: ReactionResponse?,
    @SerializedName("has_new_comments") val hasNewComments: Boolean?,
    @SerializedName("created_at") val createdAt: Date,
    @SerializedName("updated_at") val updatedAt: Date,
    @SerializedName("viewed_at") val viewedAt: Date?,
    @SerializedName("preface") val preface: String?,
) {

    /**
     * This nested type carries only the community's type string and name. Inside this class it
     * takes precedence over the package-level CommunityResponse of the same name.
     */
    data class CommunityResponse(
        @SerializedName("community_type") val communityType: String,
        @SerializedName("name") val name: String
    )
}
