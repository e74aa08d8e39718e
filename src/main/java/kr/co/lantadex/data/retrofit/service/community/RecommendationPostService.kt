/*
 * Cursor-pages recommended posts for job categories. Each id becomes its own job_categories[]
 * entry, so an empty list sends none.
 */
package kr.co.lantadex.data.retrofit.service.community

import kr.co.lantadex.data.retrofit.community.CommunityApiResponse
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Query

interface RecommendationPostService {

    @GET("/recommendation_posts")
    fun list(
        @Query("job_categories[]") jobCategories: List<Long>,
        @Query("per") per : Int?,
        @Query("start_cursor") startCursor: String?,
        @Query("end_cursor") endCursor: String?
    ): Call<CommunityApiResponse>
}
