/*
 * Sends analytics events tagged with the campaign value read from the stored referring parameters,
 * under both "entry" and "campaign" keys. The constructor payload and then the per-call payload
 * are added after it.
 */
package kr.co.lantadex.data.analytics

import kr.co.lantadex.data.entity.log.LogPayloadBuilder
import kr.co.lantadex.data.entity.log.LoggerData
import kr.co.lantadex.data.entity.log.Payload
import kr.co.lantadex.data.helper.LogHelper
import kr.co.lantadex.data.preferences.MigrationPrefs

class CampaignLogger @JvmOverloads constructor(private val category: String, private val payload: Payload? = null) : Logger {

    override fun log(action: String, label: String?, payload: Payload?) {
        // The campaign is read on every call, so a change to the stored referring parameters shows
        // up in the next event.
        val campaign = MigrationPrefs.BRANCH_LINK_REFERRING_PARAMS()?.campaign
        val data = LoggerData(category, action, label)
        val builder = LogPayloadBuilder()
                .addOrReturn("entry", campaign)
                .addOrReturn("campaign", campaign)
            .build()
        data.data.addPayload(builder)
        if (this.payload != null)
            data.data.addPayload(this.payload)
        if (payload != null)
            data.data.addPayload(payload)
        LogHelper.AnalyticsLogger.log(data)
    }
}
