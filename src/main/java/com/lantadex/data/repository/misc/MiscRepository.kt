/*
 * Provides the account profile to the domain by forwarding to the remote source and keeping its
 * nullable result.
 */
package com.lantadex.data.repository.misc

import com.lantadex.data.remote.MiscRemoteSource
import com.lantadex.domain.entity.profile.Profile
import com.lantadex.domain.repository.account.AccountRepository
import java.io.IOException

class MiscRepository(
    private val source: MiscRemoteSource
) : AccountRepository {
    @Throws(IOException::class)
    override fun get(): Profile? {
        // A null profile is returned as is rather than turned into an error, so callers must
        // handle it.
        return source.get()
    }
}
