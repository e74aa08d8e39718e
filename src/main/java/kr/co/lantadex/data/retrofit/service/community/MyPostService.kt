/*
 * Cursor-pages the caller's own posts and the posts they reacted to.
 */
package kr.co.lantadex.data.retrofit.service.community

import kr.co.lantadex.data.retrofit.community.CommunityApiResponse
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Query

interface MyPostService {

    /**
     * profile_visibility is sent as a raw string. Any null argument, including cursors and per, is
     * left out of the query.
     */
    @GET("posts/me")
    fun list(@Query("profile_visibility")profileVisibility:String?,
             @Query("start_cursor") startCursor: String?,
             @Query("end_cursor") endCursor: String?,
             @Query("per") per: Int?):
            Call<CommunityApiResponse>

    /**
     * Same paging as list, with no visibility filter.
     */
    @GET("posts/reactions/me")
    fun reactions(@Query("start_cursor") startCursor: String?,
             @Query("end_cursor") endCursor: String?,
             @Query("per") per: Int?):
            Call<CommunityApiResponse>
}
