/*
 * Adds the main feed campaign name after the base community parameters, and leaves the key out
 * when the campaign is null.
 */
package kr.co.lantadex.data.entity.log.community

class CommunityMainFeedCampaignPayload(
    private val campaign: String?,
) : BaseCommunityPayload() {
    override fun parameterize(params: MutableMap<String, Any>) {
        super.parameterize(params)
        campaign?.let {
            params["mainFeedCampaign"] = it
        }
    }
}
