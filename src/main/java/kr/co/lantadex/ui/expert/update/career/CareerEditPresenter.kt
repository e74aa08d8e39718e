/*
 * Drives a screen that adds or edits one career entry. onCreate stores the passed state, builds
 * careerRequest from the existing career or an empty Career, and fills the view. After that, user
 * callbacks write into careerRequest and push the new values back to the view. Changes to company,
 * dates or working status re-check whether saving is allowed. Subclasses supply delete, save and
 * the description guide. onCreate must run before any handler, because careerRequest is lateinit.
 */
package kr.co.lantadex.ui.expert.update.career

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import java.util.Calendar
import java.util.Date
import kr.co.lantadex.R
import kr.co.lantadex.data.analytics.PayloadLogger
import kr.co.lantadex.data.downloader.ExpertProfileStore
import kr.co.lantadex.data.entity.expert.Career
import kr.co.lantadex.data.entity.expert.Company
import kr.co.lantadex.data.entity.expert.Industry
import kr.co.lantadex.data.entity.expert.api.request.CareerEditRequest
import kr.co.lantadex.data.entity.log.LogPayloadBuilder
import kr.co.lantadex.data.entity.log.Payload
import kr.co.lantadex.ui.base.presenter.BasePresenter
import kr.co.lantadex.util.DateUtils
import kr.co.lantadex.util.RxThreadUtils
import kr.co.lantadex.util.resource.ResourceProvider
import rx.functions.Func0

/**
 * view stays private, but the companion's applyIndustryName reaches it through the presenter
 * instance it is given.
 */
