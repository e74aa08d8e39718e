/*
 * Contract for paging through comments, either a member's own comments or comments with reactions,
 * by cursor.
 */
package kr.co.lantadex.data.helper.community

import kr.co.lantadex.data.helper.CursorPageRequest
import kr.co.lantadex.data.helper.community.lists.MyCommentList

/**
 * 내 댓글 Repository
 */
interface MyCommentRepository {
    /**
     * memberId defaults to null; callers that omit it pass null down to the service.
     */
    fun list(cursor: CursorPageRequest, memberId: String? = null): MyCommentList

    fun reactions(cursor: CursorPageRequest): MyCommentList
}
