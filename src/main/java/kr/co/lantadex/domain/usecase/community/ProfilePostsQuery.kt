/*
 * Contract for one cursor page of a member's posts, optionally narrowed by board or reply id,
 * returning Found with the list or Empty.
 */
package kr.co.lantadex.domain.usecase.community

import kr.co.lantadex.data.helper.CursorPageRequest
import kr.co.lantadex.data.helper.community.lists.ProfilePostList

interface ProfilePostsQuery {
    operator fun invoke(
        cursor: CursorPageRequest,
        memberId: Long?,
        boardId: Long? = null,
        replyId: Long? = null
    ): ProfilePostsResult

    sealed class ProfilePostsResult {
        class Found(val profilePostList: ProfilePostList) : ProfilePostsResult()
        object Empty : ProfilePostsResult()
    }
}
