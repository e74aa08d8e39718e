/*
 * Lists a community's best posts through one Retrofit GET, with the community id encoded into the
 * path.
 */
package kr.co.lantadex.data.retrofit.service.community

import kr.co.lantadex.data.retrofit.community.CommunityApiResponse
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Path

interface BestPostService {

    @GET("communities/{communityId}/best_posts")
    fun list(@Path("communityId")communityId: Long): Call<CommunityApiResponse>
}
