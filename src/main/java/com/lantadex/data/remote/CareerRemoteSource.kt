/*
 * Declares the remote call that fetches dashboard data, which may fail with IOException.
 */
package com.lantadex.data.remote

import com.lantadex.domain.entity.career.Dashboard
import java.io.IOException

interface CareerRemoteSource {
    /**
     * 대시보드 정보를 가져온다.
     */
    @Throws(IOException::class)
    fun get(): Dashboard
}
