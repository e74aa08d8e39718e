/*
 * Drives a status-choice dialog through the view interface and logs the user's actions under the
 * given category. onViewCreated wires the listeners, sets the texts, makes the dialog
 * non-cancelable and clears all three checks. Each click handler checks one box and enables
 * confirm. onClickConfirm turns the three flags it is given into a status string for the view and
 * an option label for the log. "exposure", "save" and "skip" are the logged events.
 */
package kr.co.lantadex.ui.expert.settings.seeking.status.presenter

import kr.co.lantadex.data.analytics.PayloadLogger
import kr.co.lantadex.data.entity.log.Payload
import kr.co.lantadex.util.resource.ResourceProvider

class JobSeekingStatusPresenter(
    private val view: JobSeekingStatusView,
    private val resources: ResourceProvider,
    private val expertId: Long,
    logCategory: String,
    private val payload: Payload?
) {

    interface JobSeekingStatusView {
        // data notifier
        fun notifyOnClickConfirm(expertId: Long, seekingStatus: String)
        fun notifyOnClickLater()

        // dialog fragment
        fun setDialogLayout()
        fun initBoxJobSeekingStatusClickListeners()
        fun initButtonListeners()
        fun setDialogCancelable(cancelable: Boolean)
        fun setTitle(titleRes: Int)
        fun setDescription(descriptionRes: Int)
        fun setConfirmButton(text: String)
        fun setLaterButtonVisibility(visible: Boolean)
        fun setViewMarginVisibility(marginVisible: Boolean)
        fun setActiveChecked(checked: Boolean)
        fun setPassiveChecked(checked: Boolean)
        fun setInactiveChecked(checked: Boolean)
        fun setConfirmButtonEnabled(isEnabled: Boolean)
    }

    private val logger = PayloadLogger(logCategory)

    /**
     * All checks start cleared and confirm starts disabled, so confirm only works after one of the
     * click handlers below has run.
     */
    fun onViewCreated(
        titleId: Int,
        descriptionId: Int,
        confirmTextId: Int,
        isLaterVisible: Boolean
    ) {
        view.initBoxJobSeekingStatusClickListeners()
        view.initButtonListeners()
        view.setTitle(titleId)
        view.setDescription(descriptionId)
        view.setConfirmButton(resources.getString(confirmTextId))
        view.setDialogCancelable(false)
        view.setActiveChecked(false)
        view.setPassiveChecked(false)
        view.setInactiveChecked(false)
        view.setConfirmButtonEnabled(false)
        view.setLaterButtonVisibility(isLaterVisible)
        // The margin is shown exactly when the later button is hidden.
        view.setViewMarginVisibility(!isLaterVisible)
        logger.log("exposure")
    }

    fun onStart() {
        view.setDialogLayout()
    }

    /**
     * Each click handler sets its own box and clears the other two, so at most one box is checked.
     */
    fun onClickJobSeekingStatusActive() {
        view.setActiveChecked(true)
        view.setPassiveChecked(false)
        view.setInactiveChecked(false)
        view.setConfirmButtonEnabled(true)
    }

    fun onClickJobSeekingStatusPassive() {
        view.setActiveChecked(false)
        view.setPassiveChecked(true)
        view.setInactiveChecked(false)
        view.setConfirmButtonEnabled(true)
    }

    fun onClickJobSeekingStatusInactive() {
        view.setActiveChecked(false)
        view.setPassiveChecked(false)
        view.setInactiveChecked(true)
        view.setConfirmButtonEnabled(true)
    }

    fun onClickConfirm(
        isActiveChecked: Boolean,
        isPassiveChecked: Boolean,
        isInactiveChecked: Boolean
    ) {
        // The flags are tested in order. For example, if both active and passive are true, the
        // result is "active". With no flag set, the view gets "to_be_determined".
        val status = when {
            isActiveChecked -> "active"
            isPassiveChecked -> "passive"
            isInactiveChecked -> "inactive"
            else -> "to_be_determined"
        }
        view.notifyOnClickConfirm(expertId, status)
        // The same priority picks the log option. With no flag set, the option is null. The log
        // call runs after the view has been notified.
        val option = when {
            isActiveChecked -> "jobSearch"
            isPassiveChecked -> "Interested"
            isInactiveChecked -> "unconcern"
            else -> null
        }
        logger.log("save", option, payload)
    }

    fun onClickLater() {
        // The skip is logged before the view is told.
        logger.log("skip")
        view.notifyOnClickLater()
    }

}
