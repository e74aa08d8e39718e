/*
 * Contract for loading one fill request by id, or a page of them.
 */
package kr.co.lantadex.data.helper.career

import kr.co.lantadex.data.entity.career.FillRequest
import kr.co.lantadex.data.retrofit.PagedResponse

interface FillRequestRepository {
    fun read(id: Long): FillRequest
    fun get(id: Long): FillRequest
    fun list(page: Int, size: Int): PagedResponse<FillRequest>
}
