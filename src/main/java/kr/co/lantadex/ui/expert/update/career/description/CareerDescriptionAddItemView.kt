/*
 * Renders one career entry as a row: the company, a position and department line, a joined-to-left
 * period with its length, and either the description or an empty-description button. bind is the
 * only entry point. It stores the edit callback and then fills each section through private
 * helpers, which read the career's fields but never change them. Tapping the empty button or the
 * description box sends the same bound career back through that stored callback.
 */
package kr.co.lantadex.ui.expert.update.career.description

import android.view.LayoutInflater
import android.view.View
import com.lantadex.util.isNotNullNorEmpty
import java.util.Date
import kr.co.lantadex.R
import kr.co.lantadex.binding.CareerDescriptionAddItemBinding
import kr.co.lantadex.data.analytics.PayloadLogger
import kr.co.lantadex.data.entity.expert.Career
import kr.co.lantadex.ui.base.DialogHost
import kr.co.lantadex.ui.base.view.BaseView
import kr.co.lantadex.util.DateUtils
import kr.co.lantadex.util.ResourceUtil
import kr.co.lantadex.util.decoration.ViewUtils
import kr.co.lantadex.util.text.StringUtils

class CareerDescriptionAddItemView(
    env: DialogHost,
) : BaseView(env) {

    /**
     * Inflated and attached to this view at construction, so the child views exist before bind is
     * first called.
     */
    private val binding: CareerDescriptionAddItemBinding =
        CareerDescriptionAddItemBinding.inflate(LayoutInflater.from(context), this, true)
    private var onEditListener: ((career: Career) -> Unit)? = null
    private val logger: PayloadLogger = PayloadLogger("careerDbDesc")

    /**
     * Each call replaces the stored callback, so clicks always report the career from the most
     * recent bind. isLast hides the dashed separator under the final row.
     */
    fun bind(career: Career, isLast: Boolean, onEditListener: ((career: Career) -> Unit)?) {
        this.onEditListener = onEditListener
        binding.lineDash.visibility = if (isLast) View.GONE else View.VISIBLE
        ViewUtils.loadTextView(binding.txtCompany, binding.txtCompany, career.company)
        bindDepartmentPosition(career.department, career.position)
        bindCareerPeriod(career)
        bindDescription(career.description)
        setBtnListeners(career)
    }

    private fun bindDepartmentPosition(
        department: String?,
        position: String?,
    ) {
        // Position comes before department, and null or empty parts are dropped. So a null
        // position with department "Sales" gives just "Sales", and two empty parts give an empty
        // string.
        val departmentPosition = listOfNotNull(position, department)
            .filter { !StringUtils.isEmpty(it) }
            .joinToString(", ")
        ViewUtils.loadTextView(binding.txtPosition, binding.txtPosition, departmentPosition)
    }

    private fun bindCareerPeriod(career: Career) {
        val joinedDate = career.joinedDate?.run { DateUtils.convertFormat(this, "yyyy.MM") } ?: ""
        val leftDate = when {
            career.present == true -> ResourceUtil.getString(R.string.word_current)
            career.leftDate != null -> career.leftDate?.run { DateUtils.convertFormat(this, "yyyy.MM") }
                ?: ""

            else -> ""
        }

        // The period line is hidden only when neither date text exists. With no joined date but a
        // left date or the current word, it reads " ~ " followed by that text.
        if (joinedDate.isEmpty() && leftDate.isEmpty()) {
            binding.txtCareerTime.visibility = View.GONE
        } else {
            // The length suffix is added only when formatCareerDuration returns text. If a left
            // date is stored, the length runs to that date even when present is true.
            val period = formatCareerDuration(career.joinedDate, career.leftDate, career.present ?: false)?.let {
                listOf(joinedDate, leftDate).joinToString(separator = " ~ ") + it
            } ?: listOf(joinedDate, leftDate).joinToString(separator = " ~ ")
            binding.txtCareerTime.visibility = View.VISIBLE
            binding.txtCareerTime.text = period
        }
    }

    private fun formatCareerDuration(startTime: Date?, endTime: Date?, isPresent: Boolean): String? {
        // Without a joined date there is no length suffix at all.
        return if (startTime != null) {
            var months = endTime?.let { DateUtils.careerMonth(startTime, it) }
            if (months == null) {
                // Without an end date the duration runs until today, but only for a current position
                months = DateUtils.careerMonth(startTime, Date()).takeIf { isPresent }
            }

            // The month count is split into whole years and leftover months, so 26 months gives 2
            // and 2. Each part is formatted only when it is above zero, and the result is wrapped
            // in parentheses after a leading space.
            months?.let {
                val year = it / 12
                val month = it % 12

                listOfNotNull(
                    year.takeIf {
                        it > 0
                    }?.run { String.format(ResourceUtil.getString(R.string.format_year), this) },
                    month.takeIf {
                        it > 0
                    }?.run { String.format(ResourceUtil.getString(R.string.format_month), this) },
                ).joinToString(separator = " ")
                    .let { " ($it)" }
            }
        } else {
            null
        }
    }

    private fun bindDescription(description: String?) {
        // Exactly one of the description box and the empty button is visible, depending on whether
        // the description has text.
        binding.boxGuide.visibility = if (description.isNotNullNorEmpty()) View.VISIBLE else View.GONE
        binding.btnEmpty.visibility = if (description.isNullOrEmpty()) View.VISIBLE else View.GONE
        binding.boxGuide.setText(description)
    }

    private fun setBtnListeners(career: Career) {
        binding.btnEmpty.setOnClickListener { onEmptyButtonClicked(career, it) }
        binding.boxGuide.onClickEditListener = { onEditListener?.invoke(career) }
    }

    private fun onEmptyButtonClicked
            (
            career: Career,
            view: View,
        ) {
        // Only this path logs "desc". An edit started from the description box calls the same
        // callback without logging.
        logger.log("desc")
        onEditListener?.invoke(career)
    }
}
