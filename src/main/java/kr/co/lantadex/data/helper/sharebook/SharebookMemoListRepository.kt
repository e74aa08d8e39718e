/*
 * Fetches one cursor-delimited page of memos for a given sharebook and memo. The call runs
 * synchronously, and the response JSON is turned into memo entities plus paging metadata.
 */
package kr.co.lantadex.data.helper.sharebook

import kr.co.lantadex.data.entity.MetaInfo
import kr.co.lantadex.data.entity.sharebook.SharebookMemoDetail
import kr.co.lantadex.data.helper.CursorPageRequest
import kr.co.lantadex.data.json.GsonHolder
import kr.co.lantadex.data.mapper.sharebook.SharebookMemoDetailMapper
import kr.co.lantadex.data.retrofit.PagedResponse
import kr.co.lantadex.data.retrofit.ResponseException
import kr.co.lantadex.data.retrofit.memo.TeamMemoService
import java.io.IOException

class SharebookMemoListRepository(private val api: TeamMemoService) : SharebookMemoListSource {
    private val memoMapper = SharebookMemoDetailMapper()

    @Throws(IOException::class)
    override fun list(sharebookId: Long, memoId: Long, cursor: CursorPageRequest): PagedResponse<SharebookMemoDetail> {
        // Blocks the calling thread, and a null body or an unsuccessful response ends in an
        // exception rather than an empty page.
        val response = api.list(sharebookId, memoId, cursor.startCursor, cursor.endCursor, cursor.per)
                .execute()
                .body() ?: throw IllegalStateException("response is null")
        if (!response.isSuccess) {
            throw ResponseException(response)
        }
        val memoJsons = response.data?.asJsonObject?.get("memos")
        // When the memos field is empty, the page comes back with a default MetaInfo and the
        // metainfo field is never read.
        if (GsonHolder.isEmpty(memoJsons)) {
            return PagedResponse(emptyList(), MetaInfo())
        }
        val memos = memoMapper.materializeList(memoJsons)
        val metaInfoJson = response.data?.asJsonObject?.get("metainfo")
        // metainfo is read from the same data object as memos and parsed by the shared Gson
        // instance.
        val metaInfo = GsonHolder.gson.fromJson(metaInfoJson, MetaInfo::class.java)
        return PagedResponse(memos, metaInfo)
    }
}
