/*
 * Sends analytics events under a fixed category, always adding a base team payload before any
 * payloads the caller supplies.
 */
package kr.co.lantadex.ui.teams

import kr.co.lantadex.data.entity.log.LoggerData
import kr.co.lantadex.data.entity.log.Payload
import kr.co.lantadex.data.entity.log.team.BaseTeamPayload
import kr.co.lantadex.data.helper.LogHelper

class TeamLogger(private val category: String) {

    @JvmOverloads
    fun log(action: String, title: String? = null, payload: Payload? = null) {
        // listOfNotNull turns a null payload into an empty list, so only the base payload is sent.
        log(action, title, listOfNotNull(payload))
    }

    fun log(action: String, title: String? = null, payloads: List<Payload> = emptyList()) {
        LoggerData(category, action, title)
                .also { data ->
                    data.data.addPayload(BaseTeamPayload())
                    // Caller payloads are added after the base one, keeping it first in the data.
                    payloads.forEach { data.data.addPayload(it) }
                }
                .also { LogHelper.AnalyticsLogger.log(it) }
    }
}
