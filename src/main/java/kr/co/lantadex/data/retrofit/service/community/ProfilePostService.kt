/*
 * Cursor-pages the posts of a profile looked up by post id or comment id, optionally within one
 * community, and counts those posts.
 */
package kr.co.lantadex.data.retrofit.service.community

import kr.co.lantadex.data.retrofit.community.CommunityApiResponse
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Query

interface ProfilePostService {

    /**
     * Every parameter is nullable, and null ones are omitted from the query.
     */
    @GET("/profiles/posts")
    fun list(
        @Query("post_id") postId: Long?,
        @Query("comment_id") commentId: Long?,
        @Query("community_id") communityId: Long?,
        @Query("start_cursor") startCursor: String?,
        @Query("end_cursor") endCursor: String?,
        @Query("per") per: Int?
    ): Call<CommunityApiResponse>

    /**
     * Takes the same post and comment pair as list, without community or paging.
     */
    @GET("/profiles/posts_count")
    fun count(@Query("post_id") postId: Long?, @Query("comment_id") commentId: Long?): Call<CommunityApiResponse>
}
