/*
 * Searches posts by keyword through the search service, sending the optional ids, the page size
 * and both cursors. It wraps the converted posts together with the page metadata.
 */
package kr.co.lantadex.data.helper.community

import kr.co.lantadex.data.entity.community.api.response.PostResponse
import kr.co.lantadex.data.helper.CursorPageRequest
import kr.co.lantadex.data.helper.community.lists.SearchPostList
import kr.co.lantadex.data.retrofit.community.CommunityExecutor
import kr.co.lantadex.data.retrofit.service.community.PostSearchService

internal class PostSearchRepositoryImpl(private val api: PostSearchService) : PostSearchRepository {
    private val executor = CommunityExecutor(PostResponse::class.java)

    override fun list(keyword: String, ids: List<Long>?, cursor: CursorPageRequest): SearchPostList {
        val listEntity = executor.list(api.list(keyword, ids, cursor.per, cursor.startCursor, cursor.endCursor))

        // The empty check only skips mapping, since mapping an empty list would also give an empty
        // list. Both paths keep metaInfo for the next page.
        val list = if (listEntity.list.isEmpty()) emptyList() else listEntity.list.map { it.toPost() }
        return SearchPostList(posts = list, listEntity.metaInfo)
    }
}
