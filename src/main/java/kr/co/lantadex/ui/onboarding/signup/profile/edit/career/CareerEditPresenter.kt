/*
 * Drives a signup screen where a new user enters their most recent job: company, joined and left
 * months, position and department. The presenter fills in one mutable Career from each input
 * callback and pushes display state to CareerEditView. After each change to a required field it
 * re-checks whether Complete may be enabled. onViewCreated must run first to store the campaign,
 * wire listeners and toolbar, and set the initial form; onClickComplete logs and hands the same
 * Career object to the view.
 */
package kr.co.lantadex.ui.onboarding.signup.profile.edit.career

import com.lantadex.util.month
import com.lantadex.util.year
import com.lantadex.util.toCalendar
import kr.co.lantadex.data.analytics.PayloadLogger
import kr.co.lantadex.data.entity.expert.Career
import kr.co.lantadex.data.entity.expert.Company
import kr.co.lantadex.data.entity.log.LogPayloadBuilder
import kr.co.lantadex.R
import kr.co.lantadex.ui.base.presenter.BasePresenter
import kr.co.lantadex.util.DateUtils
import java.util.Calendar
import java.util.Date

class CareerEditPresenter(private val view: CareerEditView) {

    interface CareerEditView : BasePresenter.BaseView2 {

        fun setTitle(title: String)
        fun setSubTitleVisibility(visible: Boolean)
        fun setSubTitle(title: String)
        fun setDescriptionVisibility(visible: Boolean)
        fun setDescription(description: String)
        fun setProgressVisibility(visible: Boolean)
        fun setProgress(progress: Int)
        fun setWorkingChecked(checked: Boolean)
        fun setLeftAtEnable(enable: Boolean)
        fun setLeftDate(leftDate: String)
        fun setCompany(company: String)
        fun setJoinedDate(date: String)
        fun setPositionVisibility(visible: Boolean)
        fun setDepartmentVisibility(visible: Boolean)
        fun setBtnCompleteEnable(enable: Boolean)
        fun setTitleMargin(marginDp: Int)

        fun addKeyboardListener()
        fun initToolbarWithNavigation(right: Int, leftListener: () -> Unit)
        fun initToolbarWithMenu(titleRes: Int, titleColor: Int, rightListener: () -> Unit)
        fun initListeners()

        fun clearInputFieldFocus()
        fun goToSearchCompanyActivity(currentCompanyName: String?)
        fun showYearMonthPickerDialog(
                selectedYear: Int?,
                selectedMonth: Int?,
                minYear: Int? = null,
                minMonth: Int? = null,
                maxYear: Int? = null,
                maxMonth: Int? = null,
                onYearMonthPicked: (year: Int, month: Int) -> Unit,
                onCancel: () -> Unit)

        fun onClickLater()
        fun onClickComplete(career: Career)
        fun hideKeyboard()
    }

    /**
     * The single Career instance mutated in place by every handler; it is the object passed to
     * view.onClickComplete.
     */
    private val career = Career()
    private var campaign: String? = null

    /**
     * Logs "entry", "companySelect" and "complete" events under one screen name.
     */
    private val analytics = PayloadLogger("signUpRecentCareer")

    fun onViewCreated(
            startStep: Int?,
            loadMode: Boolean,
            title: String,
            subTitle: String?,
            description: String?,
            campaign: String?
    ) {
        this.campaign = campaign
        view.initListeners()
        view.addKeyboardListener()

        view.setTitle(title)
        // loadMode picks a toolbar whose menu calls onClickLater and no title spacing; otherwise a
        // back-arrow toolbar that calls onBack and wider title spacing.
        if (loadMode) {
            view.initToolbarWithMenu(R.string.signup_create_main_career_type_c_menu, R.color.contents150) {
                view.onClickLater()
            }
            view.setTitleMargin(R.dimen.spacing_0)
        } else {
            view.initToolbarWithNavigation(R.drawable.icon_arrow_left_m) {
                view.onBack()
            }
            view.setTitleMargin(R.dimen.spacing_24)
        }

        // A null step, subtitle or description hides its view instead of showing it empty.
        view.setProgressVisibility(startStep != null)
        startStep?.let { step ->
            view.setProgress(step)
        }
        view.setSubTitleVisibility(subTitle != null)
        subTitle?.let { view.setSubTitle(subTitle) }
        view.setDescriptionVisibility(description != null)
        description?.let { view.setDescription(description) }

        // Starts as currently working with left date disabled; position and department stay hidden
        // until a company is chosen, and Complete stays off until updateCompleteButton passes.
        view.setWorkingChecked(true)
        view.setLeftAtEnable(false)
        view.setPositionVisibility(false)
        view.setDepartmentVisibility(false)
        view.setBtnCompleteEnable(false)

        analytics.log("entry", "newUser",
                LogPayloadBuilder()
                        .addOrReturn("campaign", campaign)
                        .build())
    }

