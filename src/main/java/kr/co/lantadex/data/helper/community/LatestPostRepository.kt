/*
 * Contract for paging the latest posts, filtered by job category ids and a cursor.
 */
package kr.co.lantadex.data.helper.community

import kr.co.lantadex.data.entity.community.LatestPostList
import kr.co.lantadex.data.helper.CursorPageRequest

interface LatestPostRepository {

    fun list(
        jobCategories: List<Long>,
        cursor: CursorPageRequest
    ): LatestPostList
}
