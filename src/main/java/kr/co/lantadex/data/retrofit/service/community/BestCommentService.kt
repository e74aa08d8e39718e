/*
 * Declares one Retrofit GET for a post's best comments; the returned Call sends nothing until it
 * is executed or enqueued.
 */
package kr.co.lantadex.data.retrofit.service.community

import kr.co.lantadex.data.retrofit.community.CommunityApiResponse
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Path

interface BestCommentService {

    @GET("posts/{postId}/best_comments")
    fun list(@Path("postId") postId: Long): Call<CommunityApiResponse>
}
