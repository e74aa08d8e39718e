/*
 * Blocks a user by sending the given post and comment ids together in one request body. The
 * executor is typed to the generic response class, and its result is ignored.
 */
package kr.co.lantadex.data.helper.community

import kr.co.lantadex.data.helper.community.request.PostCommentIdRequest
import kr.co.lantadex.data.retrofit.community.CommunityApiResponse
import kr.co.lantadex.data.retrofit.community.CommunityExecutor
import kr.co.lantadex.data.retrofit.service.community.UserBlockService

internal class UserBlockRepositoryImpl(private val api: UserBlockService) : UserBlockRepository {
    private val executor = CommunityExecutor(CommunityApiResponse::class.java)

    override fun userBlock(postId: Long?, commentId: Long?) {
        executor.execute(api.userBlock(PostCommentIdRequest(postId, commentId)))
    }
}
