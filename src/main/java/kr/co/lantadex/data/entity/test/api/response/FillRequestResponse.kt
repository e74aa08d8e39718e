/*
 * Counters for the fill_request JSON section, both passed to FillRequest.
 */
package kr.co.lantadex.data.entity.test.api.response

import com.google.gson.annotations.SerializedName

data class FillRequestResponse(
    @SerializedName("accumulated")
    val accumulated: Int,
    @SerializedName("unread")
    val unread: Int
)
