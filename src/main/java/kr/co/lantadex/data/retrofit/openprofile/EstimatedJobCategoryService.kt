/*
 * Retrofit endpoint that lists estimated job categories, with no parameters.
 */
package kr.co.lantadex.data.retrofit.openprofile

import kr.co.lantadex.data.retrofit.Response

import retrofit2.Call
import retrofit2.http.GET

interface EstimatedJobCategoryService {
    @GET("open_profiles/job_offer_reports/estimated_job_categories.json")
    fun list(): Call<Response>
}
