/*
 * Carries a full post decoded from JSON and turns it into the Post entity through toPost. Nested
 * responses for member, images, reaction, badge and polls are each converted by their own mappers.
 * Nullable JSON fields are replaced with defaults where the entity takes a non-null value. Links
 * to neighbouring posts come only from an optional CommunityMetaInfo passed by the caller.
 */
package kr.co.lantadex.data.entity.community.api.response

import com.google.gson.annotations.SerializedName
import java.util.Date
import kr.co.lantadex.data.entity.community.Member
import kr.co.lantadex.data.entity.community.Post
import kr.co.lantadex.data.entity.community.ProfileVisibility
import kr.co.lantadex.data.entity.community.Reaction
import kr.co.lantadex.data.retrofit.community.CommunityMetaInfo

/**
 * poll and pollData read different keys: poll reads poll_preview and pollData reads poll.
 * profileVisibility stays a raw string until toPost maps it.
 */
data class PostResponse(
    @SerializedName("id") val id: Long,
    @SerializedName("board_id") val boardId: Long,
    @SerializedName("board_name") val boardName: String,
    @SerializedName("community_id") val communityId: Long,
    @SerializedName("profile_visibility") val profileVisibility: String,
    @SerializedName("author") val author: Boolean?,
    @SerializedName("member") val member: MemberResponse?,
    @SerializedName("title") val title: String,
    @SerializedName("text") val text: String,
    @SerializedName("images") val images: List<PostImageResponse>?,
    @SerializedName("view_count") val viewCount: Int,
    @SerializedName("comment_count") val commentCount: Int,
    @SerializedName("reaction") val reaction: ReactionResponse?,
    @SerializedName("has_new_comments") val hasNewComments: Boolean,
    @SerializedName("viewed_at") val viewedAt: Date,
    @SerializedName("created_at") val createdAt: Date,
    @SerializedName("updated_at") val updatedAt: Date,
    @SerializedName("profile_badge") val profileBadge: ProfileBadgeResponse?,
    @SerializedName("preface") val preface: String?,
    @SerializedName("poll_preview") val poll: PollPreviewResponse?,
    @SerializedName("poll") val pollData: PollDataResponse?
) {
    @JvmOverloads
    fun toPost(communityMetaInfo: CommunityMetaInfo? = null): Post {
        // A missing author becomes false, a missing member becomes Member(), missing images an
        // empty list, a missing reaction Reaction() and a missing preface an empty string, while
        // badge and both poll fields stay null.
        return Post(
            id = id,
            boardId = boardId,
            boardName = boardName,
            communityId = communityId,
            profileVisibility = ProfileVisibility.getVisibility(profileVisibility),
            author = author ?: false,
            member = member?.toMember() ?: Member(),
            title = title,
            text = text,
            images = images?.map {
                it.toPostImage()
            } ?: emptyList(),
            viewCount = viewCount,
            commentCount = commentCount,
            reaction = reaction?.toReaction() ?: Reaction(),
            hasNewComments = hasNewComments,
            viewedAt = viewedAt,
            createdAt = createdAt,
            updatedAt = updatedAt,
            newerPost = communityMetaInfo?.newerPost,
            olderPost = communityMetaInfo?.olderPost,
            profileBadge = profileBadge?.toProfileBadge(),
            preface = preface ?: "",
            pollPreview = poll?.toEntity(),
            pollData = pollData?.toPollData()
        )
    }
}