    fun onSearchCompanyActivityResult(company: Company) {
        // The log label is "list" when the Company passes isValid and "custom" otherwise; a null
        // company name is shown as an empty field.
        analytics.log("companySelect", if (company.isValid()) "list" else "custom")

        career.apply {
            this.companyId = company.id
            this.company = company.name
            this.industryId = company.industryId
        }
        view.setCompany(company.name ?: "")
        view.setPositionVisibility(true)
        view.setDepartmentVisibility(true)

        updateCompleteButton()
    }

    fun onClickInputCompany() {
        // Passes the current company name, which may be null, to the search screen.
        view.goToSearchCompanyActivity(career.company)
        view.clearInputFieldFocus()
    }

    /**
     * Checking clears the left date in both model and field, so a stale end month cannot satisfy
     * the completion rule; unchecking only enables the field, and Complete stays off until a left
     * month is picked.
     */
    fun onWorkingCheckedChanged(isChecked: Boolean) {
        career.present = isChecked
        view.setLeftAtEnable(!isChecked)

        if (isChecked) {
            career.leftDate = null
            view.setLeftDate("")
        }
        view.clearInputFieldFocus()
        updateCompleteButton()
    }

    fun onClickJoinedAt() {
        view.clearInputFieldFocus()
        // The joined picker is capped at the left month and the left picker is floored at the
        // joined month, so the two pickers keep joined no later than left.
        val initialYear = career.joinedDate?.toCalendar()?.year
        val initialMonth = career.joinedDate?.toCalendar()?.month
        val maxYear = career.leftDate?.toCalendar()?.year
        val maxMonth = career.leftDate?.toCalendar()?.month
        view.showYearMonthPickerDialog(
                selectedYear = initialYear,
                selectedMonth = initialMonth,
                maxYear = maxYear,
                maxMonth = maxMonth,
                onYearMonthPicked = { year, month ->
                    val cal = Calendar.getInstance().apply {
                        set(year, month - 1, 1)
                    }
                    val joinedDate = Date(cal.timeInMillis)
                    career.joinedDate = joinedDate
                    view.setJoinedDate(formatYearMonth(joinedDate))
                    updateCompleteButton()
                },
                onCancel = {
                    career.joinedDate = null
                    view.setJoinedDate("")
                    updateCompleteButton()
                }
        )
    }

    fun onClickLeftAt() {
        view.clearInputFieldFocus()
        val initialYear = career.leftDate?.toCalendar()?.year
        val initialMonth = career.leftDate?.toCalendar()?.month
        val minYear = career.joinedDate?.toCalendar()?.year
        val minMonth = career.joinedDate?.toCalendar()?.month
        view.showYearMonthPickerDialog(
                selectedYear = initialYear,
                selectedMonth = initialMonth,
                minYear = minYear,
                minMonth = minMonth,
                onYearMonthPicked = { year, month ->
                    val cal = Calendar.getInstance().apply {
                        set(year, month - 1, 1)
                    }
                    val leftDate = Date(cal.timeInMillis)
                    career.leftDate = leftDate
                    view.setLeftDate(formatYearMonth(leftDate))
                    view.setWorkingChecked(false)
                    updateCompleteButton()
                },
                onCancel = {
                    career.leftDate = null
                    view.setLeftDate("")
                    updateCompleteButton()
                }
        )
    }

    /**
     * Position and department are optional and are not part of the Complete rule, so no button
     * update follows.
     */
    fun onInputPositionChanged(position: String?) {
        career.position = position
    }

    fun onInputDepartmentChanged(department: String?) {
        career.department = department
    }

    fun onClickComplete() {
        analytics.log("complete", "newUser",
                LogPayloadBuilder()
                        .addOrReturn("campaign", campaign)
                        .build())
        view.onClickComplete(career)
    }

    fun onScrollViewTouched() {
        view.clearInputFieldFocus()
    }

    /**
     * Renders only year and month, for example "2021.03".
     */
    private fun formatYearMonth(date: Date): String = DateUtils.convertFormat(date, "yyyy.MM")

    /**
     * Enabled only with a non-blank company, a joined month, and either present == true or a left
     * month. For example, company "A" with a joined month, present false and no left month gives
     * disabled. A company of only spaces also fails.
     */
    private fun updateCompleteButton() {
        val hasCompany = career.company.isNullOrBlank().not()
        val hasJoinedDate = career.joinedDate != null
        val hasLeftDateOrWorking = career.present == true || career.leftDate != null
        view.setBtnCompleteEnable(hasCompany && hasJoinedDate && hasLeftDateOrWorking)
    }
}
