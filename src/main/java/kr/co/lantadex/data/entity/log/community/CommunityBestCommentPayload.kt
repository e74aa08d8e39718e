/*
 * Writes is_best only when the flag is known. Unlike the BaseCommunityPayload subclasses, it adds
 * no entry key.
 */
package kr.co.lantadex.data.entity.log.community

import kr.co.lantadex.data.entity.log.Payload

class CommunityBestCommentPayload(private val isBest: Boolean?) : Payload {

    override fun parameterize(params: MutableMap<String, Any?>) {
        isBest?.let { params["is_best"] = it }
    }
}
