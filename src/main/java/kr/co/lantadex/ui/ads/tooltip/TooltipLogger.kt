/*
 * Sends an "adsTooltip" analytics event for the given action, with a payload of the fixed tooltip
 * type, the banner's id and the ad space.
 */
package kr.co.lantadex.ui.ads.tooltip

import kr.co.lantadex.data.entity.log.LogPayloadBuilder
import kr.co.lantadex.data.entity.log.LoggerData
import kr.co.lantadex.data.helper.LogHelper
import kr.co.lantadex.domain.entity.ad.AdBanner

class TooltipLogger {
    /**
     * Sent unchanged with every event this logger writes.
     */
    private val tooltipType = "fadeinOnly"

    fun log(action: String, adBanner: AdBanner, adSpace: String) {
        val payload = LogPayloadBuilder()
            .add("tooltip_type", tooltipType)
            .add("banner_id", adBanner.id)
            .add("ad_space", adSpace)
            .build()
        val data = LoggerData("adsTooltip", action, null)
        data.data.addPayload(payload)
        LogHelper.AnalyticsLogger.log(data)
    }

}
