/*
 * Runs the job offer refusal-reason sheet. The user picks one Reason; that choice re-renders the
 * checked state, enables the confirm button and moves focus and the keyboard. On confirm, the
 * reason text is sent, then the expert profile is reloaded. If the reason is REASON_INACTIVE, the
 * expert is actively job seeking and 30 days have passed since it was last shown, a job seeking
 * status dialog is offered before finishing. Each network call is wrapped in view.offView and
 * view.onView, and each subscription is added to the shared CompositeSubscription. Analytics
 * events carry both job offer ids.
 */
package kr.co.lantadex.ui.career.offer.detail.bottomsheet

import com.lantadex.util.add
import com.lantadex.util.days
import com.lantadex.util.plus
import java.util.Date
import kr.co.lantadex.R
import kr.co.lantadex.common.network.toNetworkObservable
import kr.co.lantadex.data.analytics.PayloadLogger
import kr.co.lantadex.data.downloader.ExpertOptionsSource
import kr.co.lantadex.data.entity.log.JobOfferIdPayload
import kr.co.lantadex.data.entity.log.JobOfferReplyRatePayload
import kr.co.lantadex.data.helper.career.JobOfferDataSource
import kr.co.lantadex.data.helper.expert.ExpertProfileService
import kr.co.lantadex.data.observer.DataResult
import kr.co.lantadex.data.observer.DataBus.broadcast
import kr.co.lantadex.data.preferences.SessionPreferences2
import kr.co.lantadex.third.analytics2.AnalyticsTracker
import kr.co.lantadex.ui.base.presenter.BasePresenter
import kr.co.lantadex.ui.base.presenter.BasePresenter.BaseView2
import kr.co.lantadex.util.resource.ResourceProvider
import kr.co.lantadex.util.scheduler.SchedulerProvider
import rx.Observable
import rx.subscriptions.CompositeSubscription

