/*
 * Reads and replaces the caller's content visibility settings. set sends the whole request as a
 * PUT body and get takes no arguments. Both paths resolve from the host root because of the
 * leading slash.
 */
package kr.co.lantadex.data.retrofit.service.community

import kr.co.lantadex.data.entity.community.api.request.ContentVisibilitySettingRequest
import kr.co.lantadex.data.retrofit.community.CommunityApiResponse
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.PUT

interface ContentVisibilityService {
    @PUT("/content_visibility_settings/me")
    fun set(@Body request: ContentVisibilitySettingRequest): Call<CommunityApiResponse>

    @GET("/content_visibility_settings/me")
    fun get(): Call<CommunityApiResponse>
}
