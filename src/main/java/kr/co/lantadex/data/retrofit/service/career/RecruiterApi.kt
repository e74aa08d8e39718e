/*
 * Fetches the current recruiter record as an Observable that runs the request on subscription.
 */
package kr.co.lantadex.data.retrofit.service.career

import kr.co.lantadex.data.entity.career.response.GetRecruiterResponse
import retrofit2.http.GET
import rx.Observable

interface RecruiterApi {

    @GET("recruiters/me")
    fun get(): Observable<GetRecruiterResponse>

}
