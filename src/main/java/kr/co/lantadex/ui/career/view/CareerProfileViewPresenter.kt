/*
 * Presenter for a screen listing profile views: it loads the view list and a dashboard count in
 * parallel, switches between content and empty boxes, and offers an induce button when the list is
 * empty. When the list is not empty, it also shows an enhancement banner if the cached expert
 * profile does not pass the completeness check. The profileViews list and the refreshing flag are
 * shared by the load, the banner and the induce-button steps. DeferredAction instances hold back
 * exposure logging until a load has finished and a page is selected. onViewCreated must run first
 * because it sets up the view and starts the first load.
 */
package kr.co.lantadex.ui.career.view

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import com.lantadex.util.SubscriptionUtils
import kr.co.lantadex.R
import kr.co.lantadex.common.network.toNetworkObservable
import kr.co.lantadex.data.analytics.PayloadLogger
import kr.co.lantadex.data.entity.career.ProfileView
import kr.co.lantadex.data.entity.expert.ExpertProfile
import kr.co.lantadex.data.helper.career.CareerDashboardSource
import kr.co.lantadex.data.helper.career.ProfileViewRepository
import kr.co.lantadex.data.observer.DataResult
import kr.co.lantadex.data.preferences.SessionPreferences2
import kr.co.lantadex.domain.usecase.expert.GetMyExpertProfile
import kr.co.lantadex.ui.base.presenter.BasePresenter
import kr.co.lantadex.ui.myprofile.MyProfileNavigationPath
import kr.co.lantadex.util.resource.ResourceProvider
import kr.co.lantadex.util.scheduler.SchedulerProvider
import kr.co.lantadex.util.validation.expert.ProfileCompletenessValidator
import kr.co.lantadex.util.validation.expert.ProfileValidationResult
import rx.Observable
import rx.subscriptions.CompositeSubscription
import java.util.Date

