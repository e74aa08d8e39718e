/*
 * Holds remote config thresholds; a daysSinceRegister of 3 reads back as 259,200,000 milliseconds.
 */
package kr.co.lantadex.data.entity.third.remoteconfig

import kr.co.lantadex.data.json.GsonHolder

class RemoteConfigLiveCandidate {
    // Stored in days, read back in milliseconds
    var daysSinceRegister: Long = 0
        get() = 86400000L * field

    var minStackCount: Int = 0

    var newAvailableStackCount: Int = 0

    var carouselExposureType: String = ""

    /**
     * Gson reads fields directly, so this JSON shows daysSinceRegister in raw days.
     */
    override fun toString(): String {
        return GsonHolder.gson.toJson(this)
    }
}
