/*
 * Drives the screen that adds, edits or deletes one academic-history entry of an expert profile.
 * onCreate must run first: it stores the profile id, wraps the given entry (or an empty one) in an
 * AcademicHistoryEditRequest, and sets up the toolbar, title and confirm box from its flags. The
 * update methods and the picker callbacks then write user input into that request and mirror it on
 * the view. There are two submit paths. onClickConfirm sends the entry through
 * UpdateExpertProfile, while save and delete send it through ExpertProfileService and broadcast
 * the result on DataBus. Both paths end by returning the profile as the screen result and
 * finishing.
 */
package kr.co.lantadex.ui.expert.update.academy

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import com.lantadex.util.SubscriptionUtils
import kr.co.lantadex.R
import kr.co.lantadex.common.network.toNetworkObservable
import kr.co.lantadex.data.analytics.PayloadLogger
import kr.co.lantadex.data.entity.expert.AcademicHistory
import kr.co.lantadex.data.entity.expert.ExpertProfile
import kr.co.lantadex.data.entity.expert.api.request.AcademicHistoryEditRequest
import kr.co.lantadex.data.entity.log.Payload
import kr.co.lantadex.data.helper.expert.ExpertProfileService
import kr.co.lantadex.data.observer.DataBus
import kr.co.lantadex.data.observer.DataResult
import kr.co.lantadex.domain.usecase.expert.UpdateExpertProfile
import kr.co.lantadex.third.analytics2.AnalyticsTracker
import kr.co.lantadex.ui.base.presenter.BasePresenter
import kr.co.lantadex.util.DateUtils as DateUtil
import kr.co.lantadex.util.RxThreadUtils
import kr.co.lantadex.util.resource.ResourceProvider
import kr.co.lantadex.util.scheduler.SchedulerProvider
import rx.Observable
import rx.subscriptions.CompositeSubscription
import java.util.Calendar
import java.util.Date
import rx.functions.Func0

