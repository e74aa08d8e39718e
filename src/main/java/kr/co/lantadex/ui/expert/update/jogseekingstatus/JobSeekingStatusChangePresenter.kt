/*
 * Presenter for a screen that asks the user to set their job-seeking status to "passive". onCreate
 * stores the profile and flags, fills the texts from the optional remote inducement with
 * string-resource fallbacks, chooses an animation or an image, and logs exposure. onClickConfirm
 * picks a route: with no profile it goes to profile creation, whose result returns through
 * onCreateProfileWithNameAndJobCategoriesActivityResult. With no main career it goes to career
 * creation, whose result returns through onCreateCareerActivityResult. Otherwise it updates the
 * status in the background. Every successful route ends in showResultAndFinish, and the profile
 * field is replaced after each successful save.
 */
package kr.co.lantadex.ui.expert.update.jogseekingstatus

import com.lantadex.util.add
import com.lantadex.util.isNotNullNorBlank
import kr.co.lantadex.R
import kr.co.lantadex.common.network.toNetworkObservable
import kr.co.lantadex.data.analytics.PayloadLogger
import kr.co.lantadex.data.entity.expert.Career
import kr.co.lantadex.data.entity.expert.ExpertProfile
import kr.co.lantadex.data.entity.log.LogPayloadBuilder
import kr.co.lantadex.data.entity.third.remoteconfig.RemoteConfigProfileJobSeekingStatusUpdateInducement
import kr.co.lantadex.domain.usecase.expert.UpdateExpertProfile
import kr.co.lantadex.domain.usecase.expert.UpdateJobSeekingStatus
import kr.co.lantadex.ui.base.presenter.BasePresenter
import kr.co.lantadex.ui.career.profile.ProfileStrengthCalculator
import kr.co.lantadex.ui.myprofile.MyProfileTab
import kr.co.lantadex.util.resource.ResourceProvider
import kr.co.lantadex.util.scheduler.SchedulerProvider
import rx.Observable
import rx.subscriptions.CompositeSubscription

