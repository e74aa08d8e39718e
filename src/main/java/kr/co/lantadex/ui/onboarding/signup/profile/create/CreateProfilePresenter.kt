/*
 * Runs the post-signup profile screen. The user enters a name and picks up to five job
 * sub-categories. The presenter then creates an expert profile, fetches an estimated position and
 * decides where to navigate. The selection lives only in jobSubCategories; each search result
 * replaces it and the view is redrawn from it, with entries matched by name rather than id.
 * onClickNext chains two background calls, and success or failure of the second one both end in
 * finishProfileCreation.
 */
package kr.co.lantadex.ui.onboarding.signup.profile.create

import android.app.Activity
import android.net.Uri
import com.lantadex.util.ListUtils
import com.lantadex.util.StringUtils
import com.lantadex.util.SubscriptionUtils
import kr.co.lantadex.R
import kr.co.lantadex.common.network.toNetworkObservable
import kr.co.lantadex.data.analytics.EntryPointHolder
import kr.co.lantadex.data.analytics.PayloadLogger
import kr.co.lantadex.data.entity.expert.ExpertProfile
import kr.co.lantadex.data.entity.expert.JobSubCategory
import kr.co.lantadex.data.entity.third.InstallParams
import kr.co.lantadex.data.entity.third.remoteconfig.RemoteConfigProfileExcludeInduce
import kr.co.lantadex.data.helper.expert.ExpertProfileCreateSource
import kr.co.lantadex.domain.usecase.estimatedposition.EstimatedPositionSource
import kr.co.lantadex.domain.usecase.estimatedposition.EstimatedPositionSource.Output as EstimatedPositionOutput
import kr.co.lantadex.domain.usecase.expert.CreateExpertProfile
import kr.co.lantadex.ui.base.presenter.BasePresenter
import kr.co.lantadex.ui.expert.search.skill.ExpertSearchSkillFragment
import kr.co.lantadex.util.ActivityStarter
import kr.co.lantadex.util.resource.ResourceProvider
import kr.co.lantadex.util.scheduler.SchedulerProvider
import rx.Observable
import rx.subscriptions.CompositeSubscription

/**
 * When remoteConfig is null, only the estimated-position rule can exclude a profile.
 */
