/*
 * Fetches a profile looked up by post id or comment id. Either id may be null and is then dropped
 * from the query.
 */
package kr.co.lantadex.data.retrofit.service.community

import kr.co.lantadex.data.retrofit.community.CommunityApiResponse
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Query

interface ProfileService {
    
    @GET("/profiles")
    fun get(@Query("post_id") postId: Long?, @Query("comment_id") commentId: Long?): Call<CommunityApiResponse>
}
