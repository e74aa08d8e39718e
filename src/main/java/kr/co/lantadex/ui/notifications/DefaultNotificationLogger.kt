/*
 * Builds one log record from the fixed category and action given at construction plus the per-call
 * action, adds each payload in list order, then passes it to LogHelper.
 */
package kr.co.lantadex.ui.notifications

import kr.co.lantadex.data.entity.log.LoggerData
import kr.co.lantadex.data.entity.log.Payload
import kr.co.lantadex.data.helper.LogHelper

class DefaultNotificationLogger(
    private val defaultCategory: String,
    private val defaultAction: String
) : NotificationLogger {

    override fun log(action: String?, payloads: List<Payload>) {
        val data = LoggerData(defaultCategory, defaultAction, action)
        payloads.forEach { payload ->
            data.data.addPayload(payload)
        }
        LogHelper.log(data)
    }

}
