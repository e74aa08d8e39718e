/*
 * Holds the two counts of the dashboard's fill_request object, which are copied unchanged into
 * FillRequest.
 */
package com.lantadex.data.remote.response.career

import com.google.gson.annotations.SerializedName

data class FillRequestResponse(
    @SerializedName("accumulated")
    val accumulated: Int,
    @SerializedName("unread")
    val unread: Int
)
