/*
 * Handles recommended job postings. list fetches them by page and per, and each is left out of the
 * query when null. trace posts a RecommendationJobPostingTraceRequest as the body of a log call,
 * and the Retrofit instance's converter turns that body into bytes.
 */
package kr.co.lantadex.data.retrofit.service.career

import kr.co.lantadex.data.entity.career.request.RecommendationJobPostingTraceRequest
import kr.co.lantadex.data.retrofit.career.CareerApiResponse
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface RecommendationJobPostingApi {

    // 채용 공고 추천 목록
    @GET("job_postings/recommendations")
    fun list(
        @Query("per") per: Int?,
        @Query("page") page: Int?
    ) : Call<CareerApiResponse>

    // 채용 공고 추천 로그 전송
    @POST("job_postings/recommendations/trace_logs")
    fun trace(
        @Body request: RecommendationJobPostingTraceRequest
    ) : Call<CareerApiResponse>

}
