/*
 * Renders one academic history entry as a profile list item and passes clicks on the whole row,
 * with the bound entry, to an optional listener. bind builds the item argument from the entry,
 * using joinNonEmpty for the subtitle and formatPeriod for the year range.
 */
package kr.co.lantadex.ui.expert.update.academy

import android.view.LayoutInflater
import android.view.View
import com.dranotra.designsystem.component.profile.ProfileListItem
import kr.co.lantadex.R
import kr.co.lantadex.data.entity.expert.AcademicHistory
import kr.co.lantadex.binding.ExpertProfileListItemBinding
import kr.co.lantadex.ui.base.DialogHost
import kr.co.lantadex.ui.base.view.BaseView
import kr.co.lantadex.ui.common.listener.ItemClickListener
import kr.co.lantadex.util.DateUtils
import kr.co.lantadex.util.ResourceUtil
import kr.co.lantadex.util.text.StringUtils

class AcademicHistoryItemView(env: DialogHost) : BaseView(env.context(), env) {
    private val binding = ExpertProfileListItemBinding.inflate(LayoutInflater.from(context), this, true)

    var onClickItemListener: ItemClickListener<AcademicHistory>? = null

    fun bind(academicHistory: AcademicHistory) {
        val description = academicHistory.description

        // The title is the school, and the bottom text appears only when the description is
        // non-empty.
        binding.boxContent.argument =
            ProfileListItem.MaxNavigationArgument(
                academicHistory.school,
                joinNonEmpty(academicHistory.major, academicHistory.degree),
                formatPeriod(academicHistory),
                null,
                null,
                if (description.isNullOrEmpty()) null else ProfileListItem.BottomTextArgument(description)
            )

        // Calling bind again replaces this listener, so a click reports the most recently bound
        // entry.
        setOnClickListener { onItemClick(this, academicHistory, it) }
    }

    private fun onItemClick(view: AcademicHistoryItemView, academicHistory: AcademicHistory, clickedView: View) {
        onClickItemListener?.onClickItem(academicHistory)
    }

    /**
     * Drops nulls and empty strings, then joins the rest with the default ", " separator. For
     * example, major "Physics" with a null degree gives "Physics", and with both missing the
     * result is an empty string, not null.
     */
    private fun joinNonEmpty(first: String?, second: String?) = listOfNotNull(first, second)
        .filter { !StringUtils.isEmpty(it) }
        .joinToString()

    /**
     * Shows years only, joined with " ~ ". A true present flag shows the current-word string in
     * place of leftDate. Null is returned only when both sides are empty; years 2015 and 2019 give
     * "2015 ~ 2019", and 2015 alone gives "2015 ~ ".
     */
    private fun formatPeriod(history: AcademicHistory): String? {
        val joinedPeriod = history.joinedDate?.let { DateUtils.convertFormat(it, "yyyy") } ?: ""
        val leftPeriod = if (history.present == true) {
            ResourceUtil.getString(R.string.word_current)
        } else {
            history.leftDate?.let {
                DateUtils.convertFormat(it, "yyyy")
            } ?: ""
        }
        return if (joinedPeriod.isEmpty() && leftPeriod.isEmpty()) null else listOf(joinedPeriod, leftPeriod).joinToString(
            separator = " ~ "
        )
    }
}
