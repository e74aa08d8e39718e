/*
 * Retrofit calls to join or leave a community, page its member list and fetch the caller's own
 * membership. join and leave are body-less POSTs keyed only by the path id.
 */
package kr.co.lantadex.data.retrofit.service.community

import kr.co.lantadex.data.retrofit.community.CommunityApiResponse
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface CommunityMembershipService {

    @POST("communities/{communityId}/join")
    fun join(@Path("communityId") communityId: Long): Call<CommunityApiResponse>

    @POST("communities/{communityId}/leave")
    fun leave(@Path("communityId") communityId: Long): Call<CommunityApiResponse>

    /**
     * Cursors come before per here, the reverse of CommentService.list, so named arguments keep
     * the order straight.
     */
    @GET("communities/{communityId}/members")
    fun list(
        @Path("communityId") communityId: Long,
        @Query("start_cursor") startCursor: String?,
        @Query("end_cursor") endCursor: String?,
        @Query("per") per: Int?
    ): Call<CommunityApiResponse>

    @GET("communities/{communityId}/members/me")
    fun me(@Path("communityId") communityId: Long): Call<CommunityApiResponse>
}
