/*
 * Builds one editable career row as a single ProfileListItem argument: company, joined position
 * and department, a period line with a computed duration, an optional card preview and an optional
 * description.
 */
package kr.co.lantadex.ui.expert.update.career

import androidx.recyclerview.widget.RecyclerView
import com.dranotra.designsystem.component.profile.ProfileListItem
import com.lantadex.util.StringUtils
import java.util.Date
import kr.co.lantadex.R
import kr.co.lantadex.data.entity.card.Card
import kr.co.lantadex.data.entity.expert.Career
import kr.co.lantadex.binding.ProfileCareerEditItemBinding
import kr.co.lantadex.util.DateUtils

class CareerItemViewHolder(val binding: ProfileCareerEditItemBinding, private val card: Card?) : RecyclerView.ViewHolder(binding.root) {

	fun bind(career: Career) {

		// The card preview is shown only for the main career whose masterCardId matches the card,
		// when the card isn't weak data and its front image isn't empty; a null or empty
		// description gives no bottom text.
		binding.boxContent.argument =
			ProfileListItem.MaxNavigationArgument(
				career.company.orEmpty(),
				formatPositionAndDepartment(career.position, career.department),
				formatPeriod(career.joinedDate, career.leftDate, career.present),
				card?.image?.front?.preview.takeIf { career.isMain && career.masterCardId == card?.id && card?.isWeakData == false && card?.image?.front?.empty == false },
				null,
				career.description?.takeIf { it.isNotEmpty() }?.let {
					ProfileListItem.BottomTextArgument(
						it
					)
				}
			)

	}

	/**
	 * Null and blank parts are dropped, so position Manager with a blank department gives Manager.
	 */
	private fun formatPositionAndDepartment(position: String?, department: String?): String {
		return listOfNotNull(position, department)
			.filter { StringUtils.isNotNullNorBlank(it) }
			.joinToString(", ")
	}

	private fun formatPeriod(joinedDate: Date?, leftDate: Date?, present: Boolean?): String {

		val startYearMonth = joinedDate
			?.let { DateUtils.convertFormat(it, "yyyy.MM") }
			.orEmpty()

		val endYearMonth = when {
			present == true -> binding.root.context.resources.getString(R.string.word_current)
			leftDate != null -> DateUtils.convertFormat(leftDate, "yyyy.MM").orEmpty()
			else -> ""
		}

		// Empty only when both ends are missing; a single missing end leaves its side of the
		// separator blank.
		return when {
			startYearMonth.isEmpty() && endYearMonth.isEmpty() -> ""
			else -> listOf(startYearMonth, endYearMonth)
				.joinToString(" ~ ")
				.plus(formatDuration(joinedDate, leftDate, present == true).orEmpty())
		}
	}

	private fun formatDuration(joinedDate: Date?, leftDate: Date?, present: Boolean): String? {
		var duration: Int? = null
		joinedDate?.let {
			duration = leftDate?.let { left -> DateUtils.careerMonth(it, left) }
			// With no left-date count, months run to now but are kept only for a current job.
			if (duration == null) {
				duration = DateUtils.careerMonth(it, Date())

				if (present.not()) {
					duration = null
				}
			}
		} ?: return null

		// 29 months gives 2 years and 5 months; a zero part is left out.
		val months = duration ?: return null
		val durationYear = months / 12
		val durationMonth = months % 12

		return " (" +
			(if (durationYear > 0) String.format(binding.root.context.resources.getString(R.string.format_year), durationYear) + " " else "") +
			(if (durationMonth > 0) String.format(binding.root.context.resources.getString(R.string.format_month), durationMonth) + "" else "") +
			")"
	}
}
