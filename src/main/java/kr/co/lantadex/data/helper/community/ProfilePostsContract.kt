/*
 * Declares one cursor-paged read of ProfilePostList, filtered by three optional ids.
 */
package kr.co.lantadex.data.helper.community

import kr.co.lantadex.data.helper.community.lists.ProfilePostList

import kr.co.lantadex.data.helper.CursorPageRequest

interface ProfilePostsContract {
    fun list(
        categoryId: Long?,
        commentId: Long?,
        profileUserId: Long?,
        cursor: CursorPageRequest,
    ): ProfilePostList?
}
