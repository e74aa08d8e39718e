/*
 * Implements LogRepository as a thin pass-through: each call forwards its argument to
 * ActivityLogApi and returns the result unchanged, with no caching or mapping, so any IOException
 * from the API reaches the caller.
 */
package kr.co.lantadex.data.repository.log

import kr.co.lantadex.data.remote.ActivityLogApi
import kr.co.lantadex.data.retrofit.PagedResponse
import kr.co.lantadex.domain.entity.renewal.Renewal
import kr.co.lantadex.domain.ad.log.LogRepository
import java.io.IOException

/**
 * [LogRepository]의 구현
 */
class LogRepositoryImpl(private val source: ActivityLogApi) : LogRepository {
    @Throws(IOException::class)
    override fun list(page: Int): PagedResponse<Renewal> {
        return source.list(page)
    }

    @Throws(IOException::class)
    override fun get(id: Long): Renewal? {
        return source[id]
    }

    @Throws(IOException::class)
    override fun viewLogs(id: Long): Boolean {
        return source.viewLogs(id)
    }
}
