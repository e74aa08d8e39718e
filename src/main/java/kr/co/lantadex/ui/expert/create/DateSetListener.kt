/*
 * Bridges the year-month picker back to the company fragment: a chosen date is stored on the
 * fragment, reported to its presenter and shown as year.MM, while deletion clears all three.
 */
package kr.co.lantadex.ui.expert.create

import kr.co.lantadex.ui.common.dialog.YearMonthPickerDialog

class DateSetListener(private val fragment: ExpertCreateSetCompanyFragment) : YearMonthPickerDialog.OnDateSetListener {

    override fun onDateSet(year: Int, month: Int) {
        fragment.joinedYear = year
        fragment.joinedMonth = month
        fragment.presenter.updateJoinedDate(year, month)

        // Zero-pads the month, so month 3 is shown as "year.03".
        val monthText = String.format("%02d", month)
        fragment.requireBinding.inputDate.text = "$year.$monthText"
    }

    override fun onDateDeleted() {
        fragment.joinedYear = null
        fragment.joinedMonth = null
        fragment.presenter.deleteJoinedDate()
        fragment.requireBinding.inputDate.text = ""
    }
}
