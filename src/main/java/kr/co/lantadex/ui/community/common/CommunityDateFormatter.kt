package kr.co.lantadex.ui.community.common

import com.lantadex.util.extension.DateUtils
import kr.co.lantadex.R
import kr.co.lantadex.util.DateUtils as DateUtil
import java.util.Date

class CommunityDateFormatter {
    /**
     * Branch order matters, since each branch assumes the earlier ones failed. E.g. created 10:00
     * and now 10:45 gives 45 minutes ago. A createdDate in the future lands in the first branch.
     */
    fun getCreatedAt(
        createdDate: Date,
        currentDate: Date,
        getStringFromResourceId: (Int) -> String
    ): String {
        return when {
            DateUtils.plus(createdDate, DateUtils.minutes(30)) > currentDate ->
                getStringFromResourceId(R.string.community_post_written_just_before)

            DateUtils.plus(createdDate, DateUtils.hours(1)) > currentDate ->
                String.format(
                    getStringFromResourceId(R.string.community_post_written_n_minutes_ago),
                    DateUtils.minutesUntil(createdDate, currentDate)
                )

            DateUtils.plus(createdDate, DateUtils.hours(24)) > currentDate ->
                String.format(
                    getStringFromResourceId(R.string.community_post_written_n_hours_ago),
                    DateUtils.hoursUntil(createdDate, currentDate)
                )

            // Past 24 hours and under 2 days reads as yesterday. Under 7 days shows the day count.
            DateUtils.daysUntil(createdDate, currentDate) < 2 ->
                getStringFromResourceId(R.string.community_post_written_yesterday)

            DateUtils.daysUntil(createdDate, currentDate) < 7 ->
                String.format(
                    getStringFromResourceId(R.string.community_post_written_n_days_ago),
                    DateUtils.daysUntil(createdDate, currentDate)
                )

            // Older dates drop relative wording: MM.dd within the same year, otherwise the full
            // year.
            DateUtils.isSameYear(createdDate, currentDate) ->
                DateUtil.convertFormat(createdDate, "MM.dd")

            else -> DateUtil.convertFormat(createdDate, "yyyy.MM.dd")
        }
    }

    /**
     * The detail view skips relative wording after 30 minutes, and shows the time only for dates
     * in the current year.
     */
    fun getDetailCreatedAt(
        createdDate: Date,
        currentDate: Date,
        getStringFromResourceId: (Int) -> String
    ): String {
        return when {
            DateUtils.plus(createdDate, DateUtils.minutes(30)) > currentDate ->
                getStringFromResourceId(R.string.community_post_written_just_before)

            DateUtils.isSameYear(createdDate, currentDate) ->
                DateUtil.convertFormat(createdDate, "MM.dd HH:mm")

            else -> DateUtil.convertFormat(createdDate, "yyyy.MM.dd")
        }
    }
}
