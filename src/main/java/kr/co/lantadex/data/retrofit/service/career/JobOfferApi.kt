/*
 * Covers received job offers. list pages through them with start and end cursors, while get, read,
 * accept, refuse and the two PATCH calls act on one offer by its id. Calls marked FormUrlEncoded
 * send their arguments as form fields, and Retrofit leaves out any field or query whose value is
 * null. setting and setSetting read and change the profile's offer notification flags under
 * open_profiles/me/setting, and requestMatchingReward posts a join date for one offer. Every
 * method returns a Call that does nothing until it is executed or enqueued.
 */
package kr.co.lantadex.data.retrofit.service.career

import kr.co.lantadex.data.retrofit.career.CareerApiResponse
import retrofit2.Call
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Every list argument has a null default, so a Kotlin call with no arguments sends a bare
 * received_job_offers request. accept and updateAcceptedContactInfo send the same three fields:
 * phone is required, and email and contact time are dropped when null. In setSetting each flag is
 * nullable, so a null flag is not sent at all.
 */
interface JobOfferApi {

    // 제안세부조회
    @GET("received_job_offers/{id}")
    fun get(
        @Path("id") id: Long
    ) : Call<CareerApiResponse>

    // 받은 제안 목록
    @GET("received_job_offers")
    fun list(
        @Query("start_cursor") startCursor: String? = null,
        @Query("end_cursor") endCursor: String? = null,
        @Query("per") per: Int? = null,
        @Query("job_offer_status") jobOfferStatus: String? = null,
        @Query("only_matching_reward_request_available") onlyMatchingRewardRequestAvailable: Boolean? = null
    ) : Call<CareerApiResponse>

    // 받은 제안 열람 확인
    @POST("received_job_offers/{id}/read")
    fun read(
        @Path("id") id: Long
    ) : Call<CareerApiResponse>

    // 받은 제안 수락
    @FormUrlEncoded
    @POST("received_job_offers/{id}/accept")
    fun accept(
        @Path("id") id: Long,
        @Field("phone") phone: String,
        @Field("email") email: String? = null,
        @Field("contact_available_time") contactAvailableTime: String? = null
    ) : Call<CareerApiResponse>

    // 받은 제안 거절
    @POST("received_job_offers/{id}/refuse")
    fun refuse(
        @Path("id") id: Long
    ) : Call<CareerApiResponse>

    // 받은 제안 미확인 카운트
    @GET("received_job_offers/unread.count")
    fun count() : Call<CareerApiResponse>

    // 제안 알림 설정 조회
    @GET("open_profiles/me/setting")
    fun setting() : Call<CareerApiResponse>

    // 제안 알림 설정
    @FormUrlEncoded
    @POST("open_profiles/me/setting")
    fun setSetting(
        @Field("job_offer_push") jobOfferPush: Boolean?,
        @Field("job_offer_sms") jobOfferSms: Boolean?,
        @Field("job_offer_email") jobOfferEmail: Boolean?
    ) : Call<CareerApiResponse>

    // 받은 제안 거절 사유 수정
    @FormUrlEncoded
    @PATCH("received_job_offers/{id}/refused_response")
    fun updateRefusalReason(
        @Path("id") id: Long,
        @Field("refusal_reason") refusalReason: String,
    ) : Call<CareerApiResponse>

    // 제안 수락 후 회신 기본 정보 수정
    @FormUrlEncoded
    @PATCH("received_job_offers/{id}/accepted_response")
    fun updateAcceptedContactInfo(
        @Path("id") id: Long,
        @Field("phone") phone: String,
        @Field("email") email: String? = null,
        @Field("contact_available_time") contactAvailableTime: String? = null
    ) : Call<CareerApiResponse>

    // 채용 성사 리워드 신청
    @FormUrlEncoded
    @POST("received_job_offers/{id}/matching_reward_requests")
    fun requestMatchingReward(
        @Path("id") id: Long,
        @Field("join_date") joinDate: String
    ) : Call<CareerApiResponse>
}
