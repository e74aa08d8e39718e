/*
 * Drives the flow after sign up that asks for a job seeking status, may collect a main career,
 * saves the result and then leaves the flow. onCreate must run first: it creates the working
 * profile and uses the remote config variant to pick the first screen. Each click handler records
 * a status on that shared profile. It then either opens the career screen or saves through
 * saveProfileThen, whose success callback decides where to go next. The view is switched off
 * during a save and back on whether the save succeeds or fails, and backPressedOnce makes leaving
 * take two back presses.
 */
package kr.co.lantadex.ui.onboarding.signup.profile.edit

import com.lantadex.util.add
import kr.co.lantadex.R
import kr.co.lantadex.common.network.toNetworkObservable
import kr.co.lantadex.data.analytics.EntryPointHolder
import kr.co.lantadex.data.analytics.InAppEntryPointHolder
import kr.co.lantadex.data.entity.expert.Career
import kr.co.lantadex.data.entity.expert.ExpertProfile
import kr.co.lantadex.data.entity.third.remoteconfig.RemoteConfigJobSeekingStatusAfterSignupContents
import kr.co.lantadex.ui.base.presenter.BasePresenter
import kr.co.lantadex.util.resource.ResourceProvider
import kr.co.lantadex.util.scheduler.SchedulerProvider
import rx.Observable
import rx.subscriptions.CompositeSubscription