class JobOfferRefusalReasonPresenter(
    private val scheduler: SchedulerProvider,
    private val resourceManager: ResourceProvider,
    private val jobOfferInteractor: JobOfferDataSource,
    private val expertDownloader: ExpertOptionsSource,
    private val expertInteractor: ExpertProfileService,
    subscription: CompositeSubscription,
    view: View2
) : BasePresenter(subscription, view) {

    /**
     * Kept as View2 so the refusal-specific methods can be called without casting.
     */
    private val view = view
    private val logger = PayloadLogger("crJobOfferMgmt")
    private var selectedReason: Reason? = null
        set(value) {
            // A null assignment is ignored, so once a reason is chosen it can be changed but never
            // cleared. Each real assignment re-renders every check mark.
            value ?: return
            field = value
            updateCheckedReason(value)
        }

    /**
     * Used for logging and the dialog payload; the refusal request itself uses the id passed to
     * onBtnConfirmClicked.
     */
    var jobOfferId = 0L
    var careerTabExposedJobOfferId: Long? = null

    /**
     * Declaration order is the order the list is shown in, since values() is passed straight to
     * initListMenuItem.
     */
    enum class Reason(val reasonStringResId: Int) {
        REASON1(R.string.job_offer_refusal_bottom_reason_1),
        REASON_INACTIVE(R.string.job_offer_refusal_bottom_reason_inactive),
        REASON2(R.string.job_offer_refusal_bottom_reason_2),
        REASON_ETC(R.string.job_offer_refusal_bottom_reason_etc)
    }

    interface View2 : BaseView2 {
        // reason
        fun initListMenuItem(reasonArray: Array<Reason>)

        fun hideKeyboard()
        fun showKeyboard()
        fun requestFocusTitle()
        fun requestFocusInputReason()

        fun initListener()
        fun initKeyboardListener()
        fun showEmptyError(isEmpty: Boolean)
        fun onChangeChecked(reasonId: Reason, isChecked: Boolean)
        fun setEnableBtnConfirm(isEnable: Boolean)
        fun showEditAbortPop()
        fun showScrollDown()

        fun showJobSeekingStatusDialog(
            expertId: Long,
            source: String,
            titleResId: Int,
            descriptionResId: Int,
            buttonResId: Int,
            forced: Boolean,
            payload: JobOfferIdPayload?
        )

        fun dismissJobSeekingStatusDialog()
    }

    // Lifecycle

    fun onViewCreated(jobOfferId: Long, careerTabExposedJobOfferId: Long?) {
        this.jobOfferId = jobOfferId
        this.careerTabExposedJobOfferId = careerTabExposedJobOfferId

        view.initListener()
        view.initKeyboardListener()

        view.initListMenuItem(Reason.values())

        view.requestFocusTitle()
        view.hideKeyboard()
        // Confirm stays disabled until the first onReasonChanged enables it.
        view.setEnableBtnConfirm(false)
    }

    fun onStart() {
        logEvent(event = "exposure")
    }

    fun onDismiss() {
        AnalyticsTracker.sendEvent("reply_career_offer_reject")
    }

    // business

    fun isBackPressHandled(hasEdit: Boolean): Boolean {
        // Returning true means the back press was consumed by showing the abort popup. Returning
        // false logs a cancel and lets the caller close.
        return if (hasEdit) {
            view.showEditAbortPop()
            true
        } else {
            logRefusalReasonCancel()
            false
        }
    }

    fun onReasonChanged(reason: Reason) {
        selectedReason = reason
        view.setEnableBtnConfirm(true)

        // 기타 사유 선택시
        if (reason == Reason.REASON_ETC) {
            view.requestFocusInputReason()
            view.showKeyboard()
        } else {
            view.showEmptyError(false)
            view.requestFocusTitle()
            view.hideKeyboard()
        }
    }

    fun onInputReasonFocused() {
        // Focusing the input selects REASON_ETC, so typing always matches the checked item.
        onReasonChanged(Reason.REASON_ETC)
    }

    fun onShowKeyboard() {
        view.showScrollDown()
    }

    fun onHideKeyboard() {
        view.requestFocusTitle()
    }

    fun onBtnConfirmClicked(jobOfferId: Long, reasonExtra: String?) {
        // With no reason picked, the click does nothing.
        val selectedReason = selectedReason ?: return
        // 기타 사유를 선택했으나, 입력사항이 없는 경우
        if (selectedReason == Reason.REASON_ETC && reasonExtra.isNullOrBlank()) {
            view.showEmptyError(true)
            return
        }

        val reason = resolveReasonText(selectedReason, reasonExtra)

        view.offView()
        Observable.fromCallable {
            jobOfferInteractor.updateRefusalReason(jobOfferId, reason)
        }.toNetworkObservable(scheduler).subscribe({
            logEvent(event = "refuseBtn")
            // The profile is only refreshed after the refusal is saved; on error fail is called
            // instead.
            refreshExpertProfile(selectedReason)
        }, ::fail).add(subscription)
    }

    private fun refreshExpertProfile(reason: Reason) {
        Observable.fromCallable {
            // force = true asks for a fresh profile, so the job seeking check uses current data.
            expertDownloader.me(force = true)
        }.toNetworkObservable(scheduler).subscribe({ expert ->
            view.onView()
            if (expert == null) {
                view.onFinish()
                return@subscribe
            }

            // the job seeking status dialog is shown at most once every 30 days
            val shownDate =
                Date(SessionPreferences2.getLong("JOB_OFFER_REFUSAL_JOB_SEEKING_STATUS_DIALOG_SHOWN_AT", 0L))
                    .plus(days(30))
            if (shownDate.compareTo(Date()) <= 0 && expert.isJobSeekingActive() && isInactiveReason(reason)) {
                // The time is stored before the dialog is shown, so choosing Later still starts
                // the 30-day wait.
                SessionPreferences2.put("JOB_OFFER_REFUSAL_JOB_SEEKING_STATUS_DIALOG_SHOWN_AT", Date().time)
                view.showJobSeekingStatusDialog(
                    expertId = expert.id,
                    source = "crRefusalReasonRecruitSetting",
                    titleResId = R.string.expert_job_seeking_status_dialog_update_title,
                    descriptionResId = R.string.expert_job_seeking_status_dialog_update_description,
                    buttonResId = R.string.expert_job_seeking_status_dialog_update_confirm_button,
                    forced = false,
                    payload = JobOfferIdPayload(jobOfferId),
                )
            } else {
                view.onFinish()
            }
        }, {
            // The refusal is already saved here, so a failed profile load just closes the sheet.
            it.printStackTrace()
            view.onView()
            view.onFinish()
        }).add(subscription)
    }

    fun onBtnCloseClicked(hasEdit: Boolean) {
        // The sheet closes only when there are no edits; otherwise the abort popup decides.
        if (isBackPressHandled(hasEdit).not()) {
            view.onFinish()
        }
    }

    fun onClickConfirmFromJobSeekingStatusDialog(profileId: Long, jobSeekingStatus: String) {
        view.offView()
        Observable.fromCallable {
            expertInteractor.updateJobSeekingStatus(profileId, jobSeekingStatus)
        }.toNetworkObservable(scheduler).subscribe({ updatedExpert ->
            view.onView()
            // The updated expert is published on DataBus before the dialog is dismissed.
            broadcast(DataResult.updated(updatedExpert))
            view.dismissJobSeekingStatusDialog()
            view.onFinish()
        }, ::fail).add(subscription)
    }

    fun onClickLaterFromJobSeekingStatusDialog() {
        view.dismissJobSeekingStatusDialog()
        view.onFinish()
    }

    // private

    private fun isInactiveReason(reason: Reason): Boolean {
        return reason == Reason.REASON_INACTIVE
    }

    private fun resolveReasonText(selectedReason: Reason, reasonExtra: String?): String {
        // REASON_ETC uses the typed text and every other reason uses its string resource; a null
        // result becomes an empty string.
        val reason = Reason.values().find { it == selectedReason } ?: return ""
        val reasonText = if (reason == Reason.REASON_ETC) reasonExtra else resourceManager.getString(reason.reasonStringResId)
        return reasonText ?: ""
    }

    // logging

    fun logRefusalReasonCancel() {
        logEvent(event = "cancel")
    }

    private fun updateCheckedReason(reason: Reason) {
        // Every reason gets a call, so exactly one is checked and the rest are unchecked.
        Reason.values().forEach {
            view.onChangeChecked(it, it == reason)
        }
    }

    private fun logEvent(event: String) {
        // careerTabExposedJobOfferId may be null when the sheet was not opened from the career tab
        // value.
        logger.log(
            "refusalReason", event,
            JobOfferReplyRatePayload(
                careerTabExposedJobOfferId = careerTabExposedJobOfferId,
                jobOfferId = jobOfferId
            )
        )
    }
}
