/*
 * Drives the job-seeking bottom sheet, acting on the screen only through
 * JobSeekingBottomSheetView. onViewCreated must run first, since it stores the profile that the
 * profile-open flow and every log payload read. With a main career the job-seeking status is set
 * to passive directly; otherwise the view opens career creation, and its result arrives in
 * onCreateCareerActivityResult. Both requests run on the io scheduler, report on the main thread
 * and are unsubscribed in onDestroyView.
 */
package kr.co.lantadex.ui.career.main.bottomsheet

import com.lantadex.util.SubscriptionUtils
import java.util.Date
import kr.co.lantadex.data.analytics.InAppEntryPointHolder
import kr.co.lantadex.data.analytics.PayloadLogger
import kr.co.lantadex.data.entity.expert.Career
import kr.co.lantadex.data.entity.expert.ExpertProfile
import kr.co.lantadex.data.entity.log.LogPayloadBuilder
import kr.co.lantadex.data.helper.expert.ExpertProfileHelper
import kr.co.lantadex.data.preferences.AppPreferences
import rx.android.schedulers.AndroidSchedulers
import rx.Observable
import rx.schedulers.Schedulers
import rx.subscriptions.CompositeSubscription

class JobSeekingBottomSheetPresenter(private val view: JobSeekingBottomSheetView) {
    /**
     * Holds every pending request so onDestroyView can unsubscribe them together; clear leaves the
     * composite usable afterwards.
     */
    private val subscriptions: CompositeSubscription = CompositeSubscription()
    private val profileRepository: ExpertProfileHelper = ExpertProfileHelper()
    private val logger = PayloadLogger("crJobPostingJobSeekingStatusPopUp")
    /**
     * Null until onViewCreated; without an id the request methods return early, and log payloads
     * carry null values.
     */
    private var profile: ExpertProfile? = null

    fun onViewCreated(profile: ExpertProfile?) {
        this.profile = profile
        view.initInputListener()
        // Stores the current time in milliseconds each time the sheet is shown.
        AppPreferences.put(
            "CAREER_INDUCE_PROFILE_OPEN_LAST_SEEN_AT",
            Date().time
        )
        logger.log("exposure", payload = buildLogPayload())
    }

    fun onClickProfileOpen() {
        logger.log("click", "openProfile", buildLogPayload())
        // Set before either branch, so it is in place whichever screen the tap leads to.
        InAppEntryPointHolder.point = "pr_popup_job_jd_signup_offer"
        if (profile?.getMainCareer() != null) {
            openSeekingProfile()
        } else {
            view.goToCreateCareerWithoutDescriptionActivity(profile)
        }
    }

    fun onClickLater() {
        view.hideBottomSheet()
    }

    fun onCreateCareerActivityResult(career: Career) {
        // A missing profile or id drops the new career without any message.
        val id = profile?.id ?: return

        val subscription = Observable
            .fromCallable { createProfileWithCareer(id, career) }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                goToMyProfileAndHide(it)
            }, {
                view.showToast(it)
            })

        SubscriptionUtils.add(subscription, subscriptions)
    }

    private fun createProfileWithCareer(id: Long, career: Career): ExpertProfile {
        val profile = ExpertProfile()
        // The update body is a new profile holding only this career and a passive status; a null
        // present flag counts as false.
        profile.setCareer(career, true, career.present ?: false)
        profile.jobSeekingStatus = "passive"
        return profileRepository.updateProfile(id, profile)
    }

    private fun goToMyProfileAndHide(profile: ExpertProfile) {
        view.goToMyProfileActivity()
        view.hideBottomSheet()
    }

    fun onDestroyView() {
        subscriptions.clear()
    }

    private fun openSeekingProfile() {
        val id = profile?.id ?: return
        // Loading starts only after the id check, so an early return cannot leave the indicator
        // on; both result handlers turn it off again.
        view.setLoading(true)

        val subscription = Observable
            .fromCallable { setPassiveJobSeeking(id) }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                onJobSeekingUpdated(it)
            }, {
                onJobSeekingError(it)
            })

        SubscriptionUtils.add(subscription, subscriptions)
    }

    private fun setPassiveJobSeeking(id: Long): ExpertProfile {
        return profileRepository.updateJobSeekingStatus(id, "passive")
    }

    private fun onJobSeekingUpdated(profile: ExpertProfile?) {
        view.setLoading(false)
        view.hideBottomSheet()
        view.showProfileOpenedMessageBottomSheet(this@JobSeekingBottomSheetPresenter.profile)
    }

    private fun onJobSeekingError(e: Throwable) {
        view.showToast(e)
        view.setLoading(false)
    }

    /**
     * main_career is always a boolean: with no profile the payload has a null id and status and
     * main_career false.
     */
    private fun buildLogPayload() = LogPayloadBuilder()
        .addOrNull("open_profile_id", profile?.id)
        .addOrNull("job_seeking_status", profile?.jobSeekingStatus)
        .addOrNull("main_career", profile?.getMainCareer() != null)
        .build()

    interface JobSeekingBottomSheetView {
        fun initInputListener()

        fun setLoading(isLoading: Boolean)

        fun goToCreateCareerWithoutDescriptionActivity(profile: ExpertProfile?)

        fun goToMyProfileActivity()

        fun hideBottomSheet()

        fun showProfileOpenedMessageBottomSheet(profile: ExpertProfile?)

        fun showToast(e: Throwable)
    }
}
