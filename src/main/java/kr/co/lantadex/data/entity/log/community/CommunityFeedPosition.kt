/*
 * Feed positions whose toPosition returns the name lowercased under Locale.US, so TOP becomes top
 * whatever the device locale.
 */
package kr.co.lantadex.data.entity.log.community

import java.util.Locale

enum class CommunityFeedPosition {
    TOP, FEED, JOB;

    fun toPosition(): String =
        name.lowercase(Locale.US)
}
