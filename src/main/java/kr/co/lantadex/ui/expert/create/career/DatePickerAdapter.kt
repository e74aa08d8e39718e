/*
 * Adapts two plain lambdas into a YearMonthPickerDialog listener, calling one when a date is
 * picked, the other on deletion.
 */
package kr.co.lantadex.ui.expert.create.career

import kr.co.lantadex.ui.common.dialog.YearMonthPickerDialog

internal class DatePickerAdapter(
    private val dateSetCallback: (year: Int, month: Int) -> Unit,
    private val dateDeletedCallback: () -> Unit,
) : YearMonthPickerDialog.OnDateSetListener {
    override fun onDateSet(year: Int, month: Int) = dateSetCallback(year, month)

    override fun onDateDeleted() = dateDeletedCallback()
}
