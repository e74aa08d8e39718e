/*
 * Turns one shared-book memo into the argument of a TeamBookMemoList design-system view. bind
 * gathers the memo text and the writer's avatar preview, plus three strings built by the private
 * helpers; each helper returns an empty string when its input is null. formatRelativeDate picks a
 * wording by the memo's age and falls back to a dotted date, using isSameYear to decide whether to
 * drop the year.
 */
package kr.co.lantadex.ui.teams.teambook.memo

import android.content.Context
import androidx.recyclerview.widget.RecyclerView
import com.dranotra.designsystem.component.teambook.TeamBookMemoList
import com.lantadex.util.DateUtils as AppDateUtils
import java.util.Calendar
import java.util.Date
import kr.co.lantadex.R
import kr.co.lantadex.binding.ShareBookMemoItemBinding
import kr.co.lantadex.data.entity.card.SharebookCard
import kr.co.lantadex.data.entity.sharebook.SharebookMemoDetail
import kr.co.lantadex.util.DateUtils

class SharebookMemoViewHolder(private val binding: ShareBookMemoItemBinding) :
    RecyclerView.ViewHolder(binding.root) {
    fun bind(memo: SharebookMemoDetail) {
        binding.rdsMemo.argument =
            TeamBookMemoList.MemoArgument(
                stackInfo = formatCardInfo(memo.stack?.mainCard),
                memo = memo.value.orEmpty(),
                writerProfileImageUrl = memo.member?.avatar?.preview,
                writer = formatWriterLabel(binding.root.context, memo.member?.nickname),
                date = formatRelativeDate(binding.root.context, memo.createdAt),
            )
    }

    /**
     * Builds "name position | company department" and drops blank or null parts; a side with
     * nothing left is omitted along with its separator, so fullName "Kim", a blank position,
     * company "Acme" and a null department give "Kim | Acme".
     */
    private fun formatCardInfo(card: SharebookCard?): String {
        if (card == null) {
            return ""
        }

        val userInfo: String = listOf(
            card.fullName,
            card.data?.position,
        )
            .filterNotNull()
            .filter { it.isNotBlank() }
            .joinToString(" ")

        val companyInfo: String = listOf(
            card.data?.company,
            card.data?.department,
        )
            .filterNotNull()
            .filter { it.isNotBlank() }
            .joinToString(" ")

        return listOf(userInfo, companyInfo)
            .filter { it.isNotBlank() }
            .joinToString(" | ")
    }

    private fun formatRelativeDate(context: Context, date: Date?): String {
        if (date == null) {
            return ""
        }

        val now = Date()
        val days = AppDateUtils.daysUntil(date, now)
        // True when the memo was created less than 30 minutes ago or lies in the future; it is
        // tested first, so it wins over every day-based label.
        val hasJustbefore = AppDateUtils.plus(date, AppDateUtils.minutes(30)) > now
        return when {
            hasJustbefore -> context.getString(R.string.sharebook_memo_written_just_before)
            days < 1 -> context.getString(R.string.sharebook_memo_written_today)
            days == 1 -> context.getString(R.string.sharebook_memo_written_yesterday)
            days < 7 -> {
                context
                    .getString(R.string.sharebook_memo_written_n_days_ago)
                    .format(days)
            }

            // From day 7 on the label becomes a date, with month and day alone when isSameYear
            // holds and with the year otherwise.
            isSameYear(date, now) -> DateUtils.convertFormat(date, "MM.dd")
            else -> DateUtils.convertFormat(date, "yyyy.MM.dd")
        }
    }

    private fun formatWriterLabel(context: Context, writer: String?): String {
        if (writer == null) {
            return ""
        }

        return context
            .getString(R.string.sharebook_memo_writer)
            .format(writer)
    }

    private fun isSameYear(date: Date, other: Date): Boolean {
        // A date later than other never counts as the same year; past this check year2 is never
        // below year1, so a difference under 1 means the years are equal.
        if (date > other) {
            return false
        }

        val year1 = AppDateUtils.toCalendar(date)[Calendar.YEAR]
        val year2 = AppDateUtils.toCalendar(other)[Calendar.YEAR]

        return (year2 - year1) < 1
    }
}
