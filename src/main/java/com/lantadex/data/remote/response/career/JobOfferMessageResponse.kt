/*
 * Holds the unread count of the dashboard's job_offer_message object, which is copied into
 * JobOfferMessage.
 */
package com.lantadex.data.remote.response.career

import com.google.gson.annotations.SerializedName

data class JobOfferMessageResponse(
    @SerializedName("unread")
    val unread: Int
)
