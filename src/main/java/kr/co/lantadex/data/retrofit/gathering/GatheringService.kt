/*
 * Retrofit endpoints for gatherings: listing, reading, creating, updating, deleting, leaving, and
 * exporting member data to mybook. Most calls return the shared Response as an RxJava Observable;
 * exportMembersToMyBook is the only one that returns a Retrofit Call with a typed body.
 */
package kr.co.lantadex.data.retrofit.gathering

import java.util.HashMap

import kr.co.lantadex.data.retrofit.Response

import com.google.gson.JsonElement
import com.lantadex.data.remote.response.RememberResponse

import retrofit2.Call
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap

import rx.Observable

interface GatheringService {
    @GET("gatherings.json")
    fun list(): Observable<Response>

    /**
     * Overload of list that adds paging; page and per are plain Ints, so both are always sent.
     */
    @GET("gatherings.json")
    fun list(@Query("page") page: Int, @Query("per") per: Int): Observable<Response>

    @GET("gatherings/{id}.json")
    fun get(@Path("id") gatheringId: Long): Observable<Response>

    /**
     * QueryMap puts the fields into the URL query string, not a request body, and Retrofit rejects
     * a null key or value in the map.
     */
    @POST("gatherings.json")
    fun create(@QueryMap fields: HashMap<String, Any>): Observable<Response>

    @PUT("gatherings/{id}.json")
    fun update(@Path("id") gatheringId: Long, @QueryMap fields: HashMap<String, Any>): Observable<Response>

    @DELETE("gatherings/{id}.json")
    fun delete(@Path("id") gatheringId: Long): Observable<Response>

    /**
     * Unlike its neighbours, this path has no .json suffix and yields a Call of RememberResponse
     * wrapping a raw JsonElement, which the caller must parse.
     */
    @POST("gatherings/{id}/members/stacks/export/mybook")
    fun exportMembersToMyBook(@Path("id") gatheringId: Long): Call<RememberResponse<JsonElement>>

    @POST("gatherings/{id}/members/{member_id}/stacks/export/mybook")
    fun exportToMyBook(@Path("id") gatheringId: Long, @Path("member_id") memberId: Long): Observable<Response>

    @POST("gatherings/{id}/members/me/leave.json")
    fun leave(@Path("id") gatheringId: Long): Observable<Response>
}
