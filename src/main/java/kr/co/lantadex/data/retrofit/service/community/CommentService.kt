/*
 * Retrofit endpoints for comments. Comments are listed and created under a post, and read, edited
 * or deleted by comment id; reactions and reports are also sent by comment id. Every method
 * returns an unsent Call of CommunityApiResponse, and a Call can run only once, so a retry needs
 * clone().
 */
package kr.co.lantadex.data.retrofit.service.community

import kr.co.lantadex.data.entity.community.api.request.CommentCreateRequest
import kr.co.lantadex.data.entity.community.api.request.CommentReportsRequest
import kr.co.lantadex.data.entity.community.api.request.CommentUpdateRequest
import kr.co.lantadex.data.entity.community.api.request.ReactionRequest
import kr.co.lantadex.data.retrofit.community.CommunityApiResponse
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

interface CommentService {
    
    /**
     * Cursor paging where any null per, start_cursor or end_cursor is left out of the query, so
     * passing all three null sends only the post path.
     */
    @GET("posts/{postId}/comments")
    fun list(
        @Path("postId") postId : Long,
        @Query("per") per : Int?,
        @Query("start_cursor") startCursor : String?,
        @Query("end_cursor") endCursor : String?,
    ) : Call<CommunityApiResponse>

    /**
     * The request object is serialized into the body by the converter registered on the Retrofit
     * instance.
     */
    @POST("posts/{postId}/comments")
    fun create(@Path(value = "postId") postId : Long, @Body request: CommentCreateRequest) : Call<CommunityApiResponse>

    @GET("comments/{commentId}")
    fun get(@Path(value = "commentId") commentId: Long) : Call<CommunityApiResponse>

    @PUT("comments/{commentId}")
    fun update(@Path(value = "commentId") commentId: Long, @Body request: CommentUpdateRequest) : Call<CommunityApiResponse>

    @DELETE("comments/{commentId}")
    fun delete(@Path(value = "commentId") commentId: Long) : Call<CommunityApiResponse>

    /**
     * The leading slash resolves against the host root, dropping any path segments of the base
     * URL, unlike the relative paths above.
     */
    @PUT("/comments/{commentId}/reactions")
    fun reactions(@Path(value = "commentId") commentId: Long, @Body request: ReactionRequest) : Call<CommunityApiResponse>

    /**
     * Same root-relative resolution as reactions.
     */
    @POST("/comments/{commentId}/reports")
    fun reports(@Path(value = "commentId") commentId: Long, @Body request: CommentReportsRequest) : Call<CommunityApiResponse>

}
