/*
 * Copies stored referral channel, campaign and creative values into the log map. The preferences
 * are read on every parameterize call, and a missing stored object or field adds no key.
 */
package kr.co.lantadex.data.entity.log

import kr.co.lantadex.data.preferences.MigrationPrefs

class PromotionPayload : Payload {
    override fun parameterize(params: MutableMap<String, Any>) {
        val referringParams = MigrationPrefs.BRANCH_LINK_REFERRING_PARAMS()
        referringParams?.channel?.let { params["channel"] = it }
        referringParams?.campaign?.let { params["campaign"] = it }
        referringParams?.creative?.let { params["creative"] = it }
    }
}
