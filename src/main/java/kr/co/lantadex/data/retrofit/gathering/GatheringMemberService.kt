/*
 * Retrofit endpoints for a gathering's members, keyed by gathering id and, where needed, member
 * id. Every call returns the shared Response as an RxJava Observable.
 */
package kr.co.lantadex.data.retrofit.gathering

import kr.co.lantadex.data.retrofit.Response

import okhttp3.RequestBody

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path

import rx.Observable

interface GatheringMemberService {
    @GET("gatherings/{id}/members/me.json")
    fun me(@Path("id") gatheringId: Long): Observable<Response>

    /**
     * The RequestBody is sent as built, so the caller sets its content type and encoding.
     */
    @POST("gatherings/{id}/members.json")
    fun members(@Path("id") gatheringId: Long, @Body body: RequestBody): Observable<Response>

    @POST("gatherings/{id}/members/{member_id}/delegate.json")
    fun delegate(@Path("id") gatheringId: Long, @Path("member_id") memberId: Long): Observable<Response>

    /**
     * The Kotlin name banish maps to the expell path segment, so search by the path string when
     * matching this call to server logs.
     */
    @PUT("gatherings/{id}/members/{member_id}/expell.json")
    fun banish(@Path("id") gatheringId: Long, @Path("member_id") memberId: Long): Observable<Response>
}
