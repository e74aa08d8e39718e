/*
 * Declares two cursor-paged reads returning MyPostList: a post list with an optional categoryIds
 * string, and a reactions list.
 */
package kr.co.lantadex.data.helper.community

import kr.co.lantadex.data.helper.community.lists.MyPostList

import kr.co.lantadex.data.helper.CursorPageRequest

interface PostListContract {
    fun list(
        cursor: CursorPageRequest,
        categoryIds: String? = null
    ): MyPostList?

    fun reactions(cursor: CursorPageRequest): MyPostList?
}
