/*
 * Declares one GET endpoint for the estimated position group. Nothing is sent until the returned
 * Call is executed or enqueued.
 */
package kr.co.lantadex.data.retrofit.service

import kr.co.lantadex.data.retrofit.Response
import retrofit2.Call
import retrofit2.http.GET

interface EstimatedPositionGroupApi {
    @GET("user/estimated_position_group")
    fun get():Call<Response>
}
