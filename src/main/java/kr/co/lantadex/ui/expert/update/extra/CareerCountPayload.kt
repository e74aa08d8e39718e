/*
 * Holds a career count and writes it into the parameter map under careerCount.
 */
package kr.co.lantadex.ui.expert.update.extra

import kr.co.lantadex.data.entity.log.Payload

data class CareerCountPayload(
    private val count: Int
) : Payload {
    override fun parameterize(params: MutableMap<String, Any?>) {
        params["careerCount"] = count
    }
}
