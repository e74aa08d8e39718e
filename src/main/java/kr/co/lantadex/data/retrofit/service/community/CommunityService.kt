/*
 * Retrofit calls that list communities, fetch previews, request a new community, log a visit and
 * read one community.
 */
package kr.co.lantadex.data.retrofit.service.community

import kr.co.lantadex.data.helper.community.request.CommunityOpeningRequest
import kr.co.lantadex.data.retrofit.community.CommunityApiResponse
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface CommunityService {
    /**
     * Either filter may be null, which removes it from the query.
     */
    @GET("communities")
    fun list(
        @Query("status") status: String?,
        @Query("job_categories[]") jobCategories: List<Long>?,
    ): Call<CommunityApiResponse>

    /**
     * jobCategories is non-null, but an empty list still adds no job_categories[] entries, while
     * count is always sent. The leading slash resolves from the host root.
     */
    @GET("/communities/previews")
    fun previews(
        @Query("community_type") communityType: String?,
        @Query("job_categories[]") jobCategories: List<Long>,
        @Query("count") count: Long,
    ): Call<CommunityApiResponse>

    @POST("/communities/requests")
    fun request(@Body request: CommunityOpeningRequest): Call<CommunityApiResponse>

    /**
     * A body-less POST where the path id alone identifies the visit.
     */
    @POST("/communities/{communityId}/visit_logs")
    fun reportVisitLogs(@Path("communityId") communityId: Long): Call<CommunityApiResponse>

    @GET("communities/{communityId}")
    fun get(@Path("communityId") communityId: Long): Call<CommunityApiResponse>

}
