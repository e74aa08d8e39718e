/*
 * Unread counter for the job_offer_message section, read by toEntity.
 */
package kr.co.lantadex.data.entity.test.api.response

import com.google.gson.annotations.SerializedName

data class JobOfferMessageResponse(
    @SerializedName("unread")
    val unread: Int
)
