package kr.co.lantadex.data.helper

import kr.co.lantadex.data.entity.log.LoggerData

/**
 * Entry point for event logs: every call is queued on the AnalyticsLogger, which sends the events
 * to the log server in batches.
 */
object LogHelper {

    @JvmField
    val AnalyticsLogger = kr.co.lantadex.data.helper.logging.AnalyticsLogger

    @JvmStatic
    @JvmOverloads
    fun log(category: String, action: String, label: String? = null) {
        AnalyticsLogger.log(category, action, label)
    }

    @JvmStatic
    fun log(data: LoggerData) {
        AnalyticsLogger.log(data)
    }
}
