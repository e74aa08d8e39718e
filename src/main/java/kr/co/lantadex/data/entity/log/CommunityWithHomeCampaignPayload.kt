/*
 * A Parcelable payload that writes "withHomeCampaign" only when the value is non-null. Otherwise
 * the parameter map is left unchanged.
 */
package kr.co.lantadex.data.entity.log

import kotlinx.parcelize.Parcelize

@Parcelize
data class CommunityWithHomeCampaignPayload(
    private val withHomeCampaign: String?
) : ParcelablePayload {
    override fun parameterize(params: MutableMap<String, Any>) {
        withHomeCampaign?.let { params["withHomeCampaign"] = it }
    }
}
