/*
 * Puts the rank campaign name into log parameters when it is non-null; being a plain Payload, it
 * adds no base community parameters.
 */
package kr.co.lantadex.data.entity.log.community

import kr.co.lantadex.data.entity.log.Payload

class CommunityRankCampaignPayload(
    private val campaign: String?,
) : Payload {
    override fun parameterize(params: MutableMap<String, Any>) {
        campaign?.let {
            params["rank_campaign"] = it
        }
    }
}
