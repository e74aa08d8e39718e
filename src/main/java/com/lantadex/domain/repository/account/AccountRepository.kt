/*
 * Reads the account's Profile, which may be null, and may throw IOException.
 */
package com.lantadex.domain.repository.account

import com.lantadex.domain.entity.profile.Profile
import java.io.IOException

interface AccountRepository {
    @Throws(IOException::class)
    fun get(): Profile?
}
