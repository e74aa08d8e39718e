/*
 * Fetches the "me" open profile and maps it with ProfileMapper. It returns null when the body is
 * missing or holds no open profile. When the envelope reports failure it throws a
 * ResultStatusException with the body's message, and on HTTP failure it throws a network
 * RuntimeException.
 */
package com.lantadex.data.remote.repository.profile

import com.lantadex.data.remote.MiscRemoteSource
import com.lantadex.data.remote.api.profile.ProfileApi
import com.lantadex.data.remote.response.isSuccess
import com.lantadex.data.remote.response.profile.ProfileMapper
import com.lantadex.domain.entity.profile.Profile
import com.lantadex.domain.exception.ResultStatus
import com.lantadex.domain.exception.ResultStatusException

class ProfileDataSource(private val api: ProfileApi) : MiscRemoteSource {
    override fun get(): Profile? {
        val res = api.me().execute()
        if (res.isSuccessful) {
            res.body()?.let {
                if (it.isSuccess()) {
                    return it.data?.openProfile?.let { data ->
                        ProfileMapper.toEntity(data)
                    }
                } else {
                    throw ResultStatusException(ResultStatus.ResultStatusErrorMessage(it.message))
                }
            }
        } else {
            throw RuntimeException("Network Exception")
        }
        // This is reached only when a successful response has no body.
        return null
    }
}
