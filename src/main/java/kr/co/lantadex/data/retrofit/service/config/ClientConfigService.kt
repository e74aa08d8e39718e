/*
 * Fetches the Android client config JSON, parsed into the general Response type rather than
 * CommunityApiResponse.
 */
package kr.co.lantadex.data.retrofit.service.config

import kr.co.lantadex.data.retrofit.Response
import retrofit2.Call
import retrofit2.http.GET

interface ClientConfigService {

    @GET("support/client_config/android.json")
    fun get(): Call<Response>
}
