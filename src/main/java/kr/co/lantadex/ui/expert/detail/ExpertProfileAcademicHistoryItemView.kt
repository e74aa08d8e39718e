/*
 * Fills a profile list item with one academic history entry. The school is the title, major and
 * degree are joined into one line, and a year range follows. The description becomes bottom text
 * only when it is non-empty. showLineTop and showLineBottom pass straight through to the argument.
 */
package kr.co.lantadex.ui.expert.detail

import android.content.Context
import android.view.LayoutInflater

import com.dranotra.designsystem.component.profile.ProfileListItem

import kr.co.lantadex.R
import kr.co.lantadex.binding.ExpertProfileCareerItemBinding
import kr.co.lantadex.data.entity.expert.AcademicHistory
import kr.co.lantadex.ui.base.view.BaseView
import kr.co.lantadex.util.DateUtils
import kr.co.lantadex.util.ResourceUtil
import kr.co.lantadex.util.text.StringUtils

class ExpertProfileAcademicHistoryItemView : BaseView {
    private val binding: ExpertProfileCareerItemBinding

    constructor(context: Context) : super(context) {
        binding = ExpertProfileCareerItemBinding.inflate(LayoutInflater.from(context), this, true)
    }

    fun bind(academicHistory: AcademicHistory, showLineTop: Boolean, showLineBottom: Boolean) {
        // A null description becomes empty, and the takeIf below turns an empty one into no bottom
        // text at all.
        val description = academicHistory.description ?: ""
        binding.boxContent.argument = ProfileListItem.MaxInformationArgument(
            showLineTop,
            showLineBottom,
            ProfileListItem.LeadingImage.EDU,
            academicHistory.school,
            joinNotEmpty(academicHistory.major, academicHistory.degree),
            formatPeriod(academicHistory),
            null,
            null,
            description.takeIf {
                it.isNotEmpty()
            }?.let {
                ProfileListItem.BottomTextArgument(it)
            },
        )
    }

    /**
     * Example: ("CS", null) gives "CS", ("CS", "BS") gives "CS, BS", and two missing values give
     * an empty string, not null.
     */
    private fun joinNotEmpty(first: String?, second: String?): String {
        return listOfNotNull(first, second)
            .filterNot { StringUtils.isEmpty(it) }
            .joinToString(", ")
    }

    private fun formatPeriod(academicHistory: AcademicHistory): String? {
        val joinFormat = "yyyy"

        val joinDate = academicHistory.joinedDate?.let {
            DateUtils.convertFormat(it, joinFormat)
        }.orEmpty()

        // present == true treats null as false, so only an explicit true shows the current-word
        // string in place of a left date.
        val leftDate = if (academicHistory.present == true) {
            ResourceUtil.getString(R.string.word_current)
        } else {
            (academicHistory.leftDate?.let {
                DateUtils.convertFormat(it, joinFormat)
            }).orEmpty()
        }

        // The period is null only when both ends are empty; one missing end still keeps the
        // separator, e.g. a 2015 start with no end gives "2015 ~ ".
        return if (joinDate.isEmpty() && leftDate.isEmpty()) {
            null
        } else {
            listOf(joinDate, leftDate).joinToString(separator = " ~ ")
        }
    }
}
