/*
 * Drives a screen where the user picks a job subcategory and, if the cached profile lacks one,
 * enters a career year, then saves the expert profile and opens a monthly job offer report in a
 * web view. onCreate must run first: it reads the cached profile into profileId and careerYear,
 * then fetches estimated categories for the list. A selection arrives either from tapping an
 * estimated category or from the search screen's result, and confirm is enabled once both a
 * selection and a career year exist. onClickConfirm updates the existing profile or creates one,
 * then requests the report guide; a missing report routes to a dedicated screen.
 */
package kr.co.lantadex.ui.expert.update.jobcategorycareeryear

import com.lantadex.util.add
import kr.co.lantadex.R
import kr.co.lantadex.common.network.toNetworkObservable
import kr.co.lantadex.data.analytics.PayloadLogger
import kr.co.lantadex.data.entity.expert.ExpertProfile
import kr.co.lantadex.data.entity.expert.JobSubCategory
import kr.co.lantadex.data.entity.log.LogPayloadBuilder
import kr.co.lantadex.data.helper.expert.ExpertProfileCreateSource
import kr.co.lantadex.data.helper.expert.JobOfferReportNotFoundException
import kr.co.lantadex.data.preferences.SessionPreferences2 as SessionPreferences
import kr.co.lantadex.domain.entity.expert.EstimatedJobCategory
import kr.co.lantadex.domain.entity.expert.toJobSubCategory
import kr.co.lantadex.domain.usecase.expert.CreateExpertProfile
import kr.co.lantadex.domain.usecase.expert.GetCareerJobOfferReportGuide
import kr.co.lantadex.domain.usecase.expert.GetJobOfferReportEstimatedJobCategories
import kr.co.lantadex.domain.usecase.expert.GetMyExpertProfile
import kr.co.lantadex.domain.usecase.expert.UpdateExpertProfile
import kr.co.lantadex.ui.base.presenter.BasePresenter
import kr.co.lantadex.ui.common.WebViewArgument
import kr.co.lantadex.util.resource.ResourceProvider
import kr.co.lantadex.util.scheduler.SchedulerProvider
import rx.Observable
import rx.subscriptions.CompositeSubscription
import java.util.Date
import java.util.concurrent.TimeUnit

