/*
 * Loads best comments for one post and wraps the converted comments together with the response's
 * paging metadata in a BestCommentList.
 */
package kr.co.lantadex.data.helper.community

import kr.co.lantadex.data.entity.community.api.response.BestCommentResponse
import kr.co.lantadex.data.helper.community.lists.BestCommentList
import kr.co.lantadex.data.retrofit.community.CommunityExecutor
import kr.co.lantadex.data.retrofit.service.community.BestCommentService

/**
 * 베스트 댓글 Repository 구현체
 */
class BestCommentRepositoryImpl(
    private val api: BestCommentService
) : PostDetailRepository {

    /**
     * The executor parses BestCommentResponse items, and list converts them afterwards.
     */
    private val executor = CommunityExecutor(BestCommentResponse::class.java)

    override fun list(postId: Long): BestCommentList {
        val response = executor.list(api.list(postId))
        // Item order from the response is kept, and metaInfo is passed through unchanged.
        return BestCommentList(response.list.map { it.toBestComment() }, response.metaInfo)
    }
}
