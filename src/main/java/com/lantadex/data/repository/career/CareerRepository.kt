/*
 * Serves the domain's dashboard source by passing each call straight to the remote source.
 */
package com.lantadex.data.repository.career

import com.lantadex.data.remote.CareerRemoteSource
import com.lantadex.domain.entity.career.Dashboard
import com.lantadex.domain.repository.career.CareerSource
import java.io.IOException

class CareerRepository(
    private val source: CareerRemoteSource
) : CareerSource {
    @Throws(IOException::class)
    override fun get(): Dashboard {
        // Any IOException from the remote call reaches the caller unchanged.
        return source.get()
    }
}
