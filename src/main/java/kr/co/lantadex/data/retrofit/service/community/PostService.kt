/*
 * Retrofit endpoints for posts. Posts are created and edited as multipart forms, listed by board
 * or community, read, deleted, reacted to, reported and view-logged. Feed and unread lists
 * filtered by job categories are also fetched here. All methods return unsent Calls of
 * CommunityApiResponse.
 */
package kr.co.lantadex.data.retrofit.service.community

import kr.co.lantadex.data.entity.community.api.request.ReactionRequest
import kr.co.lantadex.data.helper.community.request.CategoryRequest
import kr.co.lantadex.data.retrofit.community.CommunityApiResponse
import okhttp3.MultipartBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.Query

interface PostService {

    @Multipart
    @POST("boards/{boardId}/posts")
    fun create(@Path("boardId") boardId: Long, @Part part: List<MultipartBody.Part>): Call<CommunityApiResponse>

    /**
     * Board listing where a null per or cursor is omitted from the query.
     */
    @GET("boards/{boardId}/posts")
    fun list(@Path(value = "boardId") boardId : Long,
             @Query("per") per : Int?,
             @Query("start_cursor") startCursor : String?,
             @Query("end_cursor") endCursor : String?
    ) : Call<CommunityApiResponse>

    /**
     * Both list overloads start with a Long. With a non-null Int for per, Kotlin picks this one,
     * since Int is more specific than Int?, so a nullable per is needed to reach the board
     * listing. per is always sent here.
     */
    @GET("posts")
    fun list(@Query("community_id") communityId : Long,
             @Query("per") per : Int,
             @Query("start_cursor") startCursor : String?,
             @Query("end_cursor") endCursor : String?) : Call<CommunityApiResponse>

    @GET("posts/{postId}")
    fun get(@Path(value = "postId") postId: Long) : Call<CommunityApiResponse>

    /**
     * Replaces a post with the same multipart parts as create.
     */
    @Multipart
    @PUT("posts/{postId}")
    fun update(@Path(value = "postId") postId: Long, @Part part: List<MultipartBody.Part>) : Call<CommunityApiResponse>

    @DELETE("posts/{postId}")
    fun delete(@Path(value = "postId") postId: Long) : Call<CommunityApiResponse>

    /**
     * Root-relative path, unlike reports and the other relative paths here.
     */
    @PUT("/posts/{postId}/reactions")
    fun reactions(@Path(value = "postId") postId: Long, @Body request: ReactionRequest) : Call<CommunityApiResponse>

    @POST("posts/{postId}/reports")
    fun reports(@Path("postId") postId : Long, @Body request : CategoryRequest) : Call<CommunityApiResponse>

    /**
     * A body-less POST where the path id alone records the view.
     */
    @POST("posts/{postId}/post_view_logs")
    fun reportViewLogs(@Path("postId") postId : Long) : Call<CommunityApiResponse>

    /**
     * The category list is required, but an empty list sends no job_categories[] entries. A null
     * per or cursor is omitted.
     */
    @GET("/posts/feeds")
    fun latestList(
        @Query("job_categories[]") jobCategories: List<Long>,
        @Query("per") per: Int?,
        @Query("start_cursor") startCursor: String?,
        @Query("end_cursor") endCursor: String?): Call<CommunityApiResponse>

    /**
     * The timestamp is always sent, as the decimal form of the Long the caller passes.
     */
    @GET("/posts/unread")
    fun unread(
        @Query("job_categories[]") jobCategories: List<Long>,
        @Query("last_visited_at_timestamp") lastVisitedAtTimestamp: Long): Call<CommunityApiResponse>
}
