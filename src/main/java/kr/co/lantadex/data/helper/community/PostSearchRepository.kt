/*
 * Declares cursor-paged post search by keyword, optionally limited to a list of ids.
 */
package kr.co.lantadex.data.helper.community

import kr.co.lantadex.data.helper.CursorPageRequest
import kr.co.lantadex.data.helper.community.lists.SearchPostList

interface PostSearchRepository {
    fun list(keyword: String, ids: List<Long>?, cursor: CursorPageRequest): SearchPostList
}
