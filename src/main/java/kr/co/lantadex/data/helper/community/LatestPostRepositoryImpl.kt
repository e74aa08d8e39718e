/*
 * Fetches the latest posts for the given job categories page by page with a cursor. It converts
 * them, writes them to CommunityStore and then returns them with the paging metadata.
 */
package kr.co.lantadex.data.helper.community

import kr.co.lantadex.data.entity.community.LatestPostList
import kr.co.lantadex.data.entity.community.api.response.PostResponse
import kr.co.lantadex.data.helper.CursorPageRequest
import kr.co.lantadex.data.retrofit.community.CommunityExecutor
import kr.co.lantadex.data.retrofit.service.community.PostService
import kr.co.lantadex.data.store.cache.CommunityStore

class LatestPostRepositoryImpl(
    private val api: PostService
) : LatestPostRepository {

    private val executor = CommunityExecutor(PostResponse::class.java)

    override fun list(jobCategories: List<Long>, cursor: CursorPageRequest): LatestPostList {
        // The cursor fields go in the order per, startCursor, endCursor, which differs from the
        // order MyCommentRepositoryImpl uses.
        val response = executor.list(
            api.latestList(
                jobCategories,
                cursor.per,
                cursor.startCursor,
                cursor.endCursor
            )
        )

        val posts = response.list.map { it.toPost() }
        // The cache is updated before returning, so the stored posts match what the caller gets;
        // an empty page still calls updateItems with an empty list.
        CommunityStore.updateItems(posts)

        return LatestPostList(posts, response.metaInfo)
    }
}