class JobCategoryCareerYearPresenter(
    subscription: CompositeSubscription,
    private val view: JobCategoryCareerYearView,
    private val resources: ResourceProvider,
    private val scheduler: SchedulerProvider,
    private val estimatedJobCategoriesUseCase: GetJobOfferReportEstimatedJobCategories,
    private val getCachedProfileUseCase: GetMyExpertProfile,
    private val createProfileUseCase: CreateExpertProfile,
    private val updateProfileUseCase: UpdateExpertProfile,
    private val careerJobOfferReportGuideUseCase: GetCareerJobOfferReportGuide
) : BasePresenter(subscription, view) {

    /**
     * Implemented by the screen; the presenter only calls these methods and never touches widgets
     * directly.
     */
    interface JobCategoryCareerYearView : BasePresenter.BaseView2 {
        fun setToolbar(leftIcon: Int, onClickLeft: () -> Unit)
        fun setListeners()
        fun setBoxDimVisibility(visibility: Boolean)
        fun setJobCategoryListVisibility(visibility: Boolean)
        fun setJobCategoryList(
            items: List<EstimatedJobCategory>,
            onClickItem: (jobCategory: EstimatedJobCategory) -> Unit,
            hints: List<String>,
            onClickHint: () -> Unit
        )
        fun setBoxSelectedJobCategoryVisibility(visibility: Boolean)
        fun setSelectedJobCategory(jobCategory: String)
        fun setInputCareerYearVisibility(visibility: Boolean)
        fun setInputCareerYear(careerYear: String)
        fun setBtnConfirmEnable(enabled: Boolean)
        fun setBtnConfirmSquare(square: Boolean)
        fun setBtnConfirmMargin(dimen: Int)
        fun showConfirmDialog(title: String, description: String, positive: String, negative: String)
        fun goToSearchJobCategoryActivity(
            requestCode: Int,
            profileId: Long,
            selectedJobSubCategoryIds: List<Long>,
            showClosingDialog: Boolean,
            logPrefix: String
        )
        fun goToJobOfferReportNotExistActivity(jobSubCategory: JobSubCategory)
        fun goToWebView(argument: WebViewArgument)
    }

    /**
     * Null until the cached profile supplies an id or createProfile succeeds; while null,
     * onClickConfirm takes the create path.
     */
    private var profileId: Long? = null
    private var selectedJobSubCategory: JobSubCategory? = null
    /**
     * Starts from the cached profile and is then overwritten by every input change, becoming null
     * for empty or non-numeric text.
     */
    private var careerYear: Int? = null
    private var hasEstimatedJobCategories: Boolean = false
    /**
     * Both flags feed showExposureLog; until the load finishes, isLoaded stays false and onResume
     * logs nothing.
     */
    private var isLoaded: Boolean = false
    private val eventTracker: PayloadLogger =
        PayloadLogger("prEditJobAndYearsFromPopupGuide")

    /**
     * Initial state: the list is visible, the dim overlay is hidden and confirm is disabled until
     * a selection exists.
     */
    fun onCreate() {
        with(view) {
            setToolbar(R.drawable.icon_arrow_left_m) {
                showCancelConfirmDialog()
            }
            setJobCategoryListVisibility(true)
            setBoxDimVisibility(false)
            setBtnConfirmEnable(false)
            setListeners()
        }

        // concatMap runs the category fetch only after the profile read emits, so profileId and
        // careerYear are set before either subscribe branch reads careerYear.
        Observable.fromCallable {
            getCachedProfileUseCase()
        }.concatMap { output: GetMyExpertProfile.Output ->
            profileId = output.profile?.id
            careerYear = output.profile?.careerYear

            Observable.fromCallable {
                estimatedJobCategoriesUseCase()
            }
        }.toNetworkObservable(scheduler).subscribe({ list ->
            isLoaded = true
            // A null result and an empty list both count as having no estimated categories.
            hasEstimatedJobCategories = list.isNullOrEmpty().not()

            with(view) {
                // The career year field appears only when the cached profile had no careerYear.
                setInputCareerYearVisibility(careerYear == null)
                // A one-element hint list matches JobCategoryAdapter, which always shows exactly
                // one row.
                setJobCategoryList(
                    list ?: listOf(),
                    ::onClickEstimatedJobCategory,
                    listOf(getJobCategoryHint(list)),
                    ::onClickSearchJobCategory
                )
            }

            showExposureLog(isLoaded, hasEstimatedJobCategories)
        }, { error ->
            error.printStackTrace()
            // On failure the screen gets the same empty-list layout as an empty result, so the
            // user can still reach the search screen.
            isLoaded = true
            hasEstimatedJobCategories = false

            with(view) {
                setInputCareerYearVisibility(careerYear == null)
                setJobCategoryList(
                    listOf(),
                    ::onClickEstimatedJobCategory,
                    listOf(getJobCategoryHint(null)),
                    ::onClickSearchJobCategory
                )
            }

            showExposureLog(isLoaded, hasEstimatedJobCategories)
        }).add(subscription)
    }

    fun onResume() {
        showExposureLog(isLoaded, hasEstimatedJobCategories)
    }

    /**
     * A cancelled result or an empty list leaves the current selection unchanged; when several
     * subcategories come back, only the first is kept.
     */
    fun onSearchJobCategoryActivityResult(isSuccess: Boolean, selectedJobSubCategories: List<JobSubCategory>?) {
        if (isSuccess.not()) {
            return
        }

        if (selectedJobSubCategories.isNullOrEmpty()) {
            return
        }

        selectedJobSubCategory = selectedJobSubCategories.first()

        with(view) {
            setJobCategoryListVisibility(false)
            setBoxSelectedJobCategoryVisibility(true)
            setSelectedJobCategory(selectedJobSubCategories.first().name)
            // Confirm is enabled here only if a career year is already known, from the profile or
            // from earlier input.
            setBtnConfirmEnable(careerYear != null)
        }
    }

    fun onJobOfferReportNotExistGuideActivityResult(isConfirm: Boolean) {
        if (isConfirm) {
            view.onFinish()
        }
    }

    fun onBackPressed() {
        showCancelConfirmDialog()
    }

    /**
     * When the keyboard is shown the confirm button becomes square with zero margin;
     * onKeyboardHidden restores the spacing_24 margin.
     */
    fun onKeyboardShown() {
        with(view) {
            setBtnConfirmSquare(true)
            setBtnConfirmMargin(R.dimen.spacing_0)
        }
    }

    fun onKeyboardHidden() {
        with(view) {
            setBtnConfirmSquare(false)
            setBtnConfirmMargin(R.dimen.spacing_24)
        }
    }

    fun onInputCareerYearChanged(text: String?) {
        // toIntOrNull turns "", "abc" or null into null and "05" into 5.
        val value = text?.toIntOrNull()
        careerYear = value

        // An entry of 0 is stored but the field is cleared; confirm stays disabled because it
        // requires value > 0.
        if (value != null && value == 0) {
            view.setInputCareerYear("")
        }

        // For example, "3" with a selection enables confirm, while "3" without a selection or "0"
        // with one does not.
        view.setBtnConfirmEnable(value != null && value > 0 && selectedJobSubCategory != null)
    }

    fun onClickUpdateSelectedJobCategory() {
        view.goToSearchJobCategoryActivity(
            requestCode = 0,
            profileId = profileId ?: 0,
            selectedJobSubCategoryIds = listOf(),
            showClosingDialog = false,
            logPrefix = "prEditJobFromPopupGuide"
        )
    }

    /**
     * updateProfile returns Unit, which is never null, so the elvis branch runs only when
     * profileId is null.
     */
    fun onClickConfirm() {
        eventTracker.log("save")

        // Update the existing profile, or create one when none exists yet
        profileId
            ?.let { updateProfile(it, selectedJobSubCategory) }
            ?: createProfile(selectedJobSubCategory, careerYear)
    }

    /**
     * The dim overlay shows for 300 ms on the computation scheduler before the selection is
     * applied on the UI scheduler.
     */
    private fun onClickEstimatedJobCategory(estimatedJobCategory: EstimatedJobCategory) {
        view.setBoxDimVisibility(true)

        Observable.just(estimatedJobCategory)
            .delay(300, TimeUnit.MILLISECONDS, scheduler.computation())
            .observeOn(scheduler.ui())
            .subscribe({
                view.setBoxDimVisibility(false)
                selectedJobSubCategory = it.toJobSubCategory()

                with(view) {
                    setJobCategoryListVisibility(false)
                    setBoxSelectedJobCategoryVisibility(true)
                    setSelectedJobCategory(it.name)
                    setBtnConfirmEnable(careerYear != null)
                }
            }, {
                it.printStackTrace()
                view.setBoxDimVisibility(false)
            }).add(subscription)
    }

    private fun onClickSearchJobCategory() {
        view.goToSearchJobCategoryActivity(
            requestCode = 0,
            profileId = profileId ?: 0,
            selectedJobSubCategoryIds = listOf(),
            showClosingDialog = false,
            logPrefix = "prEditJobFromPopupGuide"
        )
    }

    fun showCancelConfirmDialog() {
        view.showConfirmDialog(
            title = resources.getString(R.string.update_profile_job_categories_and_career_year_cancel_confirm_dialog_title),
            description = resources.getString(R.string.update_profile_job_categories_and_career_year_cancel_confirm_dialog_description),
            positive = resources.getString(R.string.update_profile_job_categories_and_career_year_cancel_confirm_dialog_positive),
            negative = resources.getString(R.string.word_cancel)
        )
    }

    /**
     * The job subcategory is sent here together with the current careerYear.
     */
    private fun updateProfile(profileId: Long, jobSubCategory: JobSubCategory?) {
        // Without a selection, nothing is sent and no message is shown.
        if (jobSubCategory == null) {
            return
        }

        // The updated profile's id, not the argument, is passed on to request the report guide.
        Observable.fromCallable {
            updateProfileUseCase.updateProfile(
                profileId = profileId,
                profile = ExpertProfile(
                    jobCategories = listOfNotNull(jobSubCategory.id),
                    careerYear = careerYear
                )
            )
        }.concatMap {
            Observable.fromCallable {
                careerJobOfferReportGuideUseCase(it.profile.id, "pr_popup_profile_monthly_report_job_and_years")
            }
        }.toNetworkObservable(scheduler).subscribe({
            openReportWebView(it.reportUrl)
        }, { error ->
            handleError(error, jobSubCategory)
        }).add(subscription)
    }

    /**
     * Both values are required; a null for either returns silently. careerYear here is the
     * argument, which onClickConfirm takes from the field.
     */
    private fun createProfile(jobSubCategory: JobSubCategory?, careerYear: Int?) {
        if (jobSubCategory == null) {
            return
        }

        if (careerYear == null) {
            return
        }

        // The profile name is the part of the stored email id before the first '@'; an id without
        // '@' is used whole, and a missing id yields an empty name.
        val emailId: String? = SessionPreferences.getString("EMAIL_ID")

        Observable.fromCallable {
            createProfileUseCase(
                input = CreateExpertProfile.Input(
                    name = emailId?.substringBefore("@").orEmpty(),
                    jobSubCategoryIds = listOfNotNull(jobSubCategory.id),
                    jobSeekingStatus = "to_be_determined",
                    source = ExpertProfileCreateSource.PROFILE,
                    careerYear = careerYear
                )
            )
        }.concatMap {
            // Storing the new id means a later confirm after a failed guide request updates this
            // profile instead of creating another.
            profileId = it.profile.id

            Observable.fromCallable {
                careerJobOfferReportGuideUseCase(it.profile.id, "pr_popup_profile_monthly_report_job_and_years")
            }
        }.toNetworkObservable(scheduler).subscribe({
            // The career year input is hidden in both the success and the error branch.
            view.setInputCareerYearVisibility(false)
            openReportWebView(it.reportUrl)
        }, { error ->
            view.setInputCareerYearVisibility(false)
            handleError(error, jobSubCategory)
        }).add(subscription)
    }

    private fun openReportWebView(reportUrl: String) {
        // The last-seen time and the report URL are saved before navigating; the screen then
        // finishes, so the web view is left on top.
        SessionPreferences.put("CAREER_MONTHLY_JOB_OFFER_REPORT_GUIDE_DIALOG_LAST_SEEN_AT_IN_MILLIS", Date().time)
        SessionPreferences.put("CAREER_MONTHLY_JOB_OFFER_REPORT_URL", reportUrl)
        view.goToWebView(
            WebViewArgument.Builder(url = reportUrl)
                .hideTitle(true)
                .canSendToken(true)
                .build()
        )
        view.onFinish()
    }

    /**
     * A JobOfferReportNotFoundException opens the not-exist screen with the chosen subcategory;
     * any other error goes to fail from BasePresenter.
     */
    private fun handleError(error: Throwable, jobSubCategory: JobSubCategory) {
        error.printStackTrace()

        when (error) {
            is JobOfferReportNotFoundException -> view.goToJobOfferReportNotExistActivity(jobSubCategory)
            else -> fail(error)
        }
    }

    /**
     * Uses the select_hint string when there are no estimated categories, and select_hint_other
     * otherwise.
     */
    private fun getJobCategoryHint(list: List<EstimatedJobCategory>?): String {
        return if (list.isNullOrEmpty()) {
            resources.getString(R.string.update_profile_job_categories_and_career_year_select_hint)
        } else {
            resources.getString(R.string.update_profile_job_categories_and_career_year_select_hint_other)
        }
    }

    /**
     * Logs "exposure" with is_recommend_job only after loading has finished, and again on every
     * onResume after that.
     */
    private fun showExposureLog(isLoaded: Boolean, hasEstimatedJobCategories: Boolean) {
        if (isLoaded) {
            eventTracker.log(
                "exposure",
                payload = LogPayloadBuilder()
                    .add("is_recommend_job", hasEstimatedJobCategories)
                    .build()
            )
        }
    }
}