class CreateProfilePresenter(
    subscription: CompositeSubscription,
    private val view: CreateProfileView,
    private val resources: ResourceProvider,
    private val schedulers: SchedulerProvider,
    private val createProfileUseCase: CreateExpertProfile,
    private val estimatePositionGroupUseCase: EstimatedPositionSource,
    private val remoteConfig: RemoteConfigProfileExcludeInduce?
) : BasePresenter(subscription, view) {

    /**
     * Set by the first back press and never reset, so every later press exits.
     */
    private var exitWarningShown = false
    private val analytics = PayloadLogger("signUpProfile")

    /**
     * An ordered selection: index 0 is the required sub-category and the rest are optional. It is
     * reassigned, never mutated in place.
     */
    private var jobSubCategories: List<JobSubCategory> = emptyList()

    fun onCreate() {
        view.setNameChangedListener()
        view.setRequiredJobSubCategoryClickListener()
        view.setBtnAddJobSubCategoriesClickListener()
        view.setBtnNextClickListener()

        // Progress starts hidden. The add button stays hidden until a first sub-category exists,
        // and Next stays off until both a name and a sub-category exist.
        view.setProgressVisibility(visible = false)
        view.setBtnAddJobSubCategoriesVisibility(visible = false)
        view.setBtnNextEnable(enable = false)

        analytics.log("entry")
    }

    fun onBackPressed() {
        // 처음 뒤로 가기를 누르면 종료 안내 토스트만 보여주고, 다시 누르면 종료합니다.
        if (exitWarningShown.not()) {
            exitWarningShown = true
            view.showToast(R.string.sentence_exit)
        } else {
            view.executeParentOnBackPressed()
        }
    }

    /**
     * name is the current text of the name field. It is passed in so the Next button can be
     * checked again after the selection changes.
     */
    fun onActivityResult(requestCode: Int, resultCode: Int, result: ExpertSearchSkillFragment.Result?, name: String) {
        if (resultCode != Activity.RESULT_OK) {
            return
        }

        when (requestCode) {
            REQUEST_CODE_SELECT_JOB_SUB_CATEGORY -> {
                // A missing result leaves the previous selection as it was.
                result ?: return

                // The search screen returns the whole list, so it overwrites the selection rather
                // than merging into it.
                jobSubCategories = result.jobSubCategories

                // 필수 직무 추가
                val requiredJobSubCategory = jobSubCategories.firstOrNull()
                requiredJobSubCategory?.let {
                    view.setRequiredJobSubCategory(it.name)
                }

                // 선택 직무 추가
                view.removeAllAddedJobSubCategories()
                val addedJobSubCategories = ListUtils.subListFrom(jobSubCategories, 1)
                for ((sequence, jobSubCategory) in addedJobSubCategories.withIndex()) {
                    // Numbering starts at 2 because the required entry is number 1. The first
                    // optional entry (sequence 0) gets 2, the next one 3.
                    val label =
                        String.format(resources.getString(R.string.signup_create_profile_label), sequence + 2)
                    view.addJobSubCategory(label, jobSubCategory.name)
                }

                // 최대 개수에 도달하면 직무 추가 버튼을 숨김.
                view.setBtnAddJobSubCategoriesVisibility(visible = isJobSubCategoryLimitReached().not())

                // Same rule as onNameChanged: a non-blank name and at least one sub-category.
                view.setBtnNextEnable(StringUtils.isNotNullNorBlank(name) && jobSubCategories.isNotEmpty())
                view.clearNameFocus()
            }
        }
    }

    fun onNameChanged(name: String?) {
        // 이름과 함께 직무가 하나 이상 선택되어 있어야 다음으로 진행할 수 있음.
        view.setBtnNextEnable(StringUtils.isNotNullNorBlank(name) && jobSubCategories.isNotEmpty())
    }

    fun onClickRequiredJobSubCategory(jobSubCategoryName: String) {
        // The tapped entry is left out of the already-selected ids, so the search screen lets the
        // user pick it again or swap it.
        val selectedJobSubCategoryIds = jobSubCategories
            .filter { item -> item.name != jobSubCategoryName }
            .map { item -> item.id }

        view.goToSearchJobSubCategoryActivity(
            jobSubCategoryViewIndex = REQUIRED_JOB_SUB_CATEGORY_VIEW_INDEX,
            selectedJobSubCategoryIds = selectedJobSubCategoryIds,
            requestCode = REQUEST_CODE_SELECT_JOB_SUB_CATEGORY
        )
    }

    fun onClickAddedJobSubCategory(jobSubCategoryName: String) {
        // If no entry has this name, indexOfFirst gives -1, and that value is passed on unchanged.
        val jobSubCategoryViewIndex = jobSubCategories.indexOfFirst { item -> item.name == jobSubCategoryName }
        val selectedJobSubCategoryIds = jobSubCategories
            .filter { item -> item.name != jobSubCategoryName }
            .map { item -> item.id }

        view.goToSearchJobSubCategoryActivity(
            jobSubCategoryViewIndex = jobSubCategoryViewIndex,
            selectedJobSubCategoryIds = selectedJobSubCategoryIds,
            requestCode = REQUEST_CODE_SELECT_JOB_SUB_CATEGORY
        )
    }

    fun onClickDeleteJobSubCategory(jobSubCategoryName: String) {
        // Drops every entry with this name and keeps the others in order. If the first entry is
        // removed, the next one becomes the required one.
        jobSubCategories = jobSubCategories.filter { item ->
            item.name != jobSubCategoryName
        }
        // With five entries as the cap, deleting one shows the add button again.
        view.setBtnAddJobSubCategoriesVisibility(isJobSubCategoryLimitReached().not())
    }

    fun onClickAddJobSubCategories() {
        // Points at the slot after the last entry. With 2 entries, lastIndex is 1, so the slot is
        // 2; with none, lastIndex is -1, so the slot is 0.
        val jobSubCategoryViewIndex = jobSubCategories.lastIndex + 1

        // Every current id is marked as selected, so no sub-category can be picked twice.
        val selectedJobSubCategoryIds = jobSubCategories.map { item -> item.id }

        view.goToSearchJobSubCategoryActivity(
            jobSubCategoryViewIndex = jobSubCategoryViewIndex,
            selectedJobSubCategoryIds = selectedJobSubCategoryIds,
            requestCode = REQUEST_CODE_SELECT_JOB_SUB_CATEGORY
        )
    }

    fun onClickNext(name: String) {
        // Each completion handler hides the progress indicator again.
        view.setProgressVisibility(visible = true)

        createProfile(name).subscribe(::onProfileCreated, ::onProfileCreateFailed).apply {
            // Kept in the base presenter's shared CompositeSubscription, along with the estimation
            // call.
            SubscriptionUtils.add(this, subscription)
        }
    }

    private fun createProfile(name: String): Observable<CreateExpertProfile.Output> {
        // The use case runs only when subscribed, on the schedulers toNetworkObservable applies.
        // The ids are read at that moment.
        val observable = Observable.fromCallable {
            createProfileUseCase(
                input = CreateExpertProfile.Input(
                    name = name,
                    jobSubCategoryIds = jobSubCategories.map { item -> item.id },
                    jobSeekingStatus = WORKING_HOUR_PERIOD_TO_BE_DETERMINED,
                    source = ExpertProfileCreateSource.PROFILE
                )
            )
        }

        return observable.toNetworkObservable(schedulers)
    }

    private fun onProfileCreated(output: CreateExpertProfile.Output) {
        // Navigation waits for the position estimate; success here only hides progress.
        view.setProgressVisibility(visible = false)
        loadEstimatedPosition(output.profile)
    }

    private fun onProfileCreateFailed(e: Throwable) {
        view.setProgressVisibility(visible = false)
        fail(e)
    }

    private fun fetchEstimatedPositionGroup(): EstimatedPositionOutput {
        return estimatePositionGroupUseCase.get()
    }

    private fun loadEstimatedPosition(profile: ExpertProfile) {
        val observable = Observable.fromCallable {
            fetchEstimatedPositionGroup()
        }

        // The created profile is captured by both handlers, so either outcome can finish the flow.
        observable.toNetworkObservable(schedulers)
            .subscribe(
                { onEstimatedPositionLoaded(profile, it) },
                { onEstimatedPositionFailed(profile, it) }
            ).apply { SubscriptionUtils.add(this, subscription) }
    }

    private fun onEstimatedPositionLoaded(profile: ExpertProfile, estimated: EstimatedPositionOutput) {
        finishProfileCreation(profile, estimatePosition = estimated.estimatedPosition)
    }

    private fun onEstimatedPositionFailed(profile: ExpertProfile, e: Throwable) {
        e.printStackTrace()
        // Continues with a null position, so exclusion then depends only on remoteConfig.
        finishProfileCreation(profile) // 추정 실패시에도 정상 진행
    }

    private fun finishProfileCreation(profile: ExpertProfile, estimatePosition: String? = null) {
        // A null jobCategories list is passed as an empty list.
        val isExcluded = shouldExcludeProfile(profile.jobCategories.orEmpty(), estimatePosition)

        val successVariant = if (isExcluded) "excluded" else "nonExcluded"
        analytics.log("complete", successVariant)

        // 딥링크로 유입된 경우
        if (ActivityStarter.isRmbrDeeplink(InstallParams.deepLink)) {
            EntryPointHolder.clear()

            val deeplink: Uri = InstallParams.deepLink
            view.goToDeepLinkActivity(deeplink)

            // Cleared after use, so the same deep link is not followed again.
            InstallParams.deepLink = null
        } else if (isExcluded.not()) {
            view.goToEditProfileAfterSignUpActivity(profile)
        } else {
            EntryPointHolder.clear()
            view.goToMainActivity(clearTop = true)
        }

        // Every route ends by finishing this screen.
        view.onFinish()
    }

    /**
     * Five at most: the required entry plus four optional ones.
     */
    private fun isJobSubCategoryLimitReached() = jobSubCategories.size >= 5

    private fun shouldExcludeProfile(jobCategories: List<Long>, fixedPosition: String?): Boolean {
        // A null position is not in the list, so when estimation fails the remote config rule
        // decides.
        val isExcludeByToBeDetermined = fixedPosition in TO_BE_DETERMINED_PROGRESS
        return if (isExcludeByToBeDetermined.not()) {
            // A missing config means the profile is not excluded.
            remoteConfig?.shouldExclude(jobCategories) ?: false
        } else
            true
    }

    /**
     * Implemented by the activity that CreateProfileModule casts; all widget updates and
     * navigation go through it.
     */
    interface CreateProfileView : BasePresenter.BaseView2 {

        fun setBtnNextEnable(enable: Boolean)

        fun setNameChangedListener()

        fun setRequiredJobSubCategoryClickListener()

        fun setBtnAddJobSubCategoriesClickListener()

        fun setBtnNextClickListener()

        fun clearNameFocus()

        fun setProgressVisibility(visible: Boolean)

        fun setRequiredJobSubCategory(jobSubCategoryName: String)

        fun addJobSubCategory(label: String, jobSubCategoryName: String)

        fun removeAllAddedJobSubCategories()

        fun setBtnAddJobSubCategoriesVisibility(visible: Boolean)

        fun executeParentOnBackPressed()

        fun goToMainActivity(clearTop: Boolean)

        fun goToEditProfileAfterSignUpActivity(profile: ExpertProfile)

        fun goToSearchJobSubCategoryActivity(
            jobSubCategoryViewIndex: Int,
            selectedJobSubCategoryIds: List<Long>,
            requestCode: Int
        )

        fun goToDeepLinkActivity(deepLink: Uri)
    }

    companion object {
        /**
         * The required sub-category row is always addressed as view index 0.
         */
        private const val REQUIRED_JOB_SUB_CATEGORY_VIEW_INDEX = 0
        private const val WORKING_HOUR_PERIOD_TO_BE_DETERMINED = "to_be_determined"
        /**
         * onActivityResult handles only this request code and ignores all others.
         */
        private const val REQUEST_CODE_SELECT_JOB_SUB_CATEGORY = 7004

        /**
         * An estimated position found here always causes exclusion, regardless of remote config.
         */
        private val TO_BE_DETERMINED_PROGRESS = listOf(
            "대표급",
        )
    }
}
