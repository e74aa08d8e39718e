/*
 * Declares one parameterless GET, returning an unsent Call for the insights_communities list.
 */
package kr.co.lantadex.data.retrofit.service.community

import kr.co.lantadex.data.retrofit.community.CommunityApiResponse
import retrofit2.Call
import retrofit2.http.GET

interface InsightsCommunityService {

    @GET("insights_communities")
    fun list(): Call<CommunityApiResponse>
}
