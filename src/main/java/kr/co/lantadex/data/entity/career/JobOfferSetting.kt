package kr.co.lantadex.data.entity.career

import com.google.gson.annotations.SerializedName
import java.util.Date

/**
 * 인재 서칭 오퍼 수신 설정 여부
 */
data class JobOfferSetting(
    @SerializedName("job_offer_push")
    val jobOfferPush: Boolean?,
    @SerializedName("job_offer_sms")
    val jobOfferSms: Boolean?,
    @SerializedName("job_offer_email")
    val jobOfferEmail: Boolean?,
    @SerializedName("created_at")
    val createdAt: Date? = null,
    @SerializedName("updated_at")
    val updatedAt: Date? = null
)
