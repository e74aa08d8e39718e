/*
 * Reads and updates the caller's nickname.
 */
package kr.co.lantadex.data.retrofit.service.community

import kr.co.lantadex.data.retrofit.community.CommunityApiResponse
import okhttp3.RequestBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.PUT

interface NicknameService {

    /**
     * The prebuilt OkHttp RequestBody bypasses the converter, so the caller sets content and media
     * type. The path is root-relative.
     */
    @PUT("/nicknames/me")
    fun update(@Body body: RequestBody): Call<CommunityApiResponse>

    @GET("nicknames/me")
    fun me(): Call<CommunityApiResponse>

}
