/*
 * Reads one page of profile posts from ProfilePostService through a CommunityExecutor typed for
 * CommunityProfilePostResponse. Each item is mapped with toProfilePost and returned with the page
 * meta info in a ProfilePostList. This never returns null, though the contract allows it.
 */
package kr.co.lantadex.data.helper.community

import kr.co.lantadex.data.helper.community.lists.ProfilePostList

import kr.co.lantadex.data.entity.community.api.response.CommunityProfilePostResponse
import kr.co.lantadex.data.entity.community.api.response.toProfilePost
import kr.co.lantadex.data.helper.CursorPageRequest
import kr.co.lantadex.data.retrofit.community.CommunityExecutor
import kr.co.lantadex.data.retrofit.service.community.ProfilePostService

class ProfilePostsHelper(
    private val api: ProfilePostService,
) : ProfilePostsContract {
    private val executor = CommunityExecutor<CommunityProfilePostResponse>(CommunityProfilePostResponse::class.java)

    override fun list(
        categoryId: Long?,
        commentId: Long?,
        profileUserId: Long?,
        cursor: CursorPageRequest,
    ): ProfilePostList {
        // The argument names differ from the service's: categoryId goes out as postId and
        // profileUserId as communityId, while commentId keeps its name. The cursor fields pass
        // through unchanged.
        val call = api.list(
            postId = categoryId,
            commentId = commentId,
            communityId = profileUserId,
            startCursor = cursor.startCursor,
            endCursor = cursor.endCursor,
            per = cursor.per,
        )
        val responseList = executor.list(call)
        // An empty page yields an empty posts list, still carrying the page's metaInfo.
        val list = responseList.list.takeIf { it.isNotEmpty() }
            ?.map { it.toProfilePost() } ?: emptyList()
        return ProfilePostList(
            posts = list,
            metaInfo = responseList.metaInfo,
        )
    }
}
