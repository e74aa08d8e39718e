/*
 * Data-class payload for a job offer banner. Each of its two nullable values is written under its
 * own camelCase name only when present.
 */
package kr.co.lantadex.data.entity.log.career

import kr.co.lantadex.data.entity.log.Payload

data class JobOfferBannerPayload(
    private val shownOfferCount: Int?,
    private val wowABTest: String?
) : Payload {

    override fun parameterize(params: MutableMap<String, Any?>) {
        shownOfferCount?.let { params["shownOfferCount"] = it }
        wowABTest?.let { params["wowABTest"] = it }
    }
}
