/*
 * Drives a profile-completion checklist screen for an expert profile. Each time it needs to decide
 * something, it runs ProfileStrengthCalculator over six Strength checks. The result sets the
 * checkmarks, the title and button text, and which editing screen or bottom sheet to open next
 * (induceField). Activity results and the career-year bottom sheet feed an updated profile back
 * into currentProfile, either straight from the result or through an update use case call, and
 * usually call showNextStep again. Checks the user skips are collected in selectedStrengths so the
 * next-step search passes over them until confirm clears the list. onCreate must run before any
 * other entry point because currentProfile is lateinit.
 */
package kr.co.lantadex.ui.expert.update.enhancement

import com.lantadex.util.SubscriptionUtils
import kr.co.lantadex.common.config.AppConfigRegistry
import kr.co.lantadex.common.network.toNetworkObservable
import kr.co.lantadex.data.analytics.PayloadLogger
import kr.co.lantadex.data.entity.expert.Career
import kr.co.lantadex.data.entity.expert.ExpertProfile
import kr.co.lantadex.data.entity.expert.JobSubCategory
import kr.co.lantadex.data.entity.expert.Skill
import kr.co.lantadex.data.entity.log.LogPayloadBuilder
import kr.co.lantadex.domain.usecase.expert.UpdateCareerYear
import kr.co.lantadex.domain.usecase.expert.UpdateExpertProfile
import kr.co.lantadex.R
import kr.co.lantadex.ui.base.presenter.BasePresenter
import kr.co.lantadex.ui.career.profile.CareerStrength
import kr.co.lantadex.ui.career.profile.CertificateStrength
import kr.co.lantadex.ui.career.profile.EducationStrength
import kr.co.lantadex.ui.career.profile.MutableStrength
import kr.co.lantadex.ui.career.profile.ProfileStrengthCalculator
import kr.co.lantadex.ui.career.profile.SkillStrength
import kr.co.lantadex.ui.career.profile.Strength
import kr.co.lantadex.ui.career.profile.TitleStrength
import kr.co.lantadex.ui.expert.update.academy.AcademicHistoryEditResult
import kr.co.lantadex.ui.expert.update.enhancement.careerdescription.ExpertEnhancementMainCareerDescriptionResult
import kr.co.lantadex.util.resource.ResourceProvider
import kr.co.lantadex.util.scheduler.SchedulerProvider
import kr.co.lantadex.util.validation.expert.ProfileValidationResult
import rx.Completable
import rx.Observable
import rx.subscriptions.CompositeSubscription
import java.util.concurrent.TimeUnit

/**
 * Holds one mutable profile per screen. Every async call is registered in the composite
 * subscription handed to BasePresenter.
 */
