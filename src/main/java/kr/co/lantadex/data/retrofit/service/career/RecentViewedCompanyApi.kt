/*
 * Lists the recently viewed companies for the profile under open_profiles/me. The call takes no
 * paging parameters.
 */
package kr.co.lantadex.data.retrofit.service.career

import kr.co.lantadex.data.retrofit.career.CareerApiResponse
import retrofit2.Call
import retrofit2.http.GET

interface RecentViewedCompanyApi {

    // 최근 본 회사
    @GET("open_profiles/me/recent_viewed_companies")
    fun list() : Call<CareerApiResponse>

}
