/*
 * Sends analytics events that carry the current values of the two entry-point holders, then the
 * constructor payload, then any per-call payload, to the shared analytics logger.
 */
package kr.co.lantadex.data.analytics

import kr.co.lantadex.data.entity.log.LogPayloadBuilder
import kr.co.lantadex.data.entity.log.LoggerData
import kr.co.lantadex.data.entity.log.Payload
import kr.co.lantadex.data.helper.LogHelper

class PayloadLogger @JvmOverloads constructor(
        private val category: String,
        private val payload: Payload? = null
) : Logger {
    override fun log(action: String, label: String?, payload: Payload?) {
        val data = LoggerData(category, action, label)
        // The holders are read when log() runs, so setting or clearing them beforehand decides
        // which entry values this event carries.
        val builder = LogPayloadBuilder()
                .addOrReturn("entry", EntryPointHolder.point)
                .addOrReturn("entry_inapp", InAppEntryPointHolder.point)
            .build()
        data.data.addPayload(builder)
        if (this.payload != null)
            data.data.addPayload(this.payload)
        if (payload != null)
            data.data.addPayload(payload)
        LogHelper.AnalyticsLogger.log(data)
    }
}
