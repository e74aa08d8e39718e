/*
 * Submits a vote to a poll and reads a poll back.
 */
package kr.co.lantadex.data.retrofit.service.community

import kr.co.lantadex.data.entity.community.api.request.PollChoiceIdsRequest
import kr.co.lantadex.data.retrofit.community.CommunityApiResponse
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface PollService {

    /**
     * The chosen ids travel in the request body, serialized by the Retrofit converter.
     */
    @POST("polls/{pollId}/choice")
    fun choice(@Path("pollId") pollId: Long, @Body request: PollChoiceIdsRequest): Call<CommunityApiResponse>

    /**
     * with_result is always sent, as true or false, because the Boolean is non-null.
     */
    @GET("polls/{pollId}")
    fun get(@Path("pollId") pollId: Long, @Query("with_result") result: Boolean): Call<CommunityApiResponse>
}
