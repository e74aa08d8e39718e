/*
 * Declares one GET endpoint, resolved against the Retrofit base URL, that fetches estimated job
 * categories as a Call.
 */
package kr.co.lantadex.data.retrofit.service

import kr.co.lantadex.data.retrofit.Response
import retrofit2.Call
import retrofit2.http.GET

interface EstimatedJobCategoryApi {
    @GET("user/estimated_job_categories.json")
    fun jobCategories(): Call<Response>
}
