/*
 * Declares two parameterless GETs from the host root: the full ranking list and the caller's own
 * ranking.
 */
package kr.co.lantadex.data.retrofit.service.community

import kr.co.lantadex.data.retrofit.community.CommunityApiResponse
import retrofit2.Call
import retrofit2.http.GET

interface RankingService {

    @GET("/rankings")
    fun list(): Call<CommunityApiResponse>

    @GET("/rankings/me")
    fun me(): Call<CommunityApiResponse>
}
