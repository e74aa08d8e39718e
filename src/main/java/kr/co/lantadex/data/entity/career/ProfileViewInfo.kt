/*
 * View count for a period from startedAt to endedAt, plus the last view time, read by Gson; only
 * count and lastViewedAt feed the check below.
 */
package kr.co.lantadex.data.entity.career

import com.google.gson.annotations.SerializedName
import java.util.Date

data class ProfileViewInfo(
    @SerializedName("count")
    val count: Int,
    @SerializedName("started_at")
    private val startedAt: Date,
    @SerializedName("ended_at")
    private val endedAt: Date,
    @SerializedName("last_viewed_at")
    val lastViewedAt: Date?
) {

    /**
     * True only if there is at least one view and the last one is strictly later than the given
     * time; a view at 10:05 against 10:00 gives true, while equal times give false.
     */
    fun hasViewCount(profileViewsLastSeenAt: Date): Boolean {
        return count > 0 &&
            lastViewedAt != null &&
            lastViewedAt.after(profileViewsLastSeenAt)
    }
}
