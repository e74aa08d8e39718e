package kr.co.lantadex.data.retrofit.survey2

import kr.co.lantadex.data.entity.survey.api.response.SurveyItemResponse
import kr.co.lantadex.data.retrofit.survey.SurveyApiResponse

import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Query

interface SurveyService {
    /**
     * Same paging as the memo list: null cursors and a null per are left out.
     */
    @GET("surveys")
    fun list(
            @Query("status") status: String,
            @Query("per") per: Int?,
            @Query("start_cursor") startCursor: String?,
            @Query("end_cursor") endCursor: String?
    ): Call<SurveyApiResponse<List<SurveyItemResponse>>>
}
