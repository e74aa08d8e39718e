/*
 * Contract for loading a cursor page of memos for a sharebook and memo, returning entities
 * together with paging metadata; it may throw IOException.
 */
package kr.co.lantadex.data.helper.sharebook

import kr.co.lantadex.data.entity.sharebook.SharebookMemoDetail
import kr.co.lantadex.data.helper.CursorPageRequest
import kr.co.lantadex.data.retrofit.PagedResponse
import java.io.IOException

interface SharebookMemoListSource {
    @Throws(IOException::class)
    fun list(sharebookId: Long, memoId: Long, cursor: CursorPageRequest): PagedResponse<SharebookMemoDetail>
}
