/*
 * Drives a year-month picker for a career's start date: onCreate creates the logger, sets limits
 * and initial values to the current year and month, and applies the remote-config later-button
 * flag; the year listener narrows the months, and save or a confirmed skip sets an OK result and
 * finishes.
 */
package kr.co.lantadex.ui.expert.update.career

import android.app.Activity
import com.lantadex.util.CalendarUtils
import java.util.Calendar
import kr.co.lantadex.data.analytics.Logger
import kr.co.lantadex.data.analytics.PayloadLogger
import kr.co.lantadex.data.entity.log.LogPayloadBuilder
import kr.co.lantadex.third.RemoteConfigManager

class CareerStartDatePresenter(private val view: CareerStartDateView) {

	/**
	 * Read once at construction; a missing config value means hidden.
	 */
	private val laterButtonVisibility = RemoteConfigManager.getConfigByType(Boolean::class.javaObjectType, "careerJoinedDateShowLaterConfig") ?: false
	/**
	 * Set in onCreate, which must run before save or skip logs, or access throws.
	 */
	private lateinit var logger: Logger

	fun onCreate(currentTime: Calendar, entry: String?) {
		logger = PayloadLogger(
			"addCareerStartDate", LogPayloadBuilder()
				.addOrReturn("entry", entry)
				.add("showLaterButton", laterButtonVisibility)
				.build()
		)

		view.setPickerYearLimit(1950, CalendarUtils.getYear(currentTime))
		view.setPickerMonthLimit(1, CalendarUtils.getMonth(currentTime))
		view.setPickerYearValue(CalendarUtils.getYear(currentTime))
		view.setPickerMonthValue(CalendarUtils.getMonth(currentTime))
		view.setPickerWrapSelectorWheel(false)
		view.setPickerYearValueChangedListener()
		view.setButtonClickListeners()
		view.setLaterButtonVisibility(laterButtonVisibility)

		logger.log("exposure")
	}

	fun onBackPressed() {
		view.showCancelConfirmDialog()
	}

	/**
	 * In the current year months stop at the current month; any earlier year allows 1 to 12.
	 */
	fun onPickerYearValueChanged(newYear: Int, currentTime: Calendar) {
		val currentYear = CalendarUtils.getYear(currentTime)
		val currentMonth = CalendarUtils.getMonth(currentTime)

		if (newYear == currentYear) {
			view.setPickerMonthLimit(1, currentMonth)
		} else {
			view.setPickerMonthLimit(1, 12)
		}
	}

	fun onClickSave(year: Int, month: Int) {
		logger.log("save")

		view.setResult(Activity.RESULT_OK, year, month)
		view.finish()
	}

	fun onClickLater() {
		view.showCancelConfirmDialog()
	}

	/**
	 * A skip also returns RESULT_OK, with -1 for year and month marking that no date was chosen.
	 */
	fun onClickYesFromCancelConfirmDialog() {
		logger.log("skip")

		view.setResult(Activity.RESULT_OK, -1, -1)
		view.finish()
	}

	interface CareerStartDateView {
		fun setPickerYearLimit(start: Int, end: Int)
		fun setPickerMonthLimit(start: Int, end: Int)
		fun setPickerYearValue(year: Int)
		fun setPickerMonthValue(month: Int)
		fun setPickerWrapSelectorWheel(wrap: Boolean)
		fun setPickerYearValueChangedListener()
		fun setButtonClickListeners()
		fun showCancelConfirmDialog()
		fun setResult(resultCode: Int, joinedYear: Int, joinedMonth: Int)
		fun finish()
		fun setLaterButtonVisibility(visibility: Boolean)
	}
}