class ProfileEnhancementPresenter(
    subscription: CompositeSubscription,
    private val view: EnhancementView,
    private val resources: ResourceProvider,
    private val scheduler: SchedulerProvider,
    private val updateProfileUseCase: UpdateExpertProfile,
    private val updateProfileCareerYearUseCase: UpdateCareerYear
) : BasePresenter(subscription, view) {

    /**
     * Set in onCreate and replaced after each successful update; reading it before onCreate throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var currentProfile: ExpertProfile

    /**
     * The fixed set of checks, in the order the calculator receives them. selectedStrengths only
     * ever holds these same instances, so `allStrengths - filtered` in showNextStep removes
     * exactly the skipped ones.
     */
    private val allStrengths: List<Strength> = ArrayList<Strength>().apply {
        add(EducationStrength())
        add(SkillStrength())
        add(MutableStrength())
        add(CertificateStrength())
        add(TitleStrength())
        add(CareerStrength())
    }


    /**
     * Checks the user came back from without data; showNextStep leaves them out. Only
     * onClickConfirm empties it.
     */
    private var selectedStrengths: MutableList<Strength> = mutableListOf()

    /**
     * Page-level event logger; section saves use their own PayloadLogger names instead.
     */
    private val logger = PayloadLogger("crProfileCompletionCheckList")

    fun onCreate(profile: ExpertProfile, isShowImmediate: Boolean) {
        currentProfile = profile

        // The close icon logs a "skip" click before leaving the screen.
        view.initToolbar(R.drawable.icon_close_m) {
            logger.log("click", "skip")
            view.onBack()
        }

        view.setClickListeners()
        // All four checkmarks start hidden and are turned on only below for checks the calculator
        // reports as valid, so a second onCreate cannot leave stale checks.
        view.setImgCheckCareerYearVisibility(false)
        view.setImgCheckSkillVisibility(false)
        view.setImgAcademicHistoryVisibility(false)
        view.setImgMainCareerDescriptionVisibility(false)

        updateTitle(profile)
        updateConfirmButton(profile)

        // Display checked items for completed profile segments
        val strengthCalculator = calculate(profile, allStrengths)
        // Mapping as coded: a valid SkillStrength shows the career-year check, CertificateStrength
        // the skill check, TitleStrength the academic-history check and CareerStrength the
        // career-description check. EducationStrength and MutableStrength have no checkmark.
        strengthCalculator.validStrengths.forEach { strength ->
            when (strength) {
                is SkillStrength -> view.setImgCheckCareerYearVisibility(true)
                is CertificateStrength -> view.setImgCheckSkillVisibility(true)
                is TitleStrength -> view.setImgAcademicHistoryVisibility(true)
                is CareerStrength -> view.setImgMainCareerDescriptionVisibility(true)
                else -> Unit
            }
        }

        // With isShowImmediate the confirm button stays disabled for 500 ms on the computation
        // scheduler, then is re-enabled and the first step is opened on the UI scheduler. A timer
        // error is only printed, so the button would stay disabled.
        if (isShowImmediate) {
            view.setBtnConfirmEnable(false)
            Completable.timer(500, TimeUnit.MILLISECONDS, scheduler.computation())
                .observeOn(scheduler.ui())
                .subscribe({
                    view.setBtnConfirmEnable(true)
                    showNextStep(profile, selectedStrengths)
                }, { it.printStackTrace() }).let {
                    SubscriptionUtils.add(it, subscription)
                }
        } else {
            view.setBtnConfirmEnable(true)
            showNextStep(profile, selectedStrengths)
        }

        // 프로필 완성 페이지 진입
        logger.log("entry", null, LogPayloadBuilder()
            .add("complete_fields", buildCompletionFields(strengthCalculator.validStrengths))
            .build())
    }

    /**
     * Activity Result Callback Functions
     */
    fun onSearchSkillActivityResult(isAdded: Boolean, jobSubCategories: List<JobSubCategory>?, skills: List<Skill>?, isJobAdded: Boolean) {
        // A cancelled skill search does nothing: no update and no navigation.
        if (!isAdded) return

        // Returning with no categories or no skills counts as skipping CertificateStrength. No
        // network call is made, and the flow moves on to the next remaining check.
        if (jobSubCategories.isNullOrEmpty() || skills.isNullOrEmpty()) {
            allStrengths.find { it is CertificateStrength }?.let {
                if (!selectedStrengths.contains(it)) {
                    selectedStrengths.add(it)
                }
            }

            currentProfile.run {
                showNextStep(this, selectedStrengths)
            }
            return
        }

        // Update skills and job categories
        Observable.fromCallable {
            updateProfileUseCase.updateProfile(
                    currentProfile.id,
                    ExpertProfile(skills = skills, jobCategories = jobSubCategories.map { it.id })
            )
        }.toNetworkObservable(scheduler)
                .subscribe({ output ->
                    // 스킬 추가 or 스킬 수정
                    val logCase = currentProfile.skills.let { when {
                        // Read from the profile before it is replaced: an expert with 0 skills who
                        // saves 3 logs "add" with skill_count 3, and one who already had skills
                        // logs "edit".
                        it.isEmpty() -> "add"
                        else -> "edit"
                    }}

                    currentProfile = output.profile
                    view.setImgCheckSkillVisibility(true)

                    updateTitle(currentProfile)
                    updateConfirmButton(currentProfile)
                    showNextStep(currentProfile, selectedStrengths)

                    PayloadLogger("crProfileCompletionSkill").log("save",
                        logCase,
                        LogPayloadBuilder()
                            .add("skill_count", currentProfile.skills.size)
                            .addOrReturn("jobAdd", isJobAdded)
                            .build())
                }, {
                    // On failure the error goes to BasePresenter.fail, then the next step is
                    // recomputed from the unchanged profile and skip list.
                    fail(it)
                    currentProfile.run { showNextStep(this, selectedStrengths) }
                }).let {
                    SubscriptionUtils.add(it, subscription)
                }
    }

    /**
     * A cancelled search or an empty selection returns without navigating, leaving the user on the
     * checklist.
     */
    fun onSearchJobCategoryActivityResult(isAdded: Boolean, jobSubCategories: List<JobSubCategory>?) {
        if (!isAdded || jobSubCategories.isNullOrEmpty()) return

        // Update job categories
        Observable.fromCallable {
            // Only job categories are sent here. After they are saved the skill search opens
            // directly, not through showNextStep.
            updateProfileUseCase.updateProfile(
                currentProfile.id,
                ExpertProfile(jobCategories = jobSubCategories.map { it.id })
            )
        }.toNetworkObservable(scheduler)
            .subscribe({
                currentProfile = it.profile
                // Unlike goToSkillSearch, this opens skill search with isExpertProfileUpdate =
                // true and a fixed "next" button label.
                view.goToExpertSearchSkillActivity(currentProfile.id, currentProfile.jobCategories ?: emptyList(), currentProfile.skills, currentProfile.getMainCareer()?.company ?: "",
                    isExpertProfileUpdate = true, isFirstRegistration = true, isProfileSectionInSettings = false, showSkipButton = false, showBottomNavigation = true, showTopBackButton = true,
                    bottomButtonText = resources.getString(R.string.word_next), topBackButtonRes = 2,
                    analyticsLogName = "crProfileCompletionSkill")
            }, {
                fail(it)
                currentProfile.run { showNextStep(this, selectedStrengths) }
            }).let {
                SubscriptionUtils.add(it, subscription)
            }
    }

    /**
     * Ignored unless the academic-history screen reports an update.
     */
    fun onAcademicHistoryEditActivityResult(isUpdated: Boolean, result: AcademicHistoryEditResult?) {
        if (!isUpdated) {
            return
        }

        // An update with no result marks TitleStrength as skipped. The `.also` is chained with a
        // plain dot, so showNextStep runs even if no TitleStrength were found.
        if (result == null) {
            allStrengths.find { it is TitleStrength }?.let {
                if (!selectedStrengths.contains(it)) {
                    selectedStrengths.add(it)
                }
            }. also {
                currentProfile.run { showNextStep(this, selectedStrengths) }
            }

            return
        }

        // The result already carries the saved profile, so no network call is made here.
        currentProfile = result.updatedProfile

        view.setImgAcademicHistoryVisibility(true)

        updateTitle(currentProfile)
        updateConfirmButton(currentProfile)
        showNextStep(currentProfile, selectedStrengths)
    }

    /**
     * Takes the profile from the result and refreshes title and button, but does not open another
     * step afterwards.
     */
    fun onMainCareerDescriptionActivityResult(isUpdated: Boolean, result: ExpertEnhancementMainCareerDescriptionResult?) {
        if (!isUpdated || result == null) {
            return
        }

        currentProfile = result.updatedProfile

        // A missing main career or description counts as length 0. The check appears only at 50
        // characters or more, so 49 characters keeps it hidden.
        val mainCareerDescriptionCount: Int = result.updatedProfile.getMainCareer()?.description?.length ?: 0
        view.setImgMainCareerDescriptionVisibility(mainCareerDescriptionCount >= 50)

        updateTitle(currentProfile)
        updateConfirmButton(currentProfile)
    }

    /**
     * Logs the current completion fields, then offers to share the profile URL with a fixed
     * channel query parameter appended.
     */
    fun onClickInduceWeb() {
        // 유도 웹 클릭
        logger.log("click", "copyLink", LogPayloadBuilder()
            .add("complete_fields", buildCompletionFields(calculate(currentProfile, allStrengths).validStrengths))
            .build())

        view.startTextChooser(resources.getString(R.string.expert_profile_enhancement_induce_web_button),
                AppConfigRegistry.app().profileUrl + "?channel=pr_banner_pr_completion_guide_pc")
    }

    /**
     * Reads completeness from all six checks, ignoring any skips.
     */
    fun onClickConfirm() {
        val profile = currentProfile
        if (isComplete(profile)) {
            // 완료 버튼 클릭
            logger.log("click", "ctaEndBtn")

            // Closes the screen only when the calculator has no field left to prompt for.
            view.onFinish()
        } else {
            // 시작하기 버튼 클릭
            logger.log("click", "ctaStartBtn", LogPayloadBuilder()
                .add("complete_fields", buildCompletionFields(calculate(currentProfile, allStrengths).validStrengths))
                .build())

            // Clearing the skip list lets a new pass revisit checks skipped earlier.
            selectedStrengths.clear()
            showNextStep(currentProfile, selectedStrengths)
        }
    }

    /**
     * Called from the career-year bottom sheet. The new year goes through the dedicated use case,
     * and the returned profile replaces the local one.
     */
    fun onClickNextFromCareerYearBottomSheet(careerYear: Int) {
        Observable.fromCallable {
            updateProfileCareerYearUseCase.invoke(currentProfile.id, careerYear)
        }.toNetworkObservable(scheduler)
            .subscribe({
                // 연차 수정
                currentProfile = it.profile
                view.setImgCheckCareerYearVisibility(true)

                updateTitle(currentProfile)
                updateConfirmButton(currentProfile)
                showNextStep(currentProfile, selectedStrengths)

                // Logged only on success, under its own event name.
                PayloadLogger("crProfileCompletionYear").log("save")
            }, {
                fail(it)
                // On failure the same step is recomputed from the unchanged profile.
                currentProfile.run { showNextStep(this, selectedStrengths) }
            }).let {
                SubscriptionUtils.add(it, subscription)
            }
    }

    /**
     * Navigations
     */
    private fun showNextStep(profile: ExpertProfile, filtered: List<Strength>) {
        // Only checks that were not skipped take part in choosing the next step.
        val strengths = allStrengths - filtered
        val strengthCalculator = calculate(profile, strengths)

        // The button reads "complete" when at most one remaining check is invalid. Example: 6
        // checks with 1 skipped leaves 5; if 4 are valid, 5 − 4 = 1, so this is the last step.
        val lastStep = (strengths.size - strengthCalculator.validStrengths.size) <= 1
        val confirmText = when (lastStep) {
            true -> resources.getString(R.string.word_complete)
            else -> resources.getString(R.string.word_next)
        }

        // The calculator's induceField picks the screen. Null or any other value opens nothing,
        // and confirmText is unused for the job-category and career-description screens.
        when (strengthCalculator.induceField) {
            ProfileValidationResult.CAREER_YEAR -> {
                view.showCareerYearBottomSheet(profile.getMainCareer()?.company, confirmText)
            }
            ProfileValidationResult.JOB_CATEGORIES -> {
                goToJobCategorySearch(profile.id, profile.jobCategories)
            }
            ProfileValidationResult.SKILLS -> {
                goToSkillSearch(profile.id, profile.jobCategories, profile.skills, confirmText)
            }
            ProfileValidationResult.ACADEMIC_HISTORIES -> {
                goToAcademicHistory(confirmText)
            }
            ProfileValidationResult.CAREER_DESCRIPTION -> {
                goToMainCareerDescription(profile.getMainCareer())
            }
            else -> return
        }
    }

    /**
     * Go To Function
     */
    private fun goToJobCategorySearch(userId: Long, jobCategories: List<Long>?) {
        // isExpertJobAlready is true when the profile already has at least one category. A null
        // list is passed as empty.
        view.goToSearchJobCategoryActivity(
                requestCode = 0,
                userId = userId,
                jobCategories = jobCategories ?: emptyList(),
                isExpertJobAlready = jobCategories.isNullOrEmpty().not(),
                isProfileSectionInSettings = true,
                showTopBackButton = true,
                analyticsLogName = "crProfileCompletionJobCategories",
                showBottomNavigation = false,
                isFirstJobAdded = false)
    }

    /**
     * Opens skill search for a first setup, with the main career's company, or "" when there is
     * none, and the computed button label.
     */
    private fun goToSkillSearch(
        userId: Long,
        jobCategories: List<Long>?,
        skills: List<Skill>,
        bottomButtonText: String
    ) {
        val jobSubCategory = jobCategories ?: emptyList()
        val company = currentProfile.getMainCareer()?.company ?: ""
        view.goToExpertSearchSkillActivity(userId, jobSubCategory, skills, company,
            isExpertProfileUpdate = false,
            isFirstRegistration = true,
            isProfileSectionInSettings = false,
            showSkipButton = false,
            showBottomNavigation = true,
            showTopBackButton = true, bottomButtonText = bottomButtonText,
            topBackButtonRes = 2,
            analyticsLogName = "crProfileCompletionSkill"
        )
    }

    /**
     * Opens the academic-history editor as skippable and optional, not as an update. Its outcome
     * comes back through onAcademicHistoryEditActivityResult.
     */
    private fun goToAcademicHistory(bottomButtonText: String) {
        view.goToAcademicHistoryActivity(currentProfile.id,
                isSkip = true,
                isUpdate = false,
                isRequired = false,
                isSchool = false,
                isShowBottomNavigation = true,
                isShowBottomBanner = true,
                bottomButtonText = bottomButtonText,
                analyticsLogName = "crProfileCompletionEdu",
                analyticsCase = "entry")
    }

    /**
     * Without a main career nothing opens, so a CAREER_DESCRIPTION step stops the flow here.
     */
    private fun goToMainCareerDescription(career: Career?) {
        if (career == null) {
            return
        }

        // Passes the first job category id, or null when the list is null or empty.
        view.goToMainCareerDescriptionActivity(currentProfile.id, currentProfile.jobCategories?.firstOrNull(), career)
    }

    /**
     * Update View Functions
     */
    private fun updateTitle(profile: ExpertProfile) {
        // Completeness here uses all six checks, so skipped checks still keep the title in its
        // incomplete form.
        view.setTitle(
            when (isComplete(profile)) {
                true -> resources.getString(R.string.expert_profile_enhancement_title_completed)
                else -> resources.getString(R.string.expert_profile_enhancement_title)
            }
        )
    }

    /**
     * The confirm label switches between "complete" and "start" on the same test as the title.
     */
    private fun updateConfirmButton(profile: ExpertProfile) {
        view.setBtnConfirm(when (isComplete(profile)) {
            true -> resources.getString(R.string.word_complete)
            else -> resources.getString(R.string.word_start)
        })
    }

    /**
     * Complete means the calculator, given all six checks, finds no field to prompt for.
     */
    private fun isComplete(profile: ExpertProfile): Boolean {
        return calculate(profile, allStrengths).induceField == null
    }

    /**
     * Builds a fresh calculator on every call, so each result reflects the profile passed in at
     * that moment.
     */
    private fun calculate(profile: ExpertProfile, strenghts: List<Strength>): ProfileStrengthCalculator {
        return ProfileStrengthCalculator(profile, strenghts)
    }

    /**
     * Reports four log keys using the same Strength-to-check mapping as onCreate.
     * EducationStrength and MutableStrength are not reported, and null entries never match.
     */
    private fun buildCompletionFields(validStrengths: List<Strength?>): Map<String, Boolean> {
        return mapOf(
            "years" to validStrengths.any { it is SkillStrength },
            "skill" to validStrengths.any { it is CertificateStrength },
            "edu" to validStrengths.any { it is TitleStrength },
            "careerDescription" to validStrengths.any { it is CareerStrength }
        )
    }

    /**
     * Screen contract the presenter drives. Navigation methods start other screens whose results
     * return through the on…ActivityResult methods above.
     */
    interface EnhancementView : BasePresenter.BaseView2 {
        fun initToolbar(topBackButtonRes: Int, onTopBackBtnClick: () -> Unit)

        fun setTitle(title: String)

        fun setClickListeners()

        fun setImgCheckCareerYearVisibility(visible: Boolean)
        fun setImgCheckSkillVisibility(visible: Boolean)
        fun setImgAcademicHistoryVisibility(visible: Boolean)
        fun setImgMainCareerDescriptionVisibility(visible: Boolean)

        fun setBtnConfirm(confirmText: String)
        fun setBtnConfirmEnable(enable: Boolean)

        fun startTextChooser(title: String, text: String)

        /**
         * The company may be null when the profile has no main career.
         */
        fun showCareerYearBottomSheet(company: String?, confirmText: String)

        fun goToSearchJobCategoryActivity(
            requestCode: Int,
            userId: Long,
            jobCategories: List<Long>,
            isExpertJobAlready: Boolean,
            isProfileSectionInSettings: Boolean,
            showBottomNavigation: Boolean,
            showTopBackButton: Boolean,
            analyticsLogName: String,
            isFirstJobAdded: Boolean,
        )

        fun goToAcademicHistoryActivity(userId: Long,
                                        isSkip: Boolean,
                                        isUpdate: Boolean,
                                        isRequired: Boolean,
                                        isSchool: Boolean,
                                        isShowBottomNavigation: Boolean,
                                        isShowBottomBanner: Boolean,
                                        bottomButtonText: String,
                                        analyticsLogName: String,
                                        analyticsCase: String)

        /**
         * Called both from showNextStep's skill step and right after a job category update, with
         * different update and label flags.
         */
        fun goToExpertSearchSkillActivity(
            expertId: Long,
            jobSubCategory: List<Long>,
            skills: List<Skill>,
            company: String,
            isExpertProfileUpdate: Boolean,
            isFirstRegistration: Boolean,
            isProfileSectionInSettings: Boolean,
            showSkipButton: Boolean,
            showBottomNavigation: Boolean,
            showTopBackButton: Boolean,
            bottomButtonText: String,
            topBackButtonRes: Int,
            analyticsLogName: String
        )

        /**
         * mainJobSubCategoryId is null when the profile has no job categories.
         */
        fun goToMainCareerDescriptionActivity(userId: Long, mainJobSubCategoryId: Long?, career: Career)
    }
}
