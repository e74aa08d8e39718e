package kr.co.lantadex.data.retrofit.service.career

import kr.co.lantadex.data.retrofit.career.CareerApiResponse
import retrofit2.Call
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Null cursors and a null per are dropped from the query.
 * send posts value as a form field, which Retrofit percent-encodes.
 */
interface JobOfferMessageApi {

    // 받은 제안 채팅 메시지 전송
    @FormUrlEncoded
    @POST("received_job_offers/{jobOfferID}/messages")
    fun send(
        @Path("jobOfferID") jobOfferId: Long,
        @Field("value") value : String
    ) : Call<CareerApiResponse>

    // 받은 제안 채팅 메시지 수신
    @GET("received_job_offers/{jobOfferID}/messages")
    fun messages(
        @Path("jobOfferID") jobOfferId: Long,
        @Query("per") per: Int?,
        @Query("start_cursor") startCursor: String?,
        @Query("end_cursor") endCursor: String?
    ) : Call<CareerApiResponse>

    // 받은 제안에 대한 채팅 미확인 카운트
    @GET("received_job_offers/messages.count")
    fun count() : Call<CareerApiResponse>

    // 받은 제안 채팅 목록
    @GET("received_job_offers/preview_messages")
    fun previews(
        @Query("per") per: Int?,
        @Query("start_cursor") startCursor: String?,
        @Query("end_cursor") endCursor: String?,
        @Query("read_status") readStatus: String?
    ) : Call<CareerApiResponse>

}
