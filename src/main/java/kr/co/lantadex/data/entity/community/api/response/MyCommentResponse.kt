/*
 * Parses one of the user's own comments from JSON and flattens it into the MyComment entity. The
 * nested post summary supplies the post id, title and preface, while the member, reaction, child
 * comments and badge each go through their own converters.
 */
package kr.co.lantadex.data.entity.community.api.response

import com.google.gson.annotations.SerializedName
import java.util.Date
import kr.co.lantadex.data.entity.community.MyComment
import kr.co.lantadex.data.entity.community.ProfileVisibility
import kr.co.lantadex.data.entity.community.Reaction

class MyCommentResponse(
    @SerializedName("id")
    val id: Long,
    @SerializedName("post")
    val post: MyPostInfoResponse,
    @SerializedName("board_id")
    val boardId: Long,
    @SerializedName("community_id")
    val communityId: Long,
    @SerializedName("parent_comment_id")
    val parentCommentId: Long?,
    @SerializedName("text")
    val text: String,
    @SerializedName("profile_visibility")
    val profileVisibility: String,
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
    @SerializedName("profile_badge")
    val profileBadge: ProfileBadgeResponse?
) {
    /**
     * Missing optional parts get fallbacks: a null reaction becomes a default Reaction(), null
     * child comments an empty list and a null post preface an empty string, while a null badge
     * stays null. The visibility string is resolved by ProfileVisibility.getVisibility, and each
     * child comment is converted with toComment.
     */
    fun toMyComment(): MyComment {
        return MyComment(
            id = id,
            postId = post.id,
            postTitle = post.title,
            boardId = boardId,
            communityId = communityId,
            parentId = parentCommentId,
            text = text,
            profileVisibility = ProfileVisibility.getVisibility(profileVisibility),
            member = member.toMember(),
            reaction = reaction?.toReaction() ?: Reaction(),
            childComments = childComments?.map { it.toComment() } ?: emptyList(),
            createdAt = createdAt,
            updatedAt = updatedAt,
            deletedAt = deletedAt,
            profileBadge = profileBadge?.toProfileBadge(),
            preface = post.preface ?: ""
        )
    }
}
