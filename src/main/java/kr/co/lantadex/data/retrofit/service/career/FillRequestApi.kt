package kr.co.lantadex.data.retrofit.service.career

import kr.co.lantadex.data.retrofit.career.CareerApiResponse
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * page and per are non-null, so both are always sent, unlike the nullable paging arguments of the
 * other career APIs.
 */
interface FillRequestApi {

    // 받은 충원 요청 상세 조회
    @GET("received_fill_requests/{id}")
    fun get(
        @Path("id") id: Long
    ) : Call<CareerApiResponse>

    // 받은 충원 요청 목록
    @GET("received_fill_requests")
    fun list(
        @Query("page") page: Int,
        @Query("per") per: Int
    ) : Call<CareerApiResponse>

    // 받은 충원요청 열람 처리
    @POST("received_fill_requests/{id}/read")
    fun read(
        @Path("id") id: Long
    ) : Call<CareerApiResponse>

}
