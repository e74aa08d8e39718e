/*
 * A Parcelable payload that writes "campaign" only when it is non-null, so it can be passed in a
 * Bundle.
 */
package kr.co.lantadex.data.entity.log

import kotlinx.parcelize.Parcelize

@Parcelize
data class CampaignPayload(
    private val campaign: String?
) : ParcelablePayload {
    override fun parameterize(params: MutableMap<String, Any>) {
        campaign?.let { params["campaign"] = it }
    }
}
