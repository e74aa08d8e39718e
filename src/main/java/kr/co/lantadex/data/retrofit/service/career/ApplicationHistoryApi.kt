/*
 * Reads the application history for the profile under open_profiles/me. list pages through entries
 * filtered by status, and count calls the matching .count endpoint.
 */
package kr.co.lantadex.data.retrofit.service.career

import kr.co.lantadex.data.retrofit.career.CareerApiResponse
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * Each element of statuses is sent as its own statuses[] query value. A null per or page is left
 * out of the query.
 */
interface ApplicationHistoryApi {

    // 채용 공고 지원내역
    @GET("open_profiles/me/job_postings/application_histories")
    fun list(
        @Query("statuses[]") statuses: List<String>,
        @Query("per") per: Int?,
        @Query("page") page: Int?
    ) : Call<CareerApiResponse>


    // 채용 공고 지원 카운트
    @GET("open_profiles/me/job_postings/application_histories.count")
    fun count() : Call<CareerApiResponse>

}
