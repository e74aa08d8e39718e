/*
 * Drives a text-only variant of the job-seeking status prompt using the remote-config `typeA`
 * contents. Each text falls back to a string resource. The user picks one of two radio options,
 * and the confirm button label follows that choice. On confirm, the checked id is mapped both to a
 * status string for the view and to an analytics label.
 */
package kr.co.lantadex.ui.onboarding.signup.profile.edit.jobseeking

import kr.co.lantadex.R
import kr.co.lantadex.data.analytics.PayloadLogger
import kr.co.lantadex.data.entity.log.LogPayloadBuilder
import kr.co.lantadex.data.entity.third.remoteconfig.RemoteConfigJobSeekingStatusAfterSignupContents
import kr.co.lantadex.util.resource.ResourceProvider

class JobSeekingStatusPresenter(
    private val view: JobSeekingStatusView,
    private val resourceManager: ResourceProvider,
    private val contents: RemoteConfigJobSeekingStatusAfterSignupContents?,
) {

    interface JobSeekingStatusView {
        fun initToolbar()
        fun initListeners()
        fun setProgress(progress: Int)
        fun setTitleName(nameString: String)
        fun setTitleMessage(titleMessage: String)

        fun setRadioButtonPassive(text: String)
        fun setRadioButtonToBeDetermined(text: String)

        fun setBtnConfirm(text: String)
        fun onClickConfirm(status: String, campaign: String?)
    }

    /**
     * Shares the "signUpGoPublic" category with the image/animation variant.
     */
    private val analytics = PayloadLogger("signUpGoPublic")

    fun onViewCreated(progress: Int, titleName: String) {
        view.initToolbar()
        view.initListeners()
        view.setProgress(progress)
        view.setTitleName(titleName)

        // Each field falls back on its own. For example, a remote title with a null `confirmText`
        // shows the remote title beside the resource passive label.
        val typeATitle = contents?.typeA?.title
        val typeAConfirmText = contents?.typeA?.confirmText
        val typeALaterText = contents?.typeA?.laterText

        view.setTitleMessage(typeATitle ?: resourceManager.getString(R.string.signup_edit_job_seeking_status_type_text_title))
        view.setRadioButtonPassive(typeAConfirmText ?: resourceManager.getString(R.string.signup_edit_job_seeking_status_type_text_passive))
        view.setRadioButtonToBeDetermined(typeALaterText ?: resourceManager.getString(R.string.signup_edit_job_seeking_status_type_text_to_be_determined))

        analytics.log("entry", payload = LogPayloadBuilder().addOrReturn("campaign", contents?.campaign).build())
    }

    /**
     * Logs a fresh "entry" whenever the screen becomes visible again; hiding logs nothing.
     */
    fun onHiddenChanged(hidden: Boolean) {
        if (!hidden) {
            analytics.log("entry", payload = LogPayloadBuilder().addOrReturn("campaign", contents?.campaign).build())
        }
    }

    /**
     * Passive shows "next" and to-be-determined shows "complete". Any other id leaves the button
     * text as it was.
     */
    fun onRadioGroupCheckedChanged(checkedId: Int) {
        when (checkedId) {
            R.id.radio_button_passive -> {
                view.setBtnConfirm(resourceManager.getString(R.string.word_next))
            }
            R.id.radio_button_to_be_determined -> {
                view.setBtnConfirm(resourceManager.getString(R.string.word_complete))
            }
        }
    }

    /**
     * Passive gives status "passive" and label "receiveOffers", and to-be-determined gives
     * "to_be_determined" and "later". An unmatched id calls nothing. Here the view is notified
     * before the log, the reverse of the other presenter's order.
     */
    fun onClickConfirm(checkedId: Int) {
        val status = when (checkedId) {
            R.id.radio_button_passive -> "passive"
            R.id.radio_button_to_be_determined -> "to_be_determined"
            else -> null
        }
        if (status != null) {
            view.onClickConfirm(status, contents?.campaign)
        }

        val label = when (checkedId) {
            R.id.radio_button_passive -> "receiveOffers"
            R.id.radio_button_to_be_determined -> "later"
            else -> null
        }
        if (label != null) {
            analytics.log("complete", label, LogPayloadBuilder().addOrReturn("campaign", contents?.campaign).build())
        }
    }
}
