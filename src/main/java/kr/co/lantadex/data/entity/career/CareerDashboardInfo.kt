/*
 * Gson model grouping five career dashboard sections, each mapped from its snake_case JSON key to
 * a typed info object.
 */
package kr.co.lantadex.data.entity.career

import com.google.gson.annotations.SerializedName

data class CareerDashboardInfo (
    @SerializedName("job_offer") val jobOffer: JobOfferInfo,
    @SerializedName("job_offer_message") val jobOfferMessage: JobOfferMessageInfo,
    @SerializedName("fill_request") val fillRequest: FillRequestInfo,
    @SerializedName("profile_view") val profileView: ProfileViewInfo,
    @SerializedName("application") val application: ApplicationInfo,
)
