/*
 * Retrofit endpoints for gathering invite codes. confirm reads the gathering behind a code and
 * join posts to it, each emitting the shared Response as an RxJava Observable.
 */
package kr.co.lantadex.data.retrofit.gathering

import kr.co.lantadex.data.retrofit.Response

import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

import rx.Observable

interface GatheringInviteService {
    @GET("gatherings/code/{invite_code}.json")
    fun confirm(@Path("invite_code") inviteCode: String): Observable<Response>

    @POST("gatherings/code/{invite_code}/join.json")
    fun join(@Path("invite_code") inviteCode: String): Observable<Response>
}
