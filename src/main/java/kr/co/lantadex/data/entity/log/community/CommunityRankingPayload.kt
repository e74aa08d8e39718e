/*
 * Logs the rank as a raw Long when present, and always writes badge, using the literal string null
 * when no badge is given.
 */
package kr.co.lantadex.data.entity.log.community

import kr.co.lantadex.data.entity.log.Payload

class CommunityRankingPayload(private val rank: Long? = null, private val badge: String? = null): Payload {
    override fun parameterize(params: MutableMap<String, Any>) {
        rank?.let { params["rank"] = it }
        params["badge"] = badge ?: "null"
    }
}
