/*
 * Searches posts by keyword with an optional job category filter and cursor paging. Every
 * parameter is nullable, and null ones are left out of the query. The leading slash resolves from
 * the host root.
 */
package kr.co.lantadex.data.retrofit.service.community

import kr.co.lantadex.data.retrofit.community.CommunityApiResponse
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Query

interface PostSearchService {
    
    @GET("/posts/search")
    fun list(
        @Query("keyword") keyword: String?,
        @Query("job_categories[]") jobCategories: List<Long>?,
        @Query("per") per: Int?,
        @Query("start_cursor") startCursor: String?,
        @Query("end_cursor") endCursor: String?
    ): Call<CommunityApiResponse>
}
