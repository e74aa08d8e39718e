/*
 * Holds the counts for the dashboard's job_offer object; unread is decoded here but dropped when
 * the mapper builds JobOffer.
 */
package com.lantadex.data.remote.response.career

import com.google.gson.annotations.SerializedName

data class JobOfferResponse(
    @SerializedName("accumulated")
    val accumulated: Int,
    @SerializedName("no_reply")
    val noReply: Int,
    @SerializedName("unread")
    val unread: Int,
)
