/*
 * Reads and replaces the caller's notification settings with two Retrofit calls on the same path.
 */
package kr.co.lantadex.data.retrofit.service.community

import kr.co.lantadex.data.retrofit.community.CommunityApiResponse
import okhttp3.RequestBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.PUT

interface NotificationSettingService {
    /**
     * The RequestBody goes out unchanged, so its media type and bytes come entirely from the
     * caller.
     */
    @PUT("notification_settings/me")
    fun update(@Body requestBody: RequestBody): Call<CommunityApiResponse>

    @GET("notification_settings/me")
    fun get(): Call<CommunityApiResponse>
}
