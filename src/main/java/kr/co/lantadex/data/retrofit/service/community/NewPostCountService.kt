/*
 * Declares one parameterless GET on posts/previews/new_post_count, returned as an unsent Call.
 */
package kr.co.lantadex.data.retrofit.service.community

import kr.co.lantadex.data.retrofit.community.CommunityApiResponse
import retrofit2.Call
import retrofit2.http.GET

interface NewPostCountService {

    @GET("posts/previews/new_post_count")
    fun list(): Call<CommunityApiResponse>
}
