/*
 * Turns a post's creation time into a relative or absolute label by comparing it with a current
 * time the caller supplies. String resources are looked up through a function the caller passes
 * in, so the class holds no Context. getCreatedAt gives list-style labels that grow coarser with
 * age, while getDetailCreatedAt only separates the first thirty minutes from a dated timestamp.
 */
package kr.co.lantadex.ui.community.common

import com.lantadex.util.daysUntil
import com.lantadex.util.hours
import com.lantadex.util.hoursUntil
import com.lantadex.util.isSameYear
import com.lantadex.util.minutes
import com.lantadex.util.minutesUntil
import com.lantadex.util.plus
import kr.co.lantadex.R
import kr.co.lantadex.util.DateUtils
import java.util.Date

class CommunityDateFormatter {
    fun getCreatedAt(
        createdDate: Date,
        currentDate: Date,
        getStringFromResourceId: (Int) -> String
    ): String {
        // Branches are checked in order, so each one only sees ages the earlier ones rejected, and
        // a createdDate later than currentDate lands in the first branch. Example: a post 45
        // minutes old fails the 30-minute test and passes the 1-hour test, so it gets the
        // minutes-ago string.
        return when {
            createdDate.plus(minutes(30)) > currentDate ->
                getStringFromResourceId(R.string.community_post_written_just_before)

            createdDate.plus(hours(1)) > currentDate ->
                String.format(
                    getStringFromResourceId(R.string.community_post_written_n_minutes_ago),
                    createdDate.minutesUntil(currentDate)
                )

            createdDate.plus(hours(24)) > currentDate ->
                String.format(
                    getStringFromResourceId(R.string.community_post_written_n_hours_ago),
                    createdDate.hoursUntil(currentDate)
                )

            // This branch is reached only when the post is at least 24 hours old, so the day
            // counts here start from that point.
            createdDate.daysUntil(currentDate) < 2 ->
                getStringFromResourceId(R.string.community_post_written_yesterday)

            createdDate.daysUntil(currentDate) < 7 ->
                String.format(
                    getStringFromResourceId(R.string.community_post_written_n_days_ago),
                    createdDate.daysUntil(currentDate)
                )

            createdDate.isSameYear(currentDate) ->
                DateUtils.convertFormat(createdDate, "MM.dd")

            else -> DateUtils.convertFormat(createdDate, "yyyy.MM.dd")
        }
    }

    fun getDetailCreatedAt(
        createdDate: Date,
        currentDate: Date,
        getStringFromResourceId: (Int) -> String
    ): String {
        return when {
            createdDate.plus(minutes(30)) > currentDate ->
                getStringFromResourceId(R.string.community_post_written_just_before)

            createdDate.isSameYear(currentDate) ->
                DateUtils.convertFormat(createdDate, "MM.dd HH:mm")

            else -> DateUtils.convertFormat(createdDate, "yyyy.MM.dd")
        }
    }
}
