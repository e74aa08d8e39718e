/*
 * Fetches the dashboard for the profile under open_profiles/me as one Call with no parameters.
 */
package kr.co.lantadex.data.retrofit.service.career

import kr.co.lantadex.data.retrofit.career.CareerApiResponse
import retrofit2.Call
import retrofit2.http.GET

interface DashboardApi {

    // 대시보드 정보 조회
    @GET("open_profiles/me/dashboard")
    fun get() : Call<CareerApiResponse>

}
