/*
 * Shows one Career as a list row: the company, a position line built from position and department,
 * and a period line. The period line holds the start and end months plus the elapsed years and
 * months. bind fills the views and makes a click on the row report the same career to
 * onClickItemListener. bindCareerTime assembles the period text, and formatCareerPeriod turns a
 * month count into the bracketed suffix.
 */
package kr.co.lantadex.ui.expert.update.career

import android.view.LayoutInflater
import android.view.View
import kr.co.lantadex.R
import kr.co.lantadex.binding.ViewCareerEditBinding
import kr.co.lantadex.data.entity.expert.Career
import kr.co.lantadex.ui.base.DialogHost
import kr.co.lantadex.ui.base.view.BaseView
import kr.co.lantadex.ui.common.listener.ItemClickListener
import kr.co.lantadex.util.DateUtils
import kr.co.lantadex.util.ResourceUtil
import kr.co.lantadex.util.decoration.ViewUtils
import kr.co.lantadex.util.text.StringUtils
import java.util.Date

class CareerEditItemView(env: DialogHost) : BaseView(env.context(), env) {
    private val binding = ViewCareerEditBinding.inflate(LayoutInflater.from(context), this, true)
    var onClickItemListener: ItemClickListener<Career>? = null

    fun bind(career: Career) {
        binding.txtCompany.text = career.company
        career.run {
            // Blank parts are dropped, so position "Manager" with department "Sales" gives
            // "Manager, Sales", and with department null it gives "Manager". When both parts are
            // missing, an empty string is passed on.
            val position = listOfNotNull(career.position, career.department)
                .filter { !StringUtils.isEmpty(it) }.joinToString(", ")
            ViewUtils.loadTextView(binding.txtPosition, binding.txtPosition, position)
        }

        bindCareerTime(career)

        // Rebinding replaces the listener, so a click always reports the most recently bound
        // career.
        setOnClickListener {
            onClickItemListener?.onClickItem(career)
        }
    }

    private fun bindCareerTime(career: Career) {
        val joinedDate = career.joinedDate?.let { DateUtils.convertFormat(it, "yyyy.MM") } ?: ""
        // present must be exactly true; a null value falls back to the formatted left date.
        val leftDate = when (career.present == true) {
            true -> ResourceUtil.getString(R.string.word_current)
            false -> career.leftDate?.let { DateUtils.convertFormat(it, "yyyy.MM") } ?: ""
        }

        // The line is hidden only when both sides are empty. With one side missing, the text keeps
        // a blank side, for example "2020.03 ~ ".
        if (joinedDate.isEmpty() && leftDate.isEmpty()) {
            binding.txtCareerTime.visibility = View.GONE
            return
        }

        val careerPeriod = formatCareerPeriod(
            joinedDate = career.joinedDate,
            leftDate = career.leftDate,
            present = career.present ?: false
        )

        val timeText = listOf(joinedDate, leftDate).joinToString(" ~ ")
        // With 26 months, the suffix is " (" plus format_year filled with 2, a space and
        // format_month filled with 2, plus ")".
        val displayText = if (StringUtils.isEmpty(careerPeriod)) timeText else "$timeText$careerPeriod"

        binding.txtCareerTime.visibility = View.VISIBLE
        binding.txtCareerTime.text = displayText
    }

    private fun formatCareerPeriod(
        joinedDate: Date?,
        leftDate: Date?,
        present: Boolean
    ): String? {
        // When both dates exist, careerMonth(joined, left) is used. If there is no left date, or
        // that call returns null, months up to now are used, but only when present is true. A null
        // joined date always gives null.
        var totalMonths: Int? = null
        if (joinedDate != null) {
            totalMonths = if (leftDate == null) null else DateUtils.careerMonth(joinedDate, leftDate)
            if (totalMonths == null) {
                totalMonths = DateUtils.careerMonth(joinedDate, Date())
                if (!present) totalMonths = null
            }
        }

        if (totalMonths == null) return null

        // For example, 26 months gives 2 and 2. With 12 months only the year text is kept, and
        // with 0 both parts drop and null is returned.
        val years = totalMonths / 12
        val months = totalMonths % 12
        val yearsText = String.format(ResourceUtil.getString(R.string.format_year), years).takeIf { years > 0 }
        val monthsText = String.format(ResourceUtil.getString(R.string.format_month), months).takeIf { months > 0 }

        return listOfNotNull(yearsText, monthsText).takeIf { it.isNotEmpty() }?.let { " (${it.joinToString(" ")})" }
    }
}
