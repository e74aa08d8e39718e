/*
 * Declares a remote fetch of a profile, which may return null or fail with IOException.
 */
package com.lantadex.data.remote

import com.lantadex.domain.entity.profile.Profile
import java.io.IOException

interface MiscRemoteSource {
    @Throws(IOException::class)
    fun get(): Profile?
}
