/*
 * Pages through comments by cursor and converts each response item with toMyComment. Both queries
 * return a MyCommentList that also holds the paging metadata.
 */
package kr.co.lantadex.data.helper.community

import kr.co.lantadex.data.entity.community.api.response.MyCommentResponse
import kr.co.lantadex.data.helper.CursorPageRequest
import kr.co.lantadex.data.helper.community.lists.MyCommentList
import kr.co.lantadex.data.retrofit.community.CommunityExecutor
import kr.co.lantadex.data.retrofit.service.community.MyCommentService

/**
 * 내 댓글 Repository 구현체
 */
class MyCommentRepositoryImpl(
    private val api: MyCommentService
) : MyCommentRepository {

    private val executor = CommunityExecutor(MyCommentResponse::class.java)

    /**
     * The default null for memberId comes from the interface, because an override cannot declare
     * its own default.
     */
    override fun list(cursor: CursorPageRequest, memberId: String?): MyCommentList {

        // The arguments go in the order memberId, startCursor, endCursor, per, and memberId may be
        // null.
        val response = executor.list(
            api.list(
                memberId,
                cursor.startCursor,
                cursor.endCursor,
                cursor.per
            )
        )
        return MyCommentList(response.list.map { it.toMyComment() }, response.metaInfo)
    }

    /**
     * Takes no memberId and otherwise uses the same cursor order and conversion as list.
     */
    override fun reactions(cursor: CursorPageRequest): MyCommentList {
        val response = executor.list(
            api.reactions(
                cursor.startCursor,
                cursor.endCursor,
                cursor.per
            )
        )
        return MyCommentList(response.list.map { it.toMyComment() }, response.metaInfo)
    }
}
