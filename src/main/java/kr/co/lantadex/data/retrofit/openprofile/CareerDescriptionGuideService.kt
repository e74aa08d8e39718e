/*
 * Retrofit endpoint that fetches the career description guide for one job category id.
 */
package kr.co.lantadex.data.retrofit.openprofile

import kr.co.lantadex.data.retrofit.Response

import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Path

interface CareerDescriptionGuideService {
    @GET("open_profiles/career_description_guides/{job_category_id}.json")
    fun get(@Path("job_category_id") jobCategoryId: Long): Call<Response>
}
