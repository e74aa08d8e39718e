/*
 * Runs MyPostService calls through a CommunityExecutor typed for PostResponse, mapping each
 * response to Post and keeping the page meta info in a MyPostList. Both methods pass the cursor
 * fields through unchanged. Neither returns null, though the contract allows it.
 */
package kr.co.lantadex.data.helper.community

import kr.co.lantadex.data.helper.community.lists.MyPostList

import kr.co.lantadex.data.entity.community.api.response.PostResponse
import kr.co.lantadex.data.helper.CursorPageRequest
import kr.co.lantadex.data.retrofit.community.CommunityExecutor
import kr.co.lantadex.data.retrofit.service.community.MyPostService

class PostListHelper(
    private val api: MyPostService,
) : PostListContract {
    private val executor = CommunityExecutor<PostResponse>(PostResponse::class.java)

    override fun list(cursor: CursorPageRequest, categoryIds: String?): MyPostList {
        // categoryIds is sent as the profileVisibility argument. It defaults to null through the
        // contract's default value.
        val call = api.list(
            profileVisibility = categoryIds,
            startCursor = cursor.startCursor,
            endCursor = cursor.endCursor,
            per = cursor.per,
        )
        val resultList = executor.list(call)
        // Maps the list directly, so an empty page yields an empty posts list.
        val list = resultList.list.map { it.toPost() }
        return MyPostList(
            posts = list,
            metaInfo = resultList.metaInfo,
        )
    }

    override fun reactions(cursor: CursorPageRequest): MyPostList {
        val call = api.reactions(
            startCursor = cursor.startCursor,
            endCursor = cursor.endCursor,
            per = cursor.per,
        )
        val resultList = executor.list(call)
        val list = resultList.list.map { it.toPost() }
        return MyPostList(
            posts = list,
            metaInfo = resultList.metaInfo,
        )
    }
}
