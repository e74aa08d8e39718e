/*
 * Maps a raw string to an exposure kind, defaulting to BANNER.
 */
package kr.co.lantadex.data.entity.third.remoteconfig

enum class TopExposureType(val rawValue: String) {
    SURVEY("survey"),
    BANNER("banner"),
    ;

    companion object {
        /**
         * Null or unknown input such as "poll" gives BANNER, and only an exact "survey" gives
         * SURVEY.
         */
        fun from(value: String?): TopExposureType =
            values().find { it.rawValue == value } ?: BANNER
    }
}
