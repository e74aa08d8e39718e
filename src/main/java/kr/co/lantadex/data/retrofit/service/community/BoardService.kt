/*
 * Lists a community's boards through one Retrofit GET, returning a Call that sends nothing until
 * executed or enqueued.
 */
package kr.co.lantadex.data.retrofit.service.community

import kr.co.lantadex.data.retrofit.community.CommunityApiResponse
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Path

interface BoardService {

    @GET("communities/{communityId}/boards")
    fun list(@Path("communityId") communityId: Long): Call<CommunityApiResponse>
}
