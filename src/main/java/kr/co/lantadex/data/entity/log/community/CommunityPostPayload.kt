/*
 * Adds an optional post id, written as a string, and a profile visibility flag after the base
 * community log parameters.
 */
package kr.co.lantadex.data.entity.log.community

import kr.co.lantadex.data.entity.community.ProfileVisibility

class CommunityPostPayload(private val postId: Long? = null, private val profileVisibility: ProfileVisibility? = null) : BaseCommunityPayload() {
    override fun parameterize(params: MutableMap<String, Any>) {
        super.parameterize(params)
        postId?.let { params["post_id"] = it.toString() }
        // nicktf holds a Boolean that is true only for PARTIAL; any other visibility gives false,
        // and a null visibility leaves the key out.
        profileVisibility?.let { params["nicktf"] = it == ProfileVisibility.PARTIAL }
    }
}
