/*
 * Cursor-pages the caller's own comments and the comments they reacted to.
 */
package kr.co.lantadex.data.retrofit.service.community

import kr.co.lantadex.data.retrofit.community.CommunityApiResponse
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Query

interface MyCommentService {

    /**
     * profile_visibility is passed through as a raw string. A null value is omitted, as are null
     * cursors and per.
     */
    @GET("comments/me")
    fun list(@Query("profile_visibility")profileVisibility:String?,
             @Query("start_cursor") startCursor: String?,
             @Query("end_cursor") endCursor: String?,
             @Query("per") per: Int?):
            Call<CommunityApiResponse>

    /**
     * Same cursor paging as list, but without a visibility filter.
     */
    @GET("comments/reactions/me")
    fun reactions(@Query("start_cursor") startCursor: String?,
             @Query("end_cursor") endCursor: String?,
             @Query("per") per: Int?):
            Call<CommunityApiResponse>
}
