/*
 * Sends analytics events under a fixed category. Each event carries a BaseCommunityPayload
 * followed by the caller's payloads in order.
 */
package kr.co.lantadex.ui.community.log

import kr.co.lantadex.data.entity.log.LoggerData
import kr.co.lantadex.data.entity.log.Payload
import kr.co.lantadex.data.entity.log.community.BaseCommunityPayload
import kr.co.lantadex.data.helper.logging.AnalyticsLogger

class CommunityLogger(private val defaultCategory: String) : Logger {

    override fun log(
        action: String,
        label: String?,
        payloads: List<Payload>
    ) {

        LoggerData(defaultCategory, action, label).apply {
            // Added first, so the community payload comes before any caller payloads, and an empty
            // list sends only this one.
            data.addPayload(BaseCommunityPayload())
            for (payload in payloads) {
                data.addPayload(payload)
            }
            AnalyticsLogger.log(this)
        }

    }
}