class CareerProfileViewPresenter internal constructor(
    private val resources: ResourceProvider,
    private val scheduler: SchedulerProvider,
    private val interactor: ProfileViewRepository,
    private val dashboardInteractor: CareerDashboardSource,
    private val getCachedProfileUseCase: GetMyExpertProfile,
    private val getProfileViewsInduceButtonUseCase: InduceButtonUseCase,
    subscription: CompositeSubscription,
    private val view: CareerProfileView
) : BasePresenter(subscription, view) {

    interface CareerProfileView : BasePresenter.BaseView2 {
        fun initList()
        fun setEvent()
        fun setClickListeners()
        fun setProfileEnhancementBannerVisibility(visible: Boolean)
        fun setProfileEnhancementBannerTitle(title: SpannableStringBuilder)
        fun submitList(items: List<ProfileView>)
        fun setCount(count: String)
        fun setBoxContentVisibility(visible: Boolean)
        fun setBoxEmptyVisibility(visible: Boolean)
        fun setEmptyInduceButtonVisibility(visible: Boolean)
        fun setEmptyInduceButton(induceButton: InduceButton)
        fun goToExpertNavigationActivity(path: MyProfileNavigationPath)
        fun goToExpertEnhancementActivity(profile: ExpertProfile, fromBanner: Boolean)
    }

    private val analytics = PayloadLogger("crPv")

    /**
     * Runs action only while trigger is true; execute does not reset the trigger, so each later
     * execute runs the action again until setTrigger(false).
     */
    class DeferredAction(private var trigger: Boolean = false, private val action: () -> Unit) {
        fun execute() {
            if (trigger) action()
        }

        fun setTrigger(trigger: Boolean) {
            this.trigger = trigger
        }
    }

    /**
     * Stays false until onResume or onRefresh sets it; it decides whether an empty-state induce
     * button is applied at once or held for the next onResume.
     */
    private var refreshing = false
    /**
     * Set only by updateEmptyInduceButton when not refreshing, and run and cleared in onResume, so
     * it fires at most once per assignment.
     */
    private var pendingResumeAction: DeferredAction? = null
    /**
     * Cleared in resetViews and refilled on each successful load; the same instance is passed to
     * submitList.
     */
    private val profileViews: MutableList<ProfileView> = mutableListOf()

    /**
     * The queried/unqueried label is chosen when execute runs, not when the trigger is set, so it
     * reflects the list at page-select time.
     */
    private val exposureAction = DeferredAction {
        analytics.log(
            "exposure",
            if (profileViews.isEmpty()) {
                "unqueried"
            } else "queried"
        )
    }

    /**
     * Its trigger is set only in showEnhancementBanner and never cleared here, so once the banner
     * has shown, every page select logs this exposure.
     */
    private val queriedExposureAction = DeferredAction {
        PayloadLogger("crPvQueriedBtn").log(
            "exposure"
        )
    }

    /**
     * 화면 초기화
     */
    fun onViewCreated() {
        view.initList()
        view.setEvent()
        view.setClickListeners()
        // 배너는 기본적으로 숨기고 로드 시 isValid 분기로 표시
        view.setProfileEnhancementBannerVisibility(false)

        loadProfileViews()
    }

    fun onResume() {
        // Set before the pending action runs, so loads that finish after this point apply the
        // induce button directly.
        refreshing = true

        // 마지막 확인 시간 업데이트
        val now = Date().time
        SessionPreferences2.put("CAREER_PROFILE_VIEW_LAST_SEEN_AT", now)

        pendingResumeAction?.execute()
        pendingResumeAction = null
    }

    /**
     * 프로필 변화 대응
     */
    fun onProfileUpdated(dataResult: DataResult<ExpertProfile>, refreshing: Boolean) {
        // Re-evaluates the banner against the list already loaded; the induce button uses the
        // refreshing argument, not the field.
        if (dataResult.updated()) {
            updateEnhancementBanner(profileViews)

            if (profileViews.isEmpty()) {
                updateEmptyInduceButton(refreshing)
            }
        } else if (dataResult.deleted()) {
            // A deleted profile closes the screen.
            view.onFinish()
        }
    }

    fun onPageSelected() {
        // 마지막 확인 시간 업데이트
        val now = Date().time
        SessionPreferences2.put("CAREER_PROFILE_VIEW_LAST_SEEN_AT", now)

        // Each action logs only if its trigger is set; before the first load completes, neither
        // logs.
        exposureAction.execute()
        queriedExposureAction.execute()
    }

    fun onRefresh(refreshing: Boolean) {
        this.refreshing = refreshing
        loadProfileViews()
    }

    fun onClickViewItem() {
        analytics.log("companyBtnClick")
    }

    fun onEmptyInduceButtonClicked(button: InduceButton) {
        // The when is used as a value, so it must cover every ProfileValidationResult case; a new
        // case needs a branch here.
        val path = when (button.result) {
            ProfileValidationResult.JOB_SEEKING_STATUS -> MyProfileNavigationPath.JOB_SEEK_STATUS
            ProfileValidationResult.JOB_CATEGORIES -> MyProfileNavigationPath.JOB_CATEGORY
            ProfileValidationResult.MAIN_CAREER -> MyProfileNavigationPath.CAREERS
            ProfileValidationResult.CAREER_YEAR -> MyProfileNavigationPath.YEARS
            ProfileValidationResult.CAREERS -> MyProfileNavigationPath.ADD_CAREER
            ProfileValidationResult.CAREER_DESCRIPTION -> MyProfileNavigationPath.MAIN_CAREER_DESCRIPTION
            ProfileValidationResult.SKILLS -> MyProfileNavigationPath.SKILLS
            ProfileValidationResult.ACADEMIC_HISTORIES -> MyProfileNavigationPath.ADD_ACADEMIC_HISTORIES
            ProfileValidationResult.INTRODUCTION -> MyProfileNavigationPath.INTRODUCTION
        }

        view.goToExpertNavigationActivity(path)
    }

    fun onClickProfileEnhancementBannerNavigation() {
        // Reads the cached profile through the network scheduler; a null profile ends the chain
        // with no click log and no navigation.
        val observer = Observable.fromCallable { getCachedProfileUseCase.invoke() }
            .toNetworkObservable(scheduler)
            .subscribe({ output ->
                val profile = output.profile ?: return@subscribe
                PayloadLogger("crPvQueriedBtn")
                    .log("click")
                view.goToExpertEnhancementActivity(
                    profile = profile,
                    fromBanner = true
                )
            }, {
                it.printStackTrace()
            })

        SubscriptionUtils.add(observer, subscription)
    }

    private fun loadProfileViews() {
        // Clears stale items and disarms exposure logging so a page select during this load logs
        // nothing.
        resetViews()

        view.offView()
        // zip emits only after both calls finish on io threads; if either throws, the error branch
        // runs instead.
        val observer = Observable.zip(
            Observable.fromCallable { interactor.list() }.subscribeOn(scheduler.io()),
            Observable.fromCallable { dashboardInteractor.get() }.subscribeOn(scheduler.io())
        ) { pagedResponse, dashboardInfo ->
            Pair(pagedResponse.list, dashboardInfo?.profileView?.count)
        }
            .observeOn(scheduler.ui())
            .subscribe({ pair ->
                val (list, count) = pair
                profileViews.addAll(list)

                view.onView()

                view.setBoxContentVisibility(profileViews.isNotEmpty())
                view.setBoxEmptyVisibility(profileViews.isEmpty())
                // The shown count comes from the dashboard, not the list size: a list of 3 with a
                // dashboard count of 12 shows "12", and a null dashboard or profileView shows "0".
                view.setCount(count?.toString() ?: "0")

                view.submitList(profileViews)

                if (profileViews.isEmpty()) {
                    updateEmptyInduceButton(refreshing)
                }
                updateEnhancementBanner(profileViews)

                // 데이터 로딩 완료 후 exposure 연기 해제
                exposureAction.setTrigger(true)
            }, {
                // A failed load is shown like an empty list, and the banner is left as it was.
                fail(it)

                view.setBoxContentVisibility(false)
                view.setBoxEmptyVisibility(true)
                updateEmptyInduceButton(refreshing)

                // 실패 시에도 exposure 연기 해제
                exposureAction.setTrigger(true)
            })

        SubscriptionUtils.add(observer, subscription)
    }

    private fun resetViews() {
        view.setBoxContentVisibility(false)
        view.setBoxEmptyVisibility(false)

        profileViews.clear()

        exposureAction.setTrigger(false)
    }

    private fun updateEmptyInduceButton(refreshing: Boolean) {
        // While refreshing, the button is set immediately; otherwise it is wrapped in a
        // DeferredAction for the next onResume. In both cases the failure callback hides the
        // button immediately.
        if (refreshing) {
            getProfileViewsInduceButtonUseCase.getInduceButton(
                view::setEmptyInduceButton,
                { view.setEmptyInduceButtonVisibility(visible = false) }
            )
        } else {
            getProfileViewsInduceButtonUseCase.getInduceButton(
                { induceButton ->
                    // resume 에서 실행되도록 설정
                    pendingResumeAction = DeferredAction(true) {
                        view.setEmptyInduceButton(induceButton)
                    }
                },
                { view.setEmptyInduceButtonVisibility(visible = false) }
            )
        }
    }

    private fun updateEnhancementBanner(profileViews: List<ProfileView>) {
        // 비어있으면 배너를 노출하지 않음
        if (profileViews.isEmpty()) {
            view.setProfileEnhancementBannerVisibility(false)
            return
        }

        // The banner decision waits for the cached profile; errors are only printed and leave the
        // banner unchanged.
        val observer =
            Observable.fromCallable { getCachedProfileUseCase.invoke() }
                .toNetworkObservable(scheduler)
                .subscribe({ output ->
                    showEnhancementBanner(output)
                }, {
                    printError(it)
                })

        SubscriptionUtils.add(observer, subscription)
    }

    private fun showEnhancementBanner(output: GetMyExpertProfile.Output?) {
        // A null output or profile leaves the banner visibility as it was.
        val profile = output?.profile ?: return
        val isValidationResultExist = ProfileCompletenessValidator().isValid(profile)
        // A profile for which isValid returns true hides the banner.
        if (isValidationResultExist) {
            view.setProfileEnhancementBannerVisibility(false)
            return
        }
        view.setProfileEnhancementBannerVisibility(true)
        // Without a main career, the company is empty, so the title is only the string resource
        // with a zero-length span.
        val career = profile.getMainCareer()?.company ?: ""
        val spannableStringBuilder = SpannableStringBuilder()

        val customSpan =
            ForegroundColorSpan(resources.getColor(R.color.secondary100))
        val start = spannableStringBuilder.length
        // Names longer than 10 characters are cut: "ABCDEFGHIJKL" becomes "ABCDEFGHIJ...", while a
        // 10-character name stays whole.
        val careerName =
            if (career.length > 10) career.take(10) + "..." else career
        spannableStringBuilder.append(careerName)
        // The span covers only the company name; INCLUSIVE_EXCLUSIVE keeps text appended at its
        // end, such as the title resource, out of the color.
        spannableStringBuilder.setSpan(
            customSpan,
            start,
            spannableStringBuilder.length,
            Spanned.SPAN_INCLUSIVE_EXCLUSIVE
        )
        val title = spannableStringBuilder.append(
            resources.getString(R.string.expert_profile_view_profile_enhancement_banner_title)
        )

        view.setProfileEnhancementBannerTitle(title)

        // Arms queried-button exposure logging for the next page select.
        queriedExposureAction.setTrigger(true)
    }

    private fun printError(it: Throwable) {
        it.printStackTrace()
    }

}
