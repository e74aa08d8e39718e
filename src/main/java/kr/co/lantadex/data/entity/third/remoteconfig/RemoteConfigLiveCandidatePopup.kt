package kr.co.lantadex.data.entity.third.remoteconfig

import kr.co.lantadex.data.json.GsonHolder

/**
 * Both day fields read back in milliseconds, e.g. 2 days gives 172,800,000.
 */
class RemoteConfigLiveCandidatePopup {
    // Stored in days, read back in milliseconds
    var daysSinceRegister: Long = 0
        get() = 86400000L * field

    // Stored in days, read back in milliseconds
    var dateInterval: Long = 0
        get() = 86400000L * field

    var minStackCount: Int = 0

    var minThreshold: Int = 0

    var showPopup: Boolean = false

    /**
     * Gson writes backing fields, so this shows days, not milliseconds.
     */
    override fun toString(): String {
        return GsonHolder.gson.toJson(this)
    }
}
