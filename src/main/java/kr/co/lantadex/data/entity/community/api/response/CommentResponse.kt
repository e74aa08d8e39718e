/*
 * Holds a comment as Gson reads it and converts it, along with its nested replies, into a Comment
 * through toComment. Replies are converted by calling the same method on each child, so one call
 * maps a reply tree of any depth. Nullable flags, reaction and reply list get defaults, while
 * member is declared non-null.
 */
package kr.co.lantadex.data.entity.community.api.response

import com.google.gson.annotations.SerializedName
import java.util.Date
import kr.co.lantadex.data.entity.community.Comment
import kr.co.lantadex.data.entity.community.ProfileVisibility
import kr.co.lantadex.data.entity.community.Reaction

/**
 * 커뮤니티 댓글 Response입니다.
 *
 * 해당 클래스는 [Comment]로 변환될 수 있습니다.
 */
class CommentResponse(
    @SerializedName("id")
    val id: Long,
    @SerializedName("post_id")
    val postId: Long,
    @SerializedName("parent_comment_id")
    val parentCommentId: Long?,
    @SerializedName("text")
    val text: String,
    @SerializedName("profile_visibility")
    val profileVisibility: String,
    @SerializedName("author")
    val author: Boolean?,
    @SerializedName("post_author")
    val postAuthor: Boolean?,
    @SerializedName("member")
    val member: MemberResponse,
    @SerializedName("reaction")
    val reaction: ReactionResponse?,
    @SerializedName("child_comments")
    val childComments: List<CommentResponse>?,
    @SerializedName("created_at")
    val createdAt: Date,
    @SerializedName("updated_at")
    val updatedAt: Date,
    @SerializedName("deleted_at")
    val deletedAt: Date?,
    @SerializedName("user_blocked_at")
    val userBlockedAt: Date?,
    @SerializedName("profile_badge")
    val profileBadge: ProfileBadgeResponse?
) {
    fun toComment(): Comment {
        val visibility = ProfileVisibility.getVisibility(profileVisibility)
        val isAuthor = author ?: false
        val isPostAuthor = postAuthor ?: false
        // Unlike the best-comment mapping, member has no fallback here because it is declared
        // non-null.
        val member = member.toMember()
        val reaction = reaction?.toReaction() ?: Reaction()
        // Each child is converted recursively. A null reply list becomes an empty list, so the
        // Comment never holds null children.
        val children = childComments?.map { it.toComment() } ?: listOf()
        // The count comes from the same list, so it matches children: three replies give 3, and a
        // null list gives 0.
        val childCount = childComments?.size ?: 0
        val profileBadge = profileBadge?.toProfileBadge()

        // parentText is always null here because this response carries no parent text field.
        return Comment(
            id = id,
            postId = postId,
            parentId = parentCommentId,
            parentText = null,
            text = text,
            profileVisibility = visibility,
            author = isAuthor,
            postAuthor = isPostAuthor,
            member = member,
            reaction = reaction,
            childComments = children,
            childCommentSize = childCount,
            createdAt = createdAt,
            updatedAt = updatedAt,
            deletedAt = deletedAt,
            userBlockedAt = userBlockedAt,
            profileBadge = profileBadge
        )
    }
}
