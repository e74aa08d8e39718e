/*
 * Retrofit call that fetches the "me" open profile with a GET on open_profiles/me.json.
 */
package com.lantadex.data.remote.api.profile

import com.lantadex.data.remote.response.RememberResponse
import com.lantadex.data.remote.response.profile.OpenProfileResponse
import retrofit2.Call
import retrofit2.http.GET

interface ProfileApi {

    @GET("open_profiles/me.json")
    fun me(): Call<RememberResponse<OpenProfileResponse>>
}