class JobSeekingStatusChangePresenter(
    subscription: CompositeSubscription,
    private val view: View,
    private val scheduler: SchedulerProvider,
    private val resources: ResourceProvider,
    private val updateProfileUseCase: UpdateExpertProfile,
    private val updateProfileJobSeekingStatusUseCase: UpdateJobSeekingStatus,
    private val inducement: RemoteConfigProfileJobSeekingStatusUpdateInducement?
) : BasePresenter(subscription, view) {

    interface View : BasePresenter.BaseView2 {
        fun goToCreateProfileWithNameAndJobCategoriesActivity(shouldGetResult: Boolean)

        fun goToCreateCareerWithoutDescriptionActivity(profile: ExpertProfile)

        fun goToMyProfileActivity(tab: MyProfileTab, shouldRefresh: Boolean)

        fun setResultOk()

        fun setAnimationVisibility(isVisible: Boolean)

        fun setImageVisibility(isVisible: Boolean)

        fun setClickListener()

        fun setTitle(title: String)

        fun setMessage(message: String)

        fun setGuide(guide: String)

        fun setButton(button: String)

        fun setAnimationLocalFile(fileName: String)

        fun setAnimationRemoteFile(url: String)

        fun setImageUrl(imageUrl: String)
    }

    /**
     * Null until the user has an expert profile; in that case onClickConfirm sends them to profile
     * creation first.
     */
    private var profile: ExpertProfile? = null
    /**
     * When true, a successful outcome also opens the expert profile tab before this screen
     * finishes.
     */
    private var shouldGoToMyProfile = true
    private var referrer: String? = null
    private var externalUserId: String? = null

    private val logger = PayloadLogger("crProfileRegisterJobOffer")

    fun onCreate(
        profile: ExpertProfile?,
        shouldGoToMyProfile: Boolean,
        referrer: String?,
        externalUserId: String?
    ) {
        this.profile = profile
        this.shouldGoToMyProfile = shouldGoToMyProfile
        this.referrer = referrer
        this.externalUserId = externalUserId

        view.setClickListener()

        // Each text uses the inducement's field when that field is non-null. It falls back to the
        // bundled string when there is no inducement or the field is null.
        view.setTitle(
            inducement?.title ?: resources.getString(
                R.string.expert_job_seeking_status_change_inducement_title
            )
        )

        view.setMessage(
            inducement?.message ?: resources.getString(
                R.string.expert_job_seeking_status_change_inducement_message
            )
        )

        view.setGuide(
            inducement?.guide ?: resources.getString(
                R.string.expert_job_seeking_status_change_inducement_guide
            )
        )

        view.setButton(
            inducement?.buttonText ?: resources.getString(
                R.string.expert_job_seeking_status_change_inducement_button
            )
        )

        // Remote animation first, then remote image, else the bundled animation.
        if (inducement?.animationUrl.isNotNullNorBlank()) {
            view.setAnimationVisibility(true)
            view.setImageVisibility(false)
            view.setAnimationRemoteFile(inducement?.animationUrl ?: "")
        } else if (inducement?.imageUrl.isNotNullNorBlank()) {
            view.setAnimationVisibility(false)
            view.setImageVisibility(true)
            view.setImageUrl(inducement?.imageUrl ?: "")
        } else {
            // This branch is reached when neither URL is non-blank, which includes the case with
            // no inducement at all. It shows the bundled animation file named by a string
            // resource.
            view.setAnimationVisibility(true)
            view.setImageVisibility(false)
            view.setAnimationLocalFile(
                resources.getString(
                    R.string.expert_job_seeking_status_change_inducement_animation_file_name
                )
            )
        }

        // With no profile, the job_seeking_status value passed here is null.
        logger.log(
            "exposure",
            null,
            LogPayloadBuilder()
                .addOrNull("job_seeking_status", profile?.jobSeekingStatus)
                .addOrNull("pageview_campaign", inducement?.campaign)
                .addOrNull("refer", referrer)
                .addOrNull("external_user_id_referral", externalUserId)
                .build()
        )
    }

    fun onClickClose() {
        view.onFinish()
    }

    fun onClickConfirm() {
        // The click is logged before any branching, so every tap is counted, including taps that
        // lead to a creation screen. The completion rate is 0 when there is no profile.
        logger.log(
            "click",
            null,
            LogPayloadBuilder()
                .add(
                    "profile_completion_rate",
                    profile?.let { ProfileStrengthCalculator(it).strength } ?: 0
                )
                .addOrNull("pageview_campaign", inducement?.campaign)
                .addOrNull("refer", referrer)
                .addOrReturn("external_user_id_referral", externalUserId)
                .build()
        )

        // The local copy lets the compiler smart-cast to non-null, which it cannot do on the
        // mutable field.
        val profile = profile

        if (profile == null) {
            view.goToCreateProfileWithNameAndJobCategoriesActivity(true)
            return
        }

        // Only "active" and "passive" count as already set. Any other value, including null,
        // continues to the update path.
        if (profile.jobSeekingStatus == "active" || profile.jobSeekingStatus == "passive") {
            showResultAndFinish(
                profile,
                R.string.expert_job_seeking_status_change_inducement_already_exists,
                shouldGoToMyProfile
            )
            return
        }

        // A main career is needed before the status alone is updated. Without one, the user
        // creates a career, and the status is saved together with it in
        // onCreateCareerActivityResult.
        if (profile.getMainCareer() != null) {
            // fromCallable defers the use-case call until subscription, so it runs on the threads
            // that toNetworkObservable applies. The subscription is added to the presenter's
            // composite so it can be cleared with the presenter.
            Observable
                .fromCallable { updatePassiveStatus(profile) }
                .toNetworkObservable(scheduler)
                .subscribe(
                    { onPassiveStatusUpdated(it) },
                    this::fail
                )
                .add(subscription)
        } else {
            view.goToCreateCareerWithoutDescriptionActivity(profile)
        }
    }

    fun onCreateProfileWithNameAndJobCategoriesActivityResult(
        isCreated: Boolean,
        profile: ExpertProfile?
    ) {
        // A cancelled creation or a missing profile leaves the screen as it is, with nothing
        // stored.
        if (isCreated.not()) {
            return
        }

        if (profile == null) {
            return
        }

        // Stored so that a later onCreateCareerActivityResult can read the new profile's id.
        this.profile = profile

        if (profile.getMainCareer() == null) {
            view.goToCreateCareerWithoutDescriptionActivity(profile)
        } else {
            Observable
                .fromCallable { updatePassiveStatusAfterProfileCreated(profile) }
                .toNetworkObservable(scheduler)
                .subscribe(
                    { onPassiveStatusAfterProfileCreated(it) },
                    this::fail
                )
                .add(subscription)
        }
    }

    fun onCreateCareerActivityResult(career: Career) {
        // Returns silently when no profile id is known, for example if creation never delivered a
        // profile.
        val expertProfileId = profile?.id ?: return
        Observable
            .fromCallable { saveCareerAsPassive(expertProfileId, career) }
            .toNetworkObservable(scheduler)
            .subscribe(
                { onCareerSaved(it) },
                this::fail
            )
            .add(subscription)
    }

    /**
     * The visibilities were already set for the animation in onCreate, so only the source changes
     * to the bundled file.
     */
    fun onRemoteAnimationFailure() {
        view.setAnimationLocalFile(
            resources.getString(
                R.string.expert_job_seeking_status_change_inducement_animation_file_name
            )
        )
    }

    /**
     * The image view is swapped for the animation view, which then plays the bundled file.
     */
    fun onImageLoadFailed() {
        view.setAnimationVisibility(true)
        view.setImageVisibility(false)
        view.setAnimationLocalFile(
            resources.getString(
                R.string.expert_job_seeking_status_change_inducement_animation_file_name
            )
        )
    }

    /**
     * This runs inside fromCallable, off the caller's flow, and sends the profile id with
     * "passive".
     */
    private fun updatePassiveStatus(
        profile: ExpertProfile
    ): UpdateJobSeekingStatus.Output = updateProfileJobSeekingStatusUseCase(profile.id, "passive")

    private fun updatePassiveStatusAfterProfileCreated(
        profile: ExpertProfile
    ): UpdateJobSeekingStatus.Output = updateProfileJobSeekingStatusUseCase(profile.id, "passive")

    private fun onPassiveStatusUpdated(output: UpdateJobSeekingStatus.Output) {
        profile = output.profile
        showResultAndFinish(
            output.profile,
            R.string.expert_job_seeking_status_change_inducement_change_completed,
            shouldGoToMyProfile
        )
    }

    private fun onPassiveStatusAfterProfileCreated(output: UpdateJobSeekingStatus.Output) {
        profile = output.profile
        showResultAndFinish(
            output.profile,
            R.string.expert_job_seeking_status_change_inducement_change_completed,
            shouldGoToMyProfile
        )
    }

    /**
     * The career and the "passive" status travel in one fresh ExpertProfile, so both are saved in
     * a single update request. The career's present flag is passed as false when it is null.
     */
    private fun saveCareerAsPassive(
        expertProfileId: Long,
        career: Career
    ): UpdateExpertProfile.Output =
        updateProfileUseCase.updateProfile(
            expertProfileId,
            ExpertProfile().apply {
                setCareer(career, true, career.present ?: false)
                jobSeekingStatus = "passive"
            }
        )

    private fun onCareerSaved(output: UpdateExpertProfile.Output) {
        profile = output.profile
        showResultAndFinish(
            output.profile,
            R.string.expert_job_seeking_status_change_inducement_change_completed,
            shouldGoToMyProfile
        )
    }

    /**
     * The steps run in order: toast, result OK for the caller, the optional profile navigation,
     * then finish.
     */
    private fun showResultAndFinish(
        profile: ExpertProfile,
        messageId: Int,
        shouldGoToMyProfile: Boolean
    ) {
        view.showToast(messageId)
        view.setResultOk()
        if (shouldGoToMyProfile) {
            // The refresh flag is true when the strength calculator reports a field to prompt for.
            view.goToMyProfileActivity(MyProfileTab.EXPERT_PROFILE, profile.hasInduceField())
        }
        view.onFinish()
    }

    private fun ExpertProfile.hasInduceField(): Boolean =
        ProfileStrengthCalculator(this).induceField != null
}
