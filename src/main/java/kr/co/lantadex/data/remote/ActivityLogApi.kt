/*
 * Synchronous activity-log calls: a paged Renewal list, a single Renewal by id, and a view-logs
 * call returning Boolean. Each may throw IOException.
 */
package kr.co.lantadex.data.remote

import java.io.IOException
import kr.co.lantadex.data.retrofit.PagedResponse
import kr.co.lantadex.domain.entity.renewal.Renewal

interface ActivityLogApi {
    @Throws(IOException::class)
    fun list(page: Int): PagedResponse<Renewal>

    @Throws(IOException::class)
    operator fun get(id: Long): Renewal

    @Throws(IOException::class)
    fun viewLogs(time: Long): Boolean
}
