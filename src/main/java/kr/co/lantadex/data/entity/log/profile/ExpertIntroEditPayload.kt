/*
 * Puts the expert-introduction edit flags into a log parameter map.
 */
package kr.co.lantadex.data.entity.log.profile

import kr.co.lantadex.data.entity.log.Payload

class ExpertIntroEditPayload(
    private val hasContent: Boolean,
    private val afterInducePopup: Boolean,
    private val afterBackPopup: Boolean,
    private val templateCampaign: String? = null
) : Payload {
    override fun parameterize(params: MutableMap<String, Any>) {
        params["hasContent"] = hasContent
        params["afterInducePopup"] = afterInducePopup
        params["afterBackPopup"] = afterBackPopup
        // templateCampaign is optional, so when it is null the key is left out of the map instead
        // of being written.
        templateCampaign?.let { params["templateCampaign"] = templateCampaign }
    }
}
