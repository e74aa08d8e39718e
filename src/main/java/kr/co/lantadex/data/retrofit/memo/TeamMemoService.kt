/*
 * Retrofit endpoint that pages through the memos of one book in one team using start and end
 * cursors. It returns an unexecuted Call of the shared Response, which the caller runs or
 * enqueues.
 */
package kr.co.lantadex.data.retrofit.memo

import kr.co.lantadex.data.retrofit.Response

import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

interface TeamMemoService {

    /**
     * Null cursors and a null per are dropped from the query.
     */
    @GET("teams/{team_id}/books/{book_id}/memos.json")
    fun list(
            @Path("team_id") teamId: Long,
            @Path("book_id") bookId: Long,
            @Query("start_cursor") startCursor: String?,
            @Query("end_cursor") endCursor: String?,
            @Query("per") per: Int?
    ): Call<Response>

}
