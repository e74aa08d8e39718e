/*
 * Retrofit endpoint for a shortened job offer report; campaign is a non-null String, so it is sent
 * on every call.
 */
package kr.co.lantadex.data.retrofit.openprofile

import kr.co.lantadex.data.retrofit.Response

import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

interface JobOfferReportService {
    @GET("open_profiles/{open_profile_id}/job_offer_reports/shortened.json")
    fun get(@Path("open_profile_id") openProfileId: Long, @Query("campaign") campaign: String): Call<Response>
}