abstract class CareerEditPresenter(
    private val view: CareerEditView,
    subscription: rx.subscriptions.CompositeSubscription,
    private val resources: ResourceProvider,
) : BasePresenter(subscription, view) {

    companion object {
        /**
         * Runs inside the RxThreadUtils observable built in loadIndustryName, not on the caller's
         * stack.
         */
        private fun fetchIndustryName(industryId: Long?): String? {
            return ExpertProfileStore.getIndustryName(industryId)
        }

        /**
         * A null name is shown as empty text.
         */
        private fun applyIndustryName(presenter: CareerEditPresenter, industryName: String?) {
            presenter.view.setIndustryText(industryName.orEmpty())
        }
    }

    /**
     * Stays null unless setLogInfo got a non-null eventName, and onCreate's entry log is skipped
     * while it is null. So setLogInfo must be called before onCreate for that event to be
     * recorded.
     */
    protected var analytics: PayloadLogger? = null
        private set
    protected var logReferrer: String? = null
        private set

    /**
     * Holds 0 until onCreate assigns the passed id.
     */
    protected var careerId: Long = 0
        private set
    protected var career: Career? = null
        private set
    /**
     * Reading this before onCreate throws UninitializedPropertyAccessException, and every text,
     * date, address, company and save-check path reads or writes it.
     */
    protected lateinit var careerRequest: CareerEditRequest
    /**
     * A null status counts as valid in isValidStatus.
     */
    private var status: String? = null

    /**
     * Level-2 options for the current level-1 address, handed as-is to the popup in
     * onClickAddress2, so it may be null or empty.
     */
    private var districtKeys: List<String>? = null
    private var descriptionGuideId: Long? = null
    /**
     * Prefills the company search. It is set from the existing career and overwritten by each
     * picked company.
     */
    var defaultCompanyName: String? = null

    /**
     * Months in these four fields are 1-based (Calendar.MONTH + 1). The joined pair caps the left
     * picker, and the left pair caps the joined picker.
     */
    var joinedYear: Int? = null
    var joinedMonth: Int? = null
    var leftYear: Int? = null
    var leftMonth: Int? = null

    /**
     * A null eventName keeps any logger set earlier, while referrer is always overwritten.
     */
    fun setLogInfo(eventName: String?, referrer: String?, identifier: Payload?) {
        if (eventName != null) {
            analytics = PayloadLogger(eventName, identifier)
        }
        logReferrer = referrer
    }

    open fun onCreate(careerId: Long, career: Career?, descriptionGuideId: Long?, status: String?) {
        // Logs with the parameters before the fields are assigned. A null career or description
        // gives a length of 0.
        analytics?.log(
            "careerEntry",
            logReferrer,
            LogPayloadBuilder()
                .add("career_description_length", career?.description?.length ?: 0)
                .add("show_career_description_with_50_guide", isValidStatus(status))
                .build(),
        )

        this.careerId = careerId
        this.career = career
        this.descriptionGuideId = descriptionGuideId
        this.status = status

        // The starting Career becomes the baseline that isContentChanged is later judged against
        // in hasUnsavedChanges.
        careerRequest = CareerEditRequest(career ?: Career())

        // Names of 10 or more characters are cut to 10 plus "...". A 12-character name becomes its
        // first 10 characters plus "...", and an exactly 10-character name also gains "...".
        val company = (career?.company ?: "").let {
            if (it.length >= 10) {
                it.take(10) + "..."
            } else {
                it
            }
        }

        // A null career gives the add title. Otherwise the company and edit label are joined with
        // a space after empty parts are dropped, so a career with no company shows only the edit
        // label.
        val tmpTitle = when (career) {
            null -> resources.getString(R.string.expert_add_career_title)
            else -> listOf(company, resources.getString(R.string.expert_edit_career))
                .filter { it.isNotEmpty() }
                .joinToString(" ")
        }

        view.initToolbar(tmpTitle)
        // Must follow the careerRequest assignment, since bindDetail and its apply helpers write
        // to it and updateBtnSaveEnable reads it.
        bindDetail(descriptionGuideId)

        updateYearMonthVariables()
        updateDescriptionGuideTexts(status)
    }

    abstract fun onClickDelete()
    abstract fun onClickSave()

    protected fun isCurrentStatusValid(): Boolean {
        return isValidStatus(status)
    }

    /**
     * With a career, every field is filled and the extra sections are shown. Without one, the
     * extra sections and the delete button are hidden. Both paths end by re-checking save.
     */
    private fun bindDetail(descriptionGuideId: Long?) {
        career?.let {
            defaultCompanyName = it.company

            view.setCompanyText(it.company.orEmpty())
            view.setDepartmentText(it.department.orEmpty())
            view.setPositionText(it.position.orEmpty())

            view.setJoinedAtText(formatYearMonth(it.joinedDate))

            view.setLeftAtText(formatYearMonth(it.leftDate))
            view.setWorkingChecked(it.present ?: false)
            view.setLeftAtEnable(!(it.present ?: false))

            setDescriptionGuide(descriptionGuideId)
            loadIndustryName(it.industryId)
            // Level 1 must be applied before level 2, because applyAddressLevel1 resets level 2 to
            // null. Reversing them would wipe the stored district.
            applyAddressLevel1(it.addressLevel1.orEmpty())
            applyAddressLevel2(it.addressLevel2.orEmpty())

            view.setDescriptionText(it.description.orEmpty())
            view.setDescriptionCount(it.description.orEmpty().length.toString())

            // Reloads the options for a non-null level-1 value. When level 1 is null, the list
            // loaded by applyAddressLevel1 with an empty string is kept.
            it.addressLevel1?.let { addressLevel1 ->
                districtKeys = ExpertProfileStore.loadAddressLevel2(addressLevel1)
            }

            view.showAdditionalInfo(true)
            view.setBoxDescriptionHelperVisibility(true)
            // Industry can be typed only when the career is not linked to a companyId.
            view.enableInputIndustry(it.companyId == null)
        } ?: kotlin.run {
            view.showAdditionalInfo(false)
            view.setBoxDescriptionHelperVisibility(false)
            view.hideBtnDelete()
        }
        updateBtnSaveEnable()
    }

    /**
     * joined_date, left_date 변수를 career에 따라 갱신한다.
     */
    private fun updateYearMonthVariables() {
        // Uses the default Calendar time zone. A Calendar.MONTH of 0 becomes joinedMonth 1. A null
        // date leaves the pair untouched.
        career?.joinedDate?.let { date ->
            val calendar = Calendar.getInstance()
            calendar.time = date

            joinedYear = calendar[Calendar.YEAR]
            joinedMonth = calendar[Calendar.MONTH] + 1
        }

        career?.leftDate?.let { date ->
            val calendar = Calendar.getInstance()
            calendar.time = date

            leftYear = calendar[Calendar.YEAR]
            leftMonth = calendar[Calendar.MONTH] + 1
        }
    }

    /**
     * A valid status shows the helper text and hides the length-limit text. Any other status does
     * the opposite.
     */
    private fun updateDescriptionGuideTexts(status: String?) {
        if (!isValidStatus(status)) {
            view.setTxtDescriptionHelperVisibility(false)
            view.setTxtDescriptionLimitVisibility(true)
        } else {
            view.setTxtDescriptionHelperVisibility(true)
            view.setTxtDescriptionLimitVisibility(false)
            val stringBuilder = SpannableStringBuilder()
            // SPAN_INCLUSIVE_EXCLUSIVE does not grow at its end, so the colour covers only
            // helper1, and the appended space and helper2 keep the default colour.
            stringBuilder.append(
                resources.getString(R.string.expert_edit_career_description_description_helper1),
                ForegroundColorSpan(resources.getColor(R.color.secondary100)),
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE,
            )
                .append(" ")
                .append(resources.getString(R.string.expert_edit_career_description_description_helper2))
            view.setTxtDescriptionHelper(stringBuilder)
        }
    }

    private fun loadIndustryName(industryId: Long?) {
        // A null id clears the text at once with no background work.
        if (industryId == null) {
            view.setIndustryText("")
            return
        }

        // The subscription joins subscriptions, so the presenter's composite owns it. Errors are
        // only printed, which leaves the industry text as it was.
        subscriptions.add(
            RxThreadUtils.runOnIOThreadObservable(Func0 { fetchIndustryName(industryId) })
                .subscribe({ applyIndustryName(this, it) }, Throwable::printStackTrace),
        )
    }

    /**
     * Level-1 options for onClickAddress1, read fresh from ExpertProfileStore on each call.
     */
    private fun getDistrictKeys(): List<String> {
        return ExpertProfileStore.koreaDistrictKeys
    }

    private fun formatYearMonth(date: Date?): String {
        // Renders a four-digit year, a dot and a two-digit month.
        return DateUtils.convertFormat(date, "yyyy.MM")
    }

    /**
     * Department and position are not part of the save rule, so these setters skip
     * updateBtnSaveEnable.
     */
    fun doAfterDepartmentChanged(text: String?) {
        careerRequest.department = text
    }

    fun doAfterPositionChanged(text: String?) {
        careerRequest.position = text
    }

    /**
     * A null description sets the count to "0".
     */
    fun doAfterDescriptionChanged(description: String?) {
        careerRequest.description = description
        view.setDescriptionCount((description?.length ?: 0).toString())
    }

    /**
     * Checking "working" disables and clears the left date, because present == true alone
     * satisfies the save rule.
     */
    fun updateWorking(isWorking: Boolean) {
        careerRequest.present = isWorking
        view.setLeftAtEnable(!isWorking)

        if (isWorking) {
            // 재직중이면, 종료일 초기화
            clearLeftAt()
        }

        updateBtnSaveEnable()
    }

    fun onClickJoinedAt() {
        // Passes the left year and month as the maximum, so the picker can keep the start from
        // falling after the end.
        view.showYearMonthPickerDialog(
            year = joinedYear,
            month = joinedMonth,
            maxYear = leftYear,
            maxMonth = leftMonth,
            onPicked = { year, month ->
                onJoinedYearMonthPicked(year, month)
            },
            onCleared = {
                clearJoinedAt()
            },
        )
    }

    fun onClickLeftAt() {
        // Passes the joined year and month as the minimum for the end date.
        view.showYearMonthPickerDialog(
            year = leftYear,
            month = leftMonth,
            minYear = joinedYear,
            minMonth = joinedMonth,
            onPicked = { year, month ->
                onLeftYearMonthPicked(year, month)
            },
            onCleared = {
                clearLeftAt()
            },
        )
    }

    fun onClickAddress1() {
        // Clearing passes null, which also empties the level-2 options and value through
        // applyAddressLevel1.
        view.showAddressPopup(
            getDistrictKeys(),
            onSelected = { applyAddressLevel1(it) },
            onCleared = { applyAddressLevel1(null) },
        )
    }

    fun onClickAddress2() {
        view.showAddressPopup(
            districtKeys,
            onSelected = { applyAddressLevel2(it) },
            onCleared = { applyAddressLevel2(null) },
        )
    }

    /**
     * Opens the company search prefilled with the current company name, which may be null.
     */
    fun onClickCompany() {
        view.goToSearchCompany(defaultCompanyName)
    }

    fun onClickIndustry() {
        view.goToSearchIndustry()
    }

    fun onCompanyResult(company: Company) {
        applyCompany(company)
    }

    fun onIndustryResult(industry: Industry) {
        applyIndustry(industry)
    }

    private fun updateBtnSaveEnable() {
        // Enabled only when company is non-blank, joinedDate is set, and either present is true or
        // leftDate is set. For example, company "A" with joinedDate set, present false and
        // leftDate null stays disabled.
        view.enableBtnSave(
            careerRequest.company != null &&
                careerRequest.company?.isNotBlank() == true &&
                careerRequest.joinedDate != null &&
                (careerRequest.present == true || careerRequest.leftDate != null),
        )
    }

    /**
     * month arrives 1-based, so it is shifted back for Calendar.
     */
    private fun onJoinedYearMonthPicked(year: Int, month: Int) {
        joinedYear = year
        joinedMonth = month

        val calendar = Calendar.getInstance()
        // For year Y and month 3, this sets Calendar month 2 with day 1. The hour and minute keep
        // the current time from getInstance.
        calendar[year, month - 1] = 1
        val date = Date(calendar.timeInMillis)

        careerRequest.joinedDate = date
        view.setJoinedAtText(formatYearMonth(date))
        updateBtnSaveEnable()
    }

    /**
     * Also clears the left picker's minimum, because joinedYear and joinedMonth become null.
     */
    private fun clearJoinedAt() {
        careerRequest.joinedDate = null
        joinedYear = null
        joinedMonth = null
        view.clearJoinedDate()
        updateBtnSaveEnable()
    }

    private fun onLeftYearMonthPicked(year: Int, month: Int) {
        leftYear = year
        leftMonth = month

        val calendar = Calendar.getInstance()
        calendar[year, month - 1] = 1
        val date = Date(calendar.timeInMillis)

        careerRequest.leftDate = date
        view.setLeftAtText(formatYearMonth(date))

        // Only the view's checkbox is unchecked here. careerRequest.present changes only through
        // updateWorking.
        view.setWorkingChecked(false)
        updateBtnSaveEnable()
    }

    private fun clearLeftAt() {
        careerRequest.leftDate = null
        leftYear = null
        leftMonth = null
        view.clearLeftDate()
        updateBtnSaveEnable()
    }

    /**
     * Name, companyId and industryId are replaced together, so a company without an industryId
     * clears the industry shown by loadIndustryName.
     */
    private fun applyCompany(company: Company) {
        careerRequest.company = company.name
        careerRequest.companyId = company.id
        careerRequest.industryId = company.industryId
        view.setCompanyText(company.name.orEmpty())

        defaultCompanyName = company.name
        setDescriptionGuide(descriptionGuideId)
        view.showAdditionalInfo(true)
        view.setBoxDescriptionHelperVisibility(true)

        // Industry input is enabled only when company.isValid() returns false.
        view.enableInputIndustry(!company.isValid())
        loadIndustryName(company.industryId)
        updateBtnSaveEnable()
    }

    /**
     * Stores the result of getMainIndustryId() rather than reading an id field directly. Industry
     * is outside the save rule, so the save check is not repeated.
     */
    private fun applyIndustry(industry: Industry) {
        careerRequest.industryId = industry.getMainIndustryId()
        view.setIndustryText(industry.name)
    }

    /**
     * Sets level 1, then reloads the level-2 options from it, then always resets level 2. This
     * order keeps a district from an earlier level-1 value from staying paired with the new one.
     */
    private fun applyAddressLevel1(addressLevel1: String?) {
        careerRequest.addressLevel1 = addressLevel1
        view.setAddressLevel1Text(addressLevel1.orEmpty())

        // addressLevel1에 따라 addressLevel2 아이템을 결정하기 때문에 AddressLevel1 설정후 실행
        districtKeys = ExpertProfileStore.loadAddressLevel2(addressLevel1)
        // A null or empty option list disables and hides level 2, and no hint is set.
        val hasAddressLevel2 = districtKeys?.isNotEmpty() == true

        view.enableAddressLevel2(hasAddressLevel2)
        view.setAddressLevel2Visibility(hasAddressLevel2)
        if (hasAddressLevel2) {
            view.setAddressLevel2Hint(
                if (addressLevel1 != "해외") {
                    R.string.expert_hint_address_level2_district
                } else {
                    R.string.expert_hint_address_level2_country
                },
            )
        }
        applyAddressLevel2(null)
    }

    private fun applyAddressLevel2(addressLevel2: String?) {
        careerRequest.addressLevel2 = addressLevel2
        view.setAddressLevel2Text(addressLevel2 ?: "")
    }

    private fun isValidStatus(status: String?): Boolean {
        // Only null, "active" and "passive" are valid. Any other string, including an empty one,
        // is not.
        return status == null || status == "active" || status == "passive"
    }

    private fun hasUnsavedChanges(): Boolean {
        return careerRequest.isContentChanged
    }

    /**
     * When there are unsaved changes, shows the abort pop-up and returns true to consume the back
     * press. Otherwise returns false so the caller handles it.
     */
    open fun isBackPressHandled(): Boolean {
        return if (hasUnsavedChanges()) {
            view.showEditAbortPopUp()
            true
        } else {
            false
        }
    }

    /**
     * Called from bindDetail for an existing career and again from applyCompany after each company
     * pick.
     */
    abstract fun setDescriptionGuide(descriptionGuideId: Long?)

    /**
     * The presenter only calls into this interface. The screen implementing it renders the values
     * and reports user input back through the presenter's public handlers.
     */
    interface CareerEditView : BasePresenter.BaseView2 {
        fun initToolbar(title: String)

        fun setCompanyText(text: String)
        fun setDepartmentText(text: String)
        fun setPositionText(text: String)
        fun setJoinedAtText(text: String)
        fun setLeftAtText(text: String)
        fun setLeftAtEnable(enable: Boolean)
        fun setWorkingChecked(checked: Boolean)
        fun setTxtDescriptionLimitVisibility(visible: Boolean)
        fun setTxtDescriptionHelperVisibility(visible: Boolean)
        fun setTxtDescriptionHelper(helper: SpannableStringBuilder)
        fun setAddressLevel1Text(text: String)
        fun setAddressLevel2Text(text: String)
        fun setAddressLevel2Hint(hintResId: Int)
        fun setAddressLevel2Visibility(visible: Boolean)
        fun setIndustryText(text: String)
        fun setDescriptionText(text: String)
        fun setDescriptionCount(text: String)
        fun setBoxDescriptionHelperVisibility(visible: Boolean)
        fun enableAddressLevel2(enable: Boolean)
        fun showAdditionalInfo(show: Boolean)
        fun enableBtnSave(enable: Boolean)
        fun enableInputIndustry(enable: Boolean)
        // The min and max pairs default to null. onClickJoinedAt passes only the max pair, and
        // onClickLeftAt passes only the min pair.
        fun showYearMonthPickerDialog(
            year: Int?,
            month: Int?,
            minYear: Int? = null,
            minMonth: Int? = null,
            maxYear: Int? = null,
            maxMonth: Int? = null,
            onPicked: (year: Int, month: Int) -> Unit,
            onCleared: () -> Unit,
        )

        // addresses may be null when it receives districtKeys from onClickAddress2.
        fun showAddressPopup(
            addresses: List<String>?,
            onSelected: (address: String) -> Unit,
            onCleared: () -> Unit,
        )

        fun showAddressLevel2RequiredError(message: String)
        fun goToSearchCompany(companyName: String?)
        fun goToSearchIndustry()
        fun clearJoinedDate()
        fun clearLeftDate()
        fun hideBtnDelete()
        fun showEditAbortPopUp()
    }
}
