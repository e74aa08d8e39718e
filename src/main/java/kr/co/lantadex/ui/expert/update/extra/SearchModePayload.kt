package kr.co.lantadex.ui.expert.update.extra

import kr.co.lantadex.data.entity.log.Payload

/**
 * Logging payload that records whether a choice was made from the plain list ("list") or from
 * search results ("search").
 */
data class SearchModePayload(val searchMode: String) : Payload {
    override fun parameterize(params: MutableMap<String, Any>) {
        params["searchMode"] = searchMode
    }
}
