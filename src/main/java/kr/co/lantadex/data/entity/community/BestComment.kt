/*
 * Models a best comment with its author, reaction and badge, and maps it onto the general Comment
 * type.
 */
package kr.co.lantadex.data.entity.community

import java.util.Date

/**
 * When omitted, visibility defaults to PARTIAL and createdAt to the moment of construction.
 */
data class BestComment(
    val id: Long,
    val postId: Long,
    val parentCommentId: Long?,
    val parentCommentText: String?,
    val childCommentCount: Int?,
    val text: String,
    val profileVisibility: ProfileVisibility = ProfileVisibility.PARTIAL,

    val author: Boolean,
    val postAuthor: Boolean,

    val member: Member,
    val reaction: Reaction,

    val createdAt: Date = Date(),
    val updatedAt: Date?,

    val profileBadge: ProfileBadge?
)

/**
 * Arguments are positional, so their order must match Comment's constructor; an empty list is
 * passed in, and a missing updatedAt becomes the current time.
 */
fun BestComment.toComment(): Comment = Comment(
    id,
    postId,
    parentCommentId,
    parentCommentText,
    text,
    profileVisibility,
    author,
    postAuthor,
    member,
    reaction,
    listOf(),
    childCommentCount,
    createdAt,
    updatedAt ?: Date(),
    null,
    null,
    profileBadge
)
