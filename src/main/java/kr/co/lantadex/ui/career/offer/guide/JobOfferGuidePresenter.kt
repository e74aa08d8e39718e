/*
 * Presenter for a job-offer guide screen. On creation it fills the view with a formatted date, a
 * title and message taken from remote config or from string resources, and shows one status box
 * chosen by the profile's job-seeking status. User actions log click events and then either
 * navigate or set the status to "passive" through a use case on the network scheduler. The result
 * is a toast, or a move to the expert enhancement screen when the strength calculator still
 * reports a field to induce. The cached profile is set in onCreate, replaced by onProfileUpdated,
 * and read by every other handler.
 */
package kr.co.lantadex.ui.career.offer.guide

import com.lantadex.util.SubscriptionUtils
import kr.co.lantadex.R
import kr.co.lantadex.common.network.toNetworkObservable
import kr.co.lantadex.data.analytics.PayloadLogger
import kr.co.lantadex.data.entity.expert.Career
import kr.co.lantadex.data.entity.expert.ExpertProfile
import kr.co.lantadex.data.entity.log.LogPayloadBuilder
import kr.co.lantadex.data.entity.third.remoteconfig.RemoteConfigJobOfferGuideContents
import kr.co.lantadex.data.observer.DataResult
import kr.co.lantadex.domain.usecase.expert.UpdateExpertProfile
import kr.co.lantadex.domain.usecase.expert.UpdateJobSeekingStatus
import kr.co.lantadex.ui.base.presenter.BasePresenter
import kr.co.lantadex.ui.career.profile.ProfileStrengthCalculator
import kr.co.lantadex.util.DateUtils
import kr.co.lantadex.util.resource.ResourceProvider
import kr.co.lantadex.util.scheduler.SchedulerProvider
import rx.Observable
import rx.subscriptions.CompositeSubscription

