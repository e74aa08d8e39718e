/*
 * Supplies a route string to a log payload under the "way" key.
 */
package kr.co.lantadex.ui.expert.update.extra

import kr.co.lantadex.data.entity.log.Payload

data class WayPayload(val way: String) : Payload {
    override fun parameterize(params: MutableMap<String, Any>) {
        params["way"] = way
    }
}
