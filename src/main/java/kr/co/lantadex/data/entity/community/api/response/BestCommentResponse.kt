/*
 * Holds a best-comment record as Gson reads it from JSON keys, and turns it into a BestComment
 * domain object through toBestComment. The nested member, reaction and badge responses are
 * converted by their own methods. Missing values get defaults, so the domain object always
 * receives non-null flags, member and reaction.
 */
package kr.co.lantadex.data.entity.community.api.response

import com.google.gson.annotations.SerializedName
import java.util.Date
import kr.co.lantadex.data.entity.community.BestComment
import kr.co.lantadex.data.entity.community.Member
import kr.co.lantadex.data.entity.community.ProfileVisibility
import kr.co.lantadex.data.entity.community.Reaction

/**
 * 베스트 댓글 Response입니다.
 *
 * 해당 클래스는 [BestComment]로 변환될 수 있습니다.
 */
class BestCommentResponse(
    @SerializedName("id")
    val id: Long,
    @SerializedName("post_id")
    val postId: Long,
    @SerializedName("parent_comment_id")
    val parentCommentId: Long?,
    @SerializedName("parent_comment_text")
    val parentCommentText: String?,
    @SerializedName("child_comment_count")
    val childCommentCount: Int?,
    @SerializedName("text")
    val text: String,
    @SerializedName("profile_visibility")
    val profileVisibility: String,
    @SerializedName("author")
    val author: Boolean?,
    @SerializedName("post_author")
    val postAuthor: Boolean?,
    @SerializedName("member")
    val member: MemberResponse?,
    @SerializedName("reaction")
    val reaction: ReactionResponse?,
    @SerializedName("created_at")
    val createdAt: Date,
    @SerializedName("updated_at")
    val updatedAt: Date?,
    @SerializedName("profile_badge")
    val profileBadge: ProfileBadgeResponse?
) {
    /**
     * Builds the result in one pass. Only parentCommentId, parentCommentText, childCommentCount,
     * updatedAt and profileBadge may stay null in it.
     */
    fun toBestComment(): BestComment {
        val visibility = ProfileVisibility.getVisibility(profileVisibility)
        // A missing author or post_author key counts as false, so the comment is not marked as
        // authored.
        val isAuthor = author ?: false
        val isPostAuthor = postAuthor ?: false
        // A null member becomes a default-constructed Member instead of failing. The right side
        // still reads the property because the local is not yet declared.
        val member = member?.toMember() ?: Member()
        val reaction = reaction?.toReaction() ?: Reaction()
        val profileBadge = profileBadge?.toProfileBadge()

        return BestComment(
            id = id,
            postId = postId,
            parentCommentId = parentCommentId,
            parentCommentText = parentCommentText,
            childCommentCount = childCommentCount,
            text = text,
            profileVisibility = visibility,
            author = isAuthor,
            postAuthor = isPostAuthor,
            member = member,
            reaction = reaction,
            createdAt = createdAt,
            updatedAt = updatedAt,
            profileBadge = profileBadge
        )
    }
}
