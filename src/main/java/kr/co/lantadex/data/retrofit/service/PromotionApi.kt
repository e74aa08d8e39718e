/*
 * Exposes the promotions list as an RxJava 1 Observable, so the request runs when something
 * subscribes.
 */
package kr.co.lantadex.data.retrofit.service

import kr.co.lantadex.data.retrofit.Response
import retrofit2.http.GET
import rx.Observable

interface PromotionApi {

    @GET("promotions.json")
    fun promotions(): Observable<Response>

}
