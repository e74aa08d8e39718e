/*
 * Blocking renewal log access by id or by page, plus marking an id's logs as viewed; each call may
 * throw IOException.
 */
package kr.co.lantadex.domain.ad.log

import java.io.IOException
import kr.co.lantadex.data.retrofit.PagedResponse
import kr.co.lantadex.domain.entity.renewal.Renewal

interface LogRepository {
    @Throws(IOException::class)
    fun get(id: Long): Renewal?
    @Throws(IOException::class)
    fun list(page: Int): PagedResponse<Renewal>

    @Throws(IOException::class)
    fun viewLogs(id: Long): Boolean
}
