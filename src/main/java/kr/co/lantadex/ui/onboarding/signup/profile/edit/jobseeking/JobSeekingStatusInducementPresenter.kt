/*
 * Builds a signup screen that pushes the user to change their job-seeking status. It fills the
 * toolbar, texts and media from the remote-config `typeB` contents. Each field falls back to a
 * string resource when `contents`, `typeB` or that field is null. Media is picked in this order:
 * remote animation, then remote image, then a bundled animation file, and failed remote loads also
 * end on the bundled animation. Every entry, skip and confirm is logged with the campaign as
 * payload.
 */
package kr.co.lantadex.ui.onboarding.signup.profile.edit.jobseeking

import com.lantadex.util.isNotNullNorBlank
import kr.co.lantadex.R
import kr.co.lantadex.data.analytics.PayloadLogger
import kr.co.lantadex.data.entity.log.LogPayloadBuilder
import kr.co.lantadex.data.entity.third.remoteconfig.RemoteConfigJobSeekingStatusAfterSignupContents
import kr.co.lantadex.ui.base.presenter.BasePresenter
import kr.co.lantadex.util.resource.ResourceProvider

class JobSeekingStatusInducementPresenter(
    subscription: rx.subscriptions.CompositeSubscription,
    private val view: JobSeekingStatusInducementView,
    private val resources: ResourceProvider,
    private val contents: RemoteConfigJobSeekingStatusAfterSignupContents?,
) : BasePresenter(subscription, view) {

    /**
     * Uses the same event category as `JobSeekingStatusPresenter`, so both screen variants log
     * under one name.
     */
    private val analytics = PayloadLogger("signUpGoPublic")

    interface JobSeekingStatusInducementView : BasePresenter.BaseView2 {
        // init
        fun initToolBar(navigateResId: Int, option: String, closeResId: Int, onClickClose: () -> Unit)
        fun initClickListener()

        // show
        fun setProgress(progress: Int)
        fun setTitle(title: String)
        fun setMessage(message: String)
        fun setGuide(guide: String)
        fun setButton(button: String)
        fun setAnimationVisibility(visibility: Boolean)
        fun setAnimationRemoteFile(fileUrl: String, onAnimationLoadFailed: () -> Unit)
        fun setAnimationLocalFile(fileName: String)
        fun setImageVisibility(visibility: Boolean)
        fun setImageUrl(fileUrl: String, onImageLoadFailed: () -> Unit)

        // navigate
        fun onClickConfirm(campaign: String?)
        fun onClickSkip()
    }

    fun onViewCreated(progress: Int) {
        // The skip text falls back to `word_later` when no remote `skipText` is set. The close
        // click logs "complete" with label "later" before handing off to `view.onClickSkip`.
        view.initToolBar(
            R.drawable.icon_arrow_left_m,
            contents?.typeB?.skipText ?: resources.getString(R.string.word_later),
            R.color.secondary100,
            onClickClose = {
                analytics.log(
                    action = "complete",
                    label = "later",
                    payload = LogPayloadBuilder().addOrReturn("campaign", contents?.campaign).build()
                )
                view.onClickSkip()
            }
        )
        view.initClickListener()
        view.setProgress(progress)
        view.setTitle(contents?.typeB?.title ?: resources.getString(R.string.signup_edit_job_seeking_status_type_image_title))
        view.setMessage(contents?.typeB?.message ?: resources.getString(R.string.signup_edit_job_seeking_status_type_image_message))
        view.setGuide(contents?.typeB?.guide ?: resources.getString(R.string.signup_edit_job_seeking_status_type_image_guide))
        view.setButton(contents?.typeB?.buttonText ?: resources.getString(R.string.signup_edit_job_seeking_status_type_image_button))

        // A blank URL counts as missing. For example, an `animationUrl` of "  " falls through to
        // the image branch, and if `imageUrl` is also null the bundled animation is shown.
        val animationUrl = contents?.typeB?.animationUrl
        if (animationUrl.isNotNullNorBlank()) {
            // Exactly one of the animation or image views is made visible in each branch, so the
            // two never overlap.
            view.setAnimationVisibility(true)
            view.setImageVisibility(false)
            view.setAnimationRemoteFile(animationUrl ?: "", ::onAnimationLoadFailed)
        } else {
            val imageUrl = contents?.typeB?.imageUrl
            if (imageUrl.isNotNullNorBlank()) {
                view.setAnimationVisibility(false)
                view.setImageVisibility(true)
                view.setImageUrl(imageUrl ?: "", ::onImageLoadFailed)
            } else {
                view.setAnimationVisibility(true)  // fall back to the local animation
                view.setImageVisibility(false)
                view.setAnimationLocalFile(resources.getString(R.string.expert_job_seeking_status_change_inducement_animation_file_name))
            }
        }

        // Logged only after the view is fully set up; `contents?.campaign` may be null.
        analytics.log("entry", payload = LogPayloadBuilder().addOrReturn("campaign", contents?.campaign).build())
    }

    /**
     * Each return to the screen counts as a new "entry". Hiding the screen logs nothing.
     */
    fun onHiddenChanged(hidden: Boolean) {
        if (!hidden) {
            analytics.log("entry", payload = LogPayloadBuilder().addOrReturn("campaign", contents?.campaign).build())
        }
    }

    /**
     * Only the file is swapped here. The remote-animation branch already made the animation
     * visible and hid the image.
     */
    private fun onAnimationLoadFailed() {
        view.setAnimationLocalFile(resources.getString(R.string.expert_job_seeking_status_change_inducement_animation_file_name))
    }

    /**
     * Unlike the animation fallback, this has to flip visibility, because the image branch hid the
     * animation view.
     */
    private fun onImageLoadFailed() {
        view.setAnimationVisibility(true)  // fall back to the local animation
        view.setImageVisibility(false)
        view.setAnimationLocalFile(resources.getString(R.string.expert_job_seeking_status_change_inducement_animation_file_name))
    }

    /**
     * Logs "complete" with label "receiveOffers", then passes the campaign, possibly null, on to
     * the view.
     */
    fun onClickConfirm() {
        analytics.log(
            action = "complete",
            label = "receiveOffers",
            payload = LogPayloadBuilder().addOrReturn("campaign", contents?.campaign).build()
        )
        view.onClickConfirm(contents?.campaign)
    }
}
