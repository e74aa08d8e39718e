/*
 * Writes the tab badge state under the badge key as the lowercase string new, open or null, after
 * the base parameters.
 */
package kr.co.lantadex.data.entity.log.community

/**
 * of(badge status) : new, open, null
 */
class CommunityTabPayload(private val badgeStatus: CommunityTabBadgeStatus) : BaseCommunityPayload() {
    override fun parameterize(params: MutableMap<String, Any>) {
        super.parameterize(params)
        params["badge"] = badgeStatus.toStatus()
    }
}
