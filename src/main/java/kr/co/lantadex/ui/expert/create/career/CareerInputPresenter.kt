/*
 * Backs the recent-career input screen by building one Career from several inputs: company search
 * results, a working-now checkbox, joined and left year-month pickers, and free-text position and
 * department. Each change is pushed back to the view. Every change that affects required data ends
 * in updateCompleteButton, which enables completion once the company, the join date, and either
 * the current-job flag or a left date are set. The view must call onCreate first, because it
 * stores the log context and wires the listeners. onClickComplete logs, hands the Career to the
 * view as the result and closes.
 */
package kr.co.lantadex.ui.expert.create.career

import com.lantadex.util.month
import com.lantadex.util.year
import com.lantadex.util.toCalendar
import java.util.Calendar
import java.util.Date
import kr.co.lantadex.data.analytics.PayloadLogger
import kr.co.lantadex.data.entity.expert.Career
import kr.co.lantadex.data.entity.expert.Company
import kr.co.lantadex.data.entity.log.LogPayloadBuilder
import kr.co.lantadex.ui.base.presenter.BasePresenter
import kr.co.lantadex.util.DateUtils
import rx.subscriptions.CompositeSubscription

class CareerInputPresenter(
	subscription: CompositeSubscription,
	private val view: CareerInputView
) : BasePresenter(subscription, view) {

	/**
	 * Kept for the completion log; onCreate also logs them at entry.
	 */
	private var openProfileId: Long? = null
	private var campaign: String? = null

	/**
	 * Single mutable Career that the handlers below fill in and that onClickComplete returns as
	 * is.
	 */
	private val career = Career()
	private val logger = PayloadLogger("signUpRecentCareer")

	interface CareerInputView : BaseView2 {
		fun setWorkingChecked(isChecked: Boolean)
		fun setPositionVisibility(isVisible: Boolean)
		fun setDepartmentVisibility(isVisible: Boolean)
		fun setJoinedDate(date: String)
		fun setLeftDate(date: String)
		fun setLeftAtEnable(enable: Boolean)
		fun setCompany(company: String)
		fun setBtnCompleteEnable(isEnable: Boolean)
		fun setResult(career: Career)
		fun initListeners()
		fun hideKeyboard()
		fun addKeyboardListener()
		fun clearInputFieldFocus()
		fun goToSearchCompanyActivity(companyName: String?)
		fun showYearMonthPickerDialog(
			selectedYear: Int?,
			selectedMonth: Int?,
			minYear: Int? = null,
			minMonth: Int? = null,
			maxYear: Int? = null,
			maxMonth: Int? = null,
			onSelected: (year: Int, month: Int) -> Unit,
			onCleared: () -> Unit
		)
	}

	/**
	 * Position and department stay hidden and completion stays disabled until a company is chosen.
	 * The view is told the job is current, but career.present changes only through
	 * onWorkingCheckedChanged.
	 */
	fun onCreate(openProfileId: Long?, jobSeekingStatus: String?, campaign: String?) {
		this.openProfileId = openProfileId
		this.campaign = campaign

		view.initListeners()
		view.addKeyboardListener()
		view.setPositionVisibility(false)
		view.setDepartmentVisibility(false)
		view.setBtnCompleteEnable(false)
		view.setWorkingChecked(true)
		view.setBtnCompleteEnable(false)
		logger.log("entry", "other", LogPayloadBuilder().addOrNull("campaign", campaign).addOrNull("open_profile_id",openProfileId).addOrNull("job_seeking_status",jobSeekingStatus).build())
	}

	fun onSearchCompanyActivityResult(company: Company) {
		career.companyId = company.id
		career.company = company.name
		career.industryId = company.industryId
		view.setCompany(company.name.orEmpty())
		view.setPositionVisibility(true)
		view.setDepartmentVisibility(true)

		updateCompleteButton()
	}

	fun onClickClose() {
		view.onFinish()
	}

	fun onClickInputCompany() {
		view.goToSearchCompanyActivity(career.company)
		view.clearInputFieldFocus()
	}

	/**
	 * Checking clears any left date and locks its field, since a current job has none. Unchecking
	 * leaves leftDate null, so completion stays off until a left date is picked.
	 */
	fun onWorkingCheckedChanged(isChecked: Boolean) {
		career.present = isChecked
		view.setLeftAtEnable(enable = !isChecked)
		if (isChecked) {
			career.leftDate = null
			view.setLeftDate(date = "")
		}

		view.clearInputFieldFocus()
		updateCompleteButton()
	}

	fun onClickJoinedAt() {
		view.clearInputFieldFocus()
		val joinedCalendar = career.joinedDate?.toCalendar()
		val joinedYear = joinedCalendar?.year
		val joinedMonth = joinedCalendar?.month
		val maxCalendar = career.leftDate?.toCalendar()
		val maxYear = maxCalendar?.year
		val maxMonth = maxCalendar?.month
		// The join picker is capped at the left date, and the left picker starts at the join date,
		// which keeps join no later than leave. A picked month of 3 becomes Calendar month 2 on
		// day 1, at the current time of day.
		view.showYearMonthPickerDialog(
			selectedYear = joinedYear,
			selectedMonth = joinedMonth,
			maxYear = maxYear,
			maxMonth = maxMonth,
			onSelected = { year, month ->
				career.joinedDate = Calendar.getInstance().apply { set(year, month - 1, 1) }.let { Date(it.timeInMillis) }
				view.setJoinedDate(date = formatYearMonth(career.joinedDate!!))
				updateCompleteButton()
			},
			onCleared = {
				career.joinedDate = null
				view.setJoinedDate(date = "")
				updateCompleteButton()
			}
		)
	}

	/**
	 * Picking a left date also tells the view to uncheck the working box, because a job with an
	 * end date is not current.
	 */
	fun onClickLeftAt() {
		view.clearInputFieldFocus()
		val leftCalendar = career.leftDate?.toCalendar()
		val leftYear = leftCalendar?.year
		val leftMonth = leftCalendar?.month
		val minCalendar = career.joinedDate?.toCalendar()
		val minYear = minCalendar?.year
		val minMonth = minCalendar?.month
		view.showYearMonthPickerDialog(
			selectedYear = leftYear,
			selectedMonth = leftMonth,
			minYear = minYear,
			minMonth = minMonth,
			onSelected = { year, month ->
				career.leftDate = Calendar.getInstance().apply { set(year, month - 1, 1) }.let { Date(it.timeInMillis) }
				view.setLeftDate(date = formatYearMonth(career.leftDate!!))
				view.setWorkingChecked(false)
				updateCompleteButton()
			},
			onCleared = {
				career.leftDate = null
				view.setLeftDate(date = "")
				updateCompleteButton()
			}
		)
	}

	fun onInputPositionChanged(position: String?) {
		career.position = position
	}

	fun onInputDepartmentChanged(department: String?) {
		career.department = department
	}

	fun onClickComplete() {
		logger.log("complete", "other", LogPayloadBuilder().addOrNull("campaign", campaign).addOrNull("open_profile_id", openProfileId).build())
		view.setResult(career)
		view.onFinish()
	}

	fun onScrollViewTouched() {
		view.clearInputFieldFocus()
	}

	/**
	 * Renders the year, a dot and a two-digit month, so month 3 shows as 03.
	 */
	private fun formatYearMonth(date: Date): String {
		return DateUtils.convertFormat(date, "yyyy.MM")
	}

	/**
	 * Example: with a company and a join date set but present false and no left date, the result
	 * is false; setting present true or picking a left date makes it true.
	 */
	private fun updateCompleteButton() {
		val readyToGo =
			career.company.isNullOrBlank().not() &&
				career.joinedDate != null &&
				(career.present == true || career.leftDate != null)
		view.setBtnCompleteEnable(isEnable = readyToGo)
	}
}
