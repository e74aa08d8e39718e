/*
 * Retrofit endpoints for renewals: a paged list, a single entry by user id, and a POST with no
 * body that logs a view for that user.
 */
package kr.co.lantadex.data.retrofit.renewal

import kr.co.lantadex.data.retrofit.Response

import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface RenewalService {
    @GET("live2s/renewals")
    fun list(@Query("page") page: Int): Call<Response>

    @GET("live2s/renewals/{userId}")
    fun get(@Path("userId") userId: Long): Call<Response>

    @POST("live2s/renewals/{userId}/view_logs")
    fun viewLogs(@Path("userId") userId: Long): Call<Response>
}