class EditProfileJobSeekingStatusAfterSignUpPresenter(
    subscription: CompositeSubscription,
    private val view: EditProfileJobSeekingStatusAfterSignUpView,
    private val resources: ResourceProvider,
    private val schedulerProvider: SchedulerProvider,
    private val updateProfileUseCase: UpdateProfileAfterSignUpUseCase,
    private val jobSeekingStatusContents: RemoteConfigJobSeekingStatusAfterSignupContents?
) : BasePresenter(subscription, view) {

    /**
     * This is the working copy sent on save. It is set in onCreate, so any handler called before
     * onCreate throws UninitializedPropertyAccessException.
     */
    private lateinit var profile: ExpertProfile
    /**
     * Set by the first back press and cleared when the career screen is added, so each new step
     * again needs two presses to leave.
     */
    private var backPressedOnce = false

    fun onCreate(profile: ExpertProfile) {
        // Built from the id alone, so no other field of the incoming profile is copied into what
        // gets saved. The name is read from the incoming profile only for display.
        this.profile = ExpertProfile(profile.id)
        val name = profile.name ?: ""
        // If the contents or their type are null, control falls to the else branch, which behaves
        // like variant A.
        when (jobSeekingStatusContents?.type) {
            RemoteConfigJobSeekingStatusAfterSignupContents.Type.A -> {
                view.setEditJobSeekingStatusFragment(50, name)
            }
            RemoteConfigJobSeekingStatusAfterSignupContents.Type.B -> {
                view.setEditJobSeekingStatusWithGuideFragment(50)
            }
            // Variant C skips the status question: it presets "passive" and shows career creation
            // at once. The smart cast makes jobSeekingStatusContents non-null here, and a missing
            // title falls back to the bundled string.
            RemoteConfigJobSeekingStatusAfterSignupContents.Type.C -> {
                this.profile.jobSeekingStatus = "passive"
                view.setCreateCareerFragment(null,
                    true,
                    jobSeekingStatusContents.typeC.title
                        ?: resources.getString(R.string.signup_create_main_career_type_c_title),
                    jobSeekingStatusContents.typeC.subtitle,
                    jobSeekingStatusContents.typeC.description,
                    jobSeekingStatusContents.campaign)
            }
            else -> {
                view.setEditJobSeekingStatusFragment(50, name)
            }
        }
    }

    /**
     * The first press only warns with a toast; the second forwards to the parent's back handling.
     */
    fun onBackPressed() {
        if (!backPressedOnce) {
            backPressedOnce = true
            view.showToast(R.string.sentence_exit)
        } else {
            view.executeParentOnBackPressed()
        }
    }

    fun onClickConfirmFromEditJobSeekingStatus(jobSeekingStatus: String,
                                               majorId: String?) {
        profile.jobSeekingStatus = jobSeekingStatus
        // A status other than these two is stored but triggers no navigation and no save.
        when (jobSeekingStatus) {
            "passive" -> {
                // Progress moves from 50 on the status screen to 100 here.
                view.addCreateCareerFragment(100,
                    false,
                    resources.getString(R.string.signup_create_main_career_title),
                    null,
                    null,
                    majorId)
            }
            "to_be_determined" -> {
                saveProfileThen(profile) {
                    view.goToMainActivity(true)
                    view.onFinish()
                }
            }
        }
        // Runs for every status, including the one that saves.
        backPressedOnce = false
    }

    fun onClickSkipFromEditJobSeekingStatusWithGuide() {
        profile.jobSeekingStatus = "to_be_determined"
        saveProfileThen(profile) {
            view.goToMainActivity(true)
            view.onFinish()
        }
    }

    fun onClickConfirmFromEditJobSeekingStatusWithGuide(majorId: String?) {
        profile.jobSeekingStatus = "passive"
        view.addCreateCareerFragment(100,
            false,
            resources.getString(R.string.signup_create_main_career_title),
            null,
            null,
            majorId)
        backPressedOnce = false
    }

    fun onClickLaterFromFromCreateMainCareer() {
        profile.jobSeekingStatus = "to_be_determined"
        saveProfileThen(profile) {
            view.goToMainActivity(true)
            view.onFinish()
        }
    }

    fun onClickCompleteFromCreateMainCareer(career: Career) {
        InAppEntryPointHolder.point = "pr_page_user_signup_with_pr_completion"
        // A career whose present flag is null is saved as not present.
        profile.setCareer(career, true, career.present ?: false)
        saveProfileThen(profile) {
            // Unlike the other saves, success stays in this flow and shows the completion screen.
            // onFinishGuideExposureFromUpdateProfileCompleted leaves it later.
            view.setProfileUpdateCompletedFragment()
        }
    }

    fun onFinishGuideExposureFromUpdateProfileCompleted() {
        view.goToMyProfileWithMainActivity(false, true, true)
        view.onFinish()
    }

    /**
     * fromCallable defers the blocking use case call until subscription. toNetworkObservable
     * applies the scheduler provider, and add ties the request to this presenter's
     * CompositeSubscription. onUpdated runs only on success. On failure the profile keeps its new
     * status, so tapping again retries the same save.
     */
    private fun saveProfileThen(profile: ExpertProfile, onUpdated: () -> Unit) {
        view.offView()
        Observable.fromCallable { callUpdateProfile(profile) }
            .toNetworkObservable(schedulerProvider)
            .subscribe({ output ->
                onProfileUpdated(onUpdated, output)
            }, { throwable ->
                onProfileUpdateError(throwable)
            })
            .add(subscription)
    }

    private fun callUpdateProfile(profile: ExpertProfile): UpdateProfileAfterSignUpUseCase.Output {
        return updateProfileUseCase.update(UpdateProfileAfterSignUpUseCase.Input(profile.id, profile))
    }

    private fun onProfileUpdated(onUpdated: () -> Unit, output: UpdateProfileAfterSignUpUseCase.Output) {
        view.onView()
        // Cleared only after a successful save, so a failed attempt keeps the entry point for a
        // retry.
        EntryPointHolder.clear()
        onUpdated()
    }

    /**
     * Restores the view hidden by offView and reports the failure; no navigation happens.
     */
    private fun onProfileUpdateError(throwable: Throwable) {
        view.onView()
        throwable.printStackTrace()
        view.showToast(R.string.signup_update_profile_error_message)
    }

    interface EditProfileJobSeekingStatusAfterSignUpView : BasePresenter.BaseView2 {
        fun setEditJobSeekingStatusFragment(progress: Int, name: String)

        fun setEditJobSeekingStatusWithGuideFragment(progress: Int)

        /**
         * progress is nullable because variant C passes null.
         */
        fun setCreateCareerFragment(progress: Int?, isFirst: Boolean, title: String, subtitle: String?, description: String?, majorId: String?)

        fun addCreateCareerFragment(progress: Int?, isFirst: Boolean, title: String, subtitle: String?, description: String?, majorId: String?)

        fun setProfileUpdateCompletedFragment()

        fun goToMainActivity(withSignUp: Boolean)

        fun goToMyProfileWithMainActivity(fromForgotPassword: Boolean, withSignUp: Boolean, wasSent: Boolean)

        fun executeParentOnBackPressed()
    }
}
