/*
 * Parent of most community payloads. It adds an entry key, and subclasses get it by calling
 * super.parameterize before writing their own keys.
 */
package kr.co.lantadex.data.entity.log.community

import kr.co.lantadex.data.entity.log.Payload
import kr.co.lantadex.ui.community.CommunityState

open class BaseCommunityPayload(
    private val entry: String? = CommunityState.COMMUNITY_ENTRY,
) : Payload {

    override fun parameterize(params: MutableMap<String, Any>) {
        if (!entry.isNullOrEmpty()) {
            params["entry"] = entry
        }
    }
}
