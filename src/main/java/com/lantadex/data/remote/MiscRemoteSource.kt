package com.lantadex.data.remote

import com.lantadex.domain.entity.a.Profile2
import java.io.IOException

/**
 * Declared to throw IOException so Java callers must handle it.
 */
interface MiscRemoteSource {
    @Throws(IOException::class)
    fun get(): Profile2
}
