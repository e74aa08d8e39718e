/*
 * Adds the badge state as a lowercase string, so NEW becomes new, after the inherited entry key.
 */
package kr.co.lantadex.data.entity.log.community

class CommunityBadgePayload(private val badgeStatus: CommunityBadgeStatus) :
    BaseCommunityPayload() {

    override fun parameterize(params: MutableMap<String, Any>) {
        super.parameterize(params)
        params["badge"] = badgeStatus.toStatus()
    }
}
