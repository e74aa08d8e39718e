/*
 * Counters for the job_offer JSON section, mapped to the response fields by SerializedName.
 */
package kr.co.lantadex.data.entity.test.api.response

import com.google.gson.annotations.SerializedName

data class JobOfferResponse(
    @SerializedName("accumulated")
    val accumulated: Int,
    @SerializedName("no_reply")
    val noReply: Int,
    @SerializedName("unread")
    val unread: Int
)
