/*
 * Gson shape of the dashboard JSON, binding four nested sections to their snake_case keys.
 */
package kr.co.lantadex.data.entity.test.api.response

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
