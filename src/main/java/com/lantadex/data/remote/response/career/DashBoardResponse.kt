/*
 * Holds the four sections of the career dashboard JSON. Gson fills each property from the
 * snake_case key in its SerializedName, and CareerMapperKt converts the whole object with
 * toEntity.
 */
package com.lantadex.data.remote.response.career

import com.google.gson.annotations.SerializedName

data class DashBoardResponse(
    @SerializedName("job_offer")
    val jobOffer: JobOfferResponse,
    @SerializedName("job_offer_message")
    val jobOfferMessage: JobOfferMessageResponse,
    @SerializedName("fill_request")
    val fillRequest: FillRequestResponse,
    @SerializedName("profile_view")
    val profileView: ProfileViewResponse
)