class AcademicHistoryEditPresenter(
    private val helper: ExpertProfileService,
    subscription: CompositeSubscription,
    private val view: AcademicHistoryEditView,
    private val resources: ResourceProvider,
    private val scheduler: SchedulerProvider,
    private val updateProfileUseCase: UpdateExpertProfile
) : BasePresenter(subscription, view) {

    /**
     * Zero until onCreate sets it; both submit paths send it as the profile to update.
     */
    private var profileId: Long = 0L
    /**
     * The single mutable request that every input method and both submit paths read or write;
     * touching it before onCreate throws UninitializedPropertyAccessException.
     */
    private lateinit var academicHistoryRequest: AcademicHistoryEditRequest

    /**
     * The last chosen school, degree and major text, kept outside the request to prefill the
     * search screens opened by onClickSchool, onClickDegree and onClickMajor.
     */
    private var school: String? = null
    private var degree: String? = null
    private var major: String? = null

    /**
     * Stays null unless onCreate gets a log category, in which case every logger?.log call below
     * is skipped.
     */
    private var logger: PayloadLogger? = null
    private var logSource: String? = null

    fun getView(): AcademicHistoryEditView {
        return view
    }

    fun onCreate(
        profileId: Long,
        currentAcademicHistory: AcademicHistory?,
        isToolbarNavigationVisible: Boolean,
        isToolbarTitleVisible: Boolean,
        isToolbarSaveMenuVisible: Boolean,
        isToolbarSkipMenuVisible: Boolean,
        isContentsTitleVisible: Boolean,
        btnConfirmText: String?,
        logCategory: String?,
        logEntry: String?,
        logSource: String?,
        logPayload: Payload?
    ) {
        this.profileId = profileId
        // A null entry means adding, so an empty AcademicHistory is wrapped instead of the
        // existing one.
        this.academicHistoryRequest = AcademicHistoryEditRequest(currentAcademicHistory ?: AcademicHistory())
        // Logging must be set up before the next line, or the entry event would always be dropped;
        // without a logEntry the event name falls back to eduEntry.
        setUpLogging(logCategory, logSource, logPayload)
        logger?.log(logEntry ?: "eduEntry", logSource)
        if (isToolbarNavigationVisible) view.setToolbarNavigationIcon() else view.hideToolbarNavigationIcon()
        // A null entry picks the add title; otherwise the edit title is used.
        if (isToolbarTitleVisible) view.setToolbarTitle(if (currentAcademicHistory == null) R.string.expert_add_academic_history_title else R.string.expert_edit_academic_history)
        if (isToolbarSaveMenuVisible) view.appendToolbarSaveMenu()
        if (isToolbarSkipMenuVisible) view.appendToolbarSkipMenu()
        if (isContentsTitleVisible) {
            view.setTitleVisibility(true)
            val title = SpannableStringBuilder().let {
                // Only the first title part gets the secondary100 colour span; the second part is
                // appended without a span.
                it.append(resources.getString(R.string.expert_profile_extra_academic_history_title1), ForegroundColorSpan(resources.getColor(R.color.secondary100)), Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                    .append(resources.getString(R.string.expert_profile_extra_academic_history_title2))
            }
            view.setTitle(title)
        } else {
            view.setTitleVisibility(false)
        }
        // A null or blank label hides the whole confirm box; otherwise the box is shown and the
        // content gets bottom padding of expert_profile_enhancement_button_background_height.
        if (btnConfirmText.isNullOrBlank()) view.setBoxConfirmVisibility(false) else {
            view.setBoxConfirmVisibility(true)
            view.setBtnConfirm(btnConfirmText)
            view.setBtnConfirmClickListener()
            view.setBoxContentsPaddingBottom(R.dimen.expert_profile_enhancement_button_background_height)
        }
        bindAcademicHistory(currentAcademicHistory)
    }

    /**
     * Skipping returns OK without a profile and closes the screen, with nothing sent.
     */
    fun onClickSkip() {
        view.setResultOk()
        view.onFinish()
    }

    private fun setUpLogging(category: String?, source: String?, payload: Payload?) {
        if (category != null) logger = PayloadLogger(category, payload)
        logSource = source
    }

    private fun bindAcademicHistory(academicHistory: AcademicHistory?) {
        // Adding a new entry: delete is hidden and both save controls stay disabled until
        // updateSchool supplies a school or a school id.
        if (academicHistory == null) {
            view.showBtnDelete(false)
            view.enableSaveBtn(false)
            view.setBtnConfirmEnable(false)
        } else {
            view.setSchoolText(academicHistory.school ?: "")
            view.setDegreeText(academicHistory.degree ?: "")
            view.setMajorText(academicHistory.major ?: "")
            view.setJoinedAtText(formatYear(academicHistory.joinedDate))
            view.setLeftAtText(formatYear(academicHistory.leftDate))
            view.setDescriptionText(academicHistory.description ?: "")
            // A null present flag counts as not current, and the left-at input is shown unless
            // present is exactly true.
            view.setWorkingChecked(academicHistory.present ?: false)
            view.showInputLeftAt(academicHistory.present != true)
            view.showBtnDelete(true)
            view.enableSaveBtn(true)
            view.setBtnConfirmEnable(true)

            school = academicHistory.school
            degree = academicHistory.degree
            major = academicHistory.major
        }
    }

    private fun formatYear(date: Date?): String {
        return DateUtil.convertFormat(date, DateUtil.FORMAT_PRINT_YEAR)
    }

    fun updateSchool(schoolId: Long?, school: String?) {
        academicHistoryRequest.school = school
        academicHistoryRequest.schoolId = schoolId
        this.school = school
        view.setSchoolText(school ?: "")
        // Save is enabled when either value is non-null, so a typed name with a null id still
        // enables it; only both null disables it.
        view.enableSaveBtn(schoolId != null || school != null)
        view.setBtnConfirmEnable(schoolId != null || school != null)
    }

    fun updateDegree(degree: String?) {
        academicHistoryRequest.degree = degree
        this.degree = degree
        view.setDegreeText(degree ?: "")
    }

    fun updateMajor(major: String?) {
        academicHistoryRequest.major = major
        this.major = major
        view.setMajorText(major ?: "")
    }

    private fun setJoinedYear(year: Int) {
        // Stores February 1 of the picked year. Calendar.getInstance keeps the current time of day
        // and the default time zone, and only the year is read back by getJoinedYear and shown.
        val calendar = Calendar.getInstance().apply {
            set(year, Calendar.FEBRUARY, 1)
        }
        academicHistoryRequest.joinedDate = Date(calendar.timeInMillis)
        view.setJoinedAtText(formatYear(academicHistoryRequest.joinedDate))
    }

    private fun clearJoinedDate() {
        academicHistoryRequest.joinedDate = null
        view.setJoinedAtText("")
    }

    /**
     * Same February 1 rule as setJoinedYear, applied to the end year.
     */
    private fun setLeftYear(year: Int) {
        val calendar = Calendar.getInstance().apply {
            set(year, Calendar.FEBRUARY, 1)
        }
        academicHistoryRequest.leftDate = Date(calendar.timeInMillis)
        view.setLeftAtText(formatYear(academicHistoryRequest.leftDate))
    }

    private fun clearLeftDate() {
        academicHistoryRequest.leftDate = null
        view.setLeftAtText("")
    }

    fun updateWorking(isActive: Boolean) {
        // Switching to current hides the left-at field and removes any end date set earlier.
        academicHistoryRequest.present = isActive
        view.setLeftAtVisibility(!isActive)
        if (isActive) clearLeftDate()
    }

    fun doAfterDescriptionChanged(text: String?) {
        academicHistoryRequest.description = text
    }

    fun onClickSchool() {
        view.goToSearchSchool(school)
    }

    fun onClickDegree() {
        view.goToSearchDegree(degree)
    }

    fun onClickMajor() {
        view.goToSearchMajor(major)
    }

    /**
     * When an end year is set, it caps this start picker, and onClickLeftAt uses the start year as
     * its floor, so start cannot pass end. Cancelling either picker clears that date.
     */
    fun onClickJoinedAt() {
        view.showYearMonthPickerDialog(
            selectedYear = getJoinedYear(),
            maxYear = getLeftYear(),
            onYearPicked = { this.setJoinedYear(it) },
            onCancel = { this.clearJoinedDate() }
        )
    }

    fun onClickLeftAt() {
        view.showYearMonthPickerDialog(
            selectedYear = getLeftYear(),
            minYear = getJoinedYear(),
            onYearPicked = { this.setLeftYear(it) },
            onCancel = { this.clearLeftDate() }
        )
    }

    /**
     * toNetworkObservable moves the use-case call off the main thread. Success finishes with the
     * returned profile, errors go to BasePresenter.fail, and the subscription joins the shared
     * CompositeSubscription.
     */
    fun onClickConfirm() {
        SubscriptionUtils.add(
            Observable.fromCallable { requestProfileUpdate() }
                .toNetworkObservable(scheduler)
                .subscribe(
                    { onProfileUpdated(it) },
                    { fail(it) }
                ),
            subscription
        )
    }

    /**
     * Sends only this one entry, converted by toAcademicHistory, inside an otherwise empty
     * ExpertProfile.
     */
    private fun requestProfileUpdate(): UpdateExpertProfile.Output {
        return updateProfileUseCase.updateProfile(
            profileId,
            ExpertProfile(academicHistories = listOf(academicHistoryRequest.toAcademicHistory()))
        )
    }

    private fun onProfileUpdated(output: UpdateExpertProfile.Output) {
        logger?.log("save")
        getView().setResultOkWithAcademicHistory(output.profile)
        getView().onFinish()
    }

    /**
     * The operations the presenter calls on its screen. The min and max of
     * showYearMonthPickerDialog default to null, so each caller sets only its own bound.
     */
    interface AcademicHistoryEditView : BasePresenter.BaseView2 {
        fun appendToolbarSaveMenu()
        fun appendToolbarSkipMenu()
        fun setToolbarNavigationIcon()
        fun hideToolbarNavigationIcon()
        fun setToolbarTitle(res: Int)
        fun setTitleVisibility(visible: Boolean)
        fun enableSaveBtn(visible: Boolean)
        fun showBtnDelete(visible: Boolean)
        fun setSchoolText(text: String)
        fun setDegreeText(text: String)
        fun setMajorText(text: String)
        fun setJoinedAtText(text: String)
        fun setLeftAtText(text: String)
        fun setLeftAtVisibility(visible: Boolean)
        fun setWorkingChecked(isActive: Boolean)
        fun setDescriptionText(text: String)
        fun setBoxConfirmVisibility(visible: Boolean)
        fun setBtnConfirm(text: String?)

        fun setTitle(title: SpannableStringBuilder)

        fun goToSearchSchool(query: String?)
        fun goToSearchDegree(query: String?)
        fun goToSearchMajor(query: String?)

        fun showYearMonthPickerDialog(
            selectedYear: Int?,
            minYear: Int? = null,
            maxYear: Int? = null,
            onYearPicked: (Int) -> Unit,
            onCancel: () -> Unit
        )
        fun setBtnConfirmClickListener()

        fun setBtnConfirmEnable(enable: Boolean)
        fun setResultOk()
        fun showInputLeftAt(show: Boolean)
        fun setBoxContentsPaddingBottom(dimensionPixelSize: Int)
        fun setResultOkWithAcademicHistory(academicHistory: ExpertProfile)
    }

    fun isContentChanged(): Boolean {
        return academicHistoryRequest.isContentChanged()
    }

    fun save() {
        logger?.log("eduSave", logSource)
        // Clears a destroy flag left by an earlier delete, so save never submits the deletion.
        if (academicHistoryRequest.destroy == true) academicHistoryRequest.destroy = false
        submitChanges()
    }

    fun delete() {
        logger?.log("delete", logSource)
        // Marks the same request for deletion and reuses the save path.
        academicHistoryRequest.destroy = true
        submitChanges()
    }

    private fun getJoinedYear(): Int? {
        // Reads the year in the default time zone; returns null when no date is set, which leaves
        // the matching picker bound unset.
        return academicHistoryRequest.joinedDate?.run {
            val c = Calendar.getInstance().apply { time = this@run }
            c.get(Calendar.YEAR)
        }
    }

    private fun getLeftYear(): Int? {
        return academicHistoryRequest.leftDate?.run {
            val c = Calendar.getInstance().apply { time = this@run }
            c.get(Calendar.YEAR)
        }
    }

    private fun submitChanges() {
        // The view is turned off for the duration of the request, and both result handlers call
        // onView to undo this.
        view.offView()
        subscription.add(
            RxThreadUtils.runOnIOThreadObservable(Func0 { requestAcademicHistoryUpdate() })
                .subscribe(
                    { onAcademicHistorySaved(it) },
                    { onSaveFailed(it) }
                )
        )
    }

    /**
     * Sends the request object itself under the academic_histories_attributes key, unlike
     * requestProfileUpdate, which converts it first.
     */
    private fun requestAcademicHistoryUpdate(): ExpertProfile {
        return helper.updateProfile(
            profileId,
            listOf(academicHistoryRequest),
            "academic_histories_attributes"
        )
    }

    private fun onAcademicHistorySaved(profile: ExpertProfile) {
        // Broadcasts the updated profile on DataBus before the screen closes.
        DataBus.get().notify(DataResult.updated(profile))
        if (academicHistoryRequest.isCreateRequest()) {
            AnalyticsTracker.sendEvent("save_profileEdu")
        }
        getView().onView()
        // The toast is chosen after the call by calling isDeleteRequest on the same request
        // object.
        getView().showToast(if (academicHistoryRequest.isDeleteRequest()) R.string.expert_academic_history_delete_complete else R.string.expert_academic_history_save_complete)
        getView().setResultOkWithAcademicHistory(profile)
        getView().onFinish()
    }

    /**
     * Re-enables the view and only prints the error; no toast is shown and the screen is not
     * finished.
     */
    private fun onSaveFailed(e: Throwable) {
        getView().onView()
        e.printStackTrace()
    }
}
