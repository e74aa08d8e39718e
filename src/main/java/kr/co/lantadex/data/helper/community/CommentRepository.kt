/*
 * Declares the comment operations: creating, editing, deleting, fetching one, paging a post's
 * comments, reacting, and reporting.
 */
package kr.co.lantadex.data.helper.community

import kr.co.lantadex.data.entity.community.Comment
import kr.co.lantadex.data.entity.community.ReactionCount
import kr.co.lantadex.data.entity.community.ReactionType
import kr.co.lantadex.data.entity.community.api.request.CommentCreateRequest
import kr.co.lantadex.data.entity.community.api.request.CommentReportsRequest
import kr.co.lantadex.data.entity.community.api.request.CommentUpdateRequest
import kr.co.lantadex.data.helper.CursorPageRequest
import kr.co.lantadex.data.helper.community.lists.CommentList

interface CommentRepository {
    fun create(postId: Long, commentRequest: CommentCreateRequest): Comment
    fun delete(comment: Comment)
    fun get(commentId: Long): Comment
    /**
     * Pages the comments of one post by cursor. The returned CommentList also carries the page
     * metadata the caller needs to ask for the next page.
     */
    fun list(postId: Long, cursor: CursorPageRequest): CommentList
    /**
     * Returns the comment's reaction counts after the reaction is sent. The return type allows
     * null.
     */
    fun react(commentId: Long, reactionType: ReactionType): ReactionCount?
    fun reports(commentId: Long, commentReportsRequest: CommentReportsRequest)
    fun update(commentId: Long, commentRequest: CommentUpdateRequest): Comment
}
