/*
 * Wraps a JSON body whose profile sits under the open_profile key; that inner object decodes as
 * ProfileResponse.
 */
package com.lantadex.data.remote.response.profile

import com.google.gson.annotations.SerializedName

data class OpenProfileResponse(
    @SerializedName("open_profile")
    val openProfile: ProfileResponse,
)
