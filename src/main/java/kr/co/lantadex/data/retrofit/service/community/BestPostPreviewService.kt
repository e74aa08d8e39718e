/*
 * Fetches best-post previews, optionally filtered by job categories.
 */
package kr.co.lantadex.data.retrofit.service.community

import kr.co.lantadex.data.retrofit.community.CommunityApiResponse
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Query

interface BestPostPreviewService {

    /**
     * A null list drops the filter. Otherwise each id repeats the key, as
     * job_categories[]=1&job_categories[]=2.
     */
    @GET("best_posts/previews")
    fun list(
        @Query("job_categories[]") jobCategories: List<Long>?
    ): Call<CommunityApiResponse>
}