class JobOfferGuidePresenter(
    subscription: CompositeSubscription,
    private val view: JobOfferGuideView,
    private val scheduler: SchedulerProvider,
    private val resources: ResourceProvider,
    private val updateProfileUseCaseInteractor: UpdateExpertProfile,
    private val updateProfileJobSeekingStatusUseCase: UpdateJobSeekingStatus,
    private val remoteConfigContents: RemoteConfigJobOfferGuideContents?
) : BasePresenter(subscription, view) {
    /**
     * initToolbar, initEvent and setClickListeners are called once, from onCreate; every
     * navigation method is passed the presenter's current profile.
     */
    interface JobOfferGuideView : BasePresenter.BaseView2 {
        fun initToolbar(titleResId: Int, leftResId: Int)
        fun initEvent()
        fun setDate(date: String)
        fun setTitle(title: String)
        fun setMessage(message: String)
        fun setLogo(resId: Int)
        fun setClickListeners()
        fun setBoxJobSeekingVisibility(visible: Boolean)
        fun setBoxJobSeekingStatusInactiveVisibility(visible: Boolean)
        fun setBoxJobSeekingStatusToBeDeterminedVisibility(visible: Boolean)
        fun goToMyProfileSettingsActivity(profile: ExpertProfile)
        fun goToCreateCareerWithoutDescriptionActivity(profile: ExpertProfile, entryPoint: String?)
        fun goToExpertEnhancementActivity(profile: ExpertProfile, isFromGuide: Boolean)
    }

    /**
     * All exposure and click events from this screen are logged under this one screen name.
     */
    private val logger = PayloadLogger("crCareerTabTBDJobOffer")

    /**
     * onCreate must run before onResume or any click handler, because those read this property and
     * an uninitialized lateinit throws.
     */
    private lateinit var profile: ExpertProfile

    /**
     * Only used to pass on to the create-career screen when the profile has no main career.
     */
    private var entryPoint: String? = null

    /**
     * [onCreateCareerActivityResult] 가 호출된 후 [onResume] 이 호출될 때 한 번
     * 무시하도록 하기 위해 사용되는 값.
     */
    private var skipNextResume: Boolean = false

    fun onCreate(profile: ExpertProfile, entryPoint: String?) {
        this.profile = profile
        this.entryPoint = entryPoint

        with(view) {
            initToolbar(R.string.career_job_offer_detail, R.drawable.icon_arrow_left_m)
            initEvent()
            // Shows the profile's createdAt reformatted with dots, in year.month.day order.
            setDate(DateUtils.convertFormat(profile.createdAt, "yyyy.MM.dd"))
            setClickListeners()

            setTitle(remoteConfigContents?.title ?: resources.getString(R.string.career_job_offer_guide_title))
            // A non-null remote config message wins over the resource. Every "{name}" is replaced
            // with the profile name, or removed when the name is null: "Hi {name}" gives "Hi Kim",
            // or "Hi " with no name.
            setMessage((remoteConfigContents?.message ?: resources.getString(R.string.career_job_offer_guide_message)).replace("{name}", profile.name ?: ""))
            setLogo(R.drawable.image_character)

            updateStatusVisibility(profile.jobSeekingStatus)
        }

        // Records that the guide was shown on every onCreate, whatever the status.
        JobOfferGuideShownStore.put(true)
    }

    fun onResume() {
        // The flag is consumed once. The first resume after a career result logs no exposure, and
        // later resumes log again.
        if (skipNextResume) {
            skipNextResume = false
            return
        }

        logger.log("exposure", payload = LogPayloadBuilder()
            .add("open_profile_id", profile.id)
            .addOrNull("job_seeking_status", profile.jobSeekingStatus)
            .addOrReturn("campaign", remoteConfigContents?.campaign)
            .build())
    }

    /**
     * Later logs and navigation then use the updated profile, and the status boxes are recomputed
     * from its status.
     */
    fun onProfileUpdated(result: DataResult<ExpertProfile>) {
        this.profile = result.data
        updateStatusVisibility(result.data.jobSeekingStatus)
    }

    fun onClickJobSeekingStatusInactive() {
        logger.log("click", payload = LogPayloadBuilder()
            .add("open_profile_id", profile.id)
            .add("main_career", profile.getMainCareer() != null)
            .addOrNull("job_seeking_status", profile.jobSeekingStatus)
            .addOrReturn("campaign", remoteConfigContents?.campaign)
            .build())

        view.goToMyProfileSettingsActivity(profile)
    }

    /**
     * Closes the screen without logging or changing the status.
     */
    fun onClickJobSeekingStatusToBeDeterminedNegative() {
        view.onFinish()
    }

    fun onClickJobSeekingStatusToBeDeterminedPositive() {
        logger.log("click", payload = LogPayloadBuilder()
            .add("open_profile_id", profile.id)
            .add("main_career", profile.getMainCareer() != null)
            .add("profile_completion_rate", ProfileStrengthCalculator(profile).strength)
            .addOrNull("job_seeking_status", profile.jobSeekingStatus)
            .addOrReturn("campaign", remoteConfigContents?.campaign)
            .build())

        // Without a main career, the status is not changed here. The user is sent to create a
        // career, and the status change follows in onCreateCareerActivityResult.
        if (profile.getMainCareer() == null) {
            view.goToCreateCareerWithoutDescriptionActivity(profile, entryPoint)
            return
        }

        // 구직 상태를 패시브로 변경 후
        // 필드 유도 로직을 호출하고
        // 필드 유도 됐다면 전문가 성장 액티비티로 이동
        SubscriptionUtils.add(Observable.fromCallable { updateProfileJobSeekingStatusUseCase(profile.id, "passive") }
                .toNetworkObservable(scheduler)
                .subscribe({ // 필드 유도 됐을 때의 처리
                    // If the updated profile still has a field to induce, the user is sent on to
                    // enhancement with isFromGuide true. Otherwise only the strength-100 toast is
                    // shown. Errors go to the inherited fail.
                    if (hasInduceField(it.profile)) {
                        view.showToast(R.string.job_offer_guide_job_seeking_status_updated_message)
                        view.goToExpertEnhancementActivity(it.profile, true)
                        return@subscribe
                    }

                    view.showToast(R.string.job_offer_guide_job_seeking_status_updated_strength_100_message)
                }, this::fail), subscription)
    }

    fun onCreateCareerActivityResult(career: Career) {
        // Set before the request starts, so the onResume that follows the returning activity is
        // skipped.
        skipNextResume = true

        // 커리어를 저장하고
        // 구직 상태를 패시브로 변경하고
        // 필드 유도 로직을 호출하고
        // 필드 유도 됐다면 전문가 성장 액티비티로 이동
        SubscriptionUtils.add(Observable.fromCallable {
            // A fresh profile that carries only the new career and the "passive" status, so one
            // update request saves both.
            val updatedProfile = ExpertProfile().apply {
                // A null present flag is treated as false.
                setCareer(career, true, career.present ?: false)
                jobSeekingStatus = "passive"
            }
            // Uses the cached profile's id. The success handling below matches the positive-click
            // flow.
            updateProfileUseCaseInteractor.updateProfile(profile.id, updatedProfile)
        }.toNetworkObservable(scheduler)
            .subscribe({
                // 필드 유도 됐을 때의 처리
                if (hasInduceField(it.profile)) {
                    view.showToast(R.string.job_offer_guide_job_seeking_status_updated_message)
                    view.goToExpertEnhancementActivity(it.profile, true)
                    return@subscribe
                }

                view.showToast(R.string.job_offer_guide_job_seeking_status_updated_strength_100_message)
            }, this::fail), subscription)
    }

    private fun updateStatusVisibility(jobSeekingStatus: String?) {
        with(view) {
            // A null, "active" or "passive" status shows the seeking box, and "inactive" and
            // "to_be_determined" each show their own box. Each of these five values shows exactly
            // one box, and any other string shows none.
            setBoxJobSeekingVisibility(jobSeekingStatus == null || jobSeekingStatus == "active" || jobSeekingStatus == "passive")
            setBoxJobSeekingStatusInactiveVisibility(jobSeekingStatus == "inactive")
            setBoxJobSeekingStatusToBeDeterminedVisibility(jobSeekingStatus == "to_be_determined")
        }
    }

    private fun hasInduceField(profile: ExpertProfile): Boolean {
        // True while the strength calculator still names a field for the user to fill in.
        return ProfileStrengthCalculator(profile).induceField != null
    }
}
