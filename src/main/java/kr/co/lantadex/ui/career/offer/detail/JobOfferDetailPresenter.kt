/*
 * Drives a job offer detail screen: onCreate stores the offer, its status at open time and the
 * source id, sets up the view, starts a background message count and builds the list of UI models
 * from the offer. User actions are routed either straight to the view or to background calls on
 * the two data sources through toNetworkObservable, and every subscription joins the shared
 * CompositeSubscription. Accepting refreshes the count and then picks between the message screen
 * and the recruiter message prompt. Refusing hands the returned offer to the refusal reason
 * screen. Back presses pass through a reply prompt and a push settings prompt before the default
 * back action, and analytics go through one PayloadLogger.
 */
package kr.co.lantadex.ui.career.offer.detail

import androidx.core.app.NotificationManagerCompat
import com.lantadex.util.SubscriptionUtils
import kr.co.lantadex.R
import kr.co.lantadex.common.network.toNetworkObservable
import kr.co.lantadex.data.analytics.PayloadLogger
import kr.co.lantadex.data.entity.career.JobOffer
import kr.co.lantadex.data.entity.career.JobOfferResponse
import kr.co.lantadex.data.entity.log.JobOfferReplyRatePayload
import kr.co.lantadex.data.entity.log.LogPayloadBuilder
import kr.co.lantadex.data.helper.career.JobOfferDataSource
import kr.co.lantadex.data.helper.career.JobOfferMessageSource
import kr.co.lantadex.data.preferences.SessionPreferences2
import kr.co.lantadex.third.analytics2.AnalyticsTracker
import kr.co.lantadex.ui.base.presenter.BasePresenter
import kr.co.lantadex.ui.career.offer.detail.JobOfferDetailUIModel.AnswerTipModel
import kr.co.lantadex.ui.career.offer.detail.JobOfferDetailUIModel.DescriptionModel
import kr.co.lantadex.ui.career.offer.detail.JobOfferDetailUIModel.MessageModel
import kr.co.lantadex.ui.career.offer.detail.JobOfferDetailUIModel.OverviewModel
import kr.co.lantadex.ui.career.offer.detail.JobOfferDetailUIModel.RecruiterMessageModel
import kr.co.lantadex.ui.career.offer.detail.JobOfferDetailUIModel.RefusalModel
import kr.co.lantadex.ui.career.offer.detail.JobOfferDetailUIModel.RewardModel
import kr.co.lantadex.util.PushNotificationManager
import kr.co.lantadex.util.resource.ResourceProvider
import kr.co.lantadex.util.scheduler.SchedulerProvider
import rx.Observable
import rx.subscriptions.CompositeSubscription

class JobOfferDetailPresenter(private val scheduler: SchedulerProvider,
                              private val resourceManager: ResourceProvider,
                              private val jobOfferInteractor: JobOfferDataSource,
                              private val messageInteractor: JobOfferMessageSource,
                              private val notificationManagerCompat: NotificationManagerCompat,
                              subscription: CompositeSubscription, private val view: JobOfferDetailView)
    : BasePresenter(subscription, view) {

    /**
     * Set only in onCreate and onJobOfferUpdated, so onCreate must run before any other method or
     * the lateinit access throws.
     */
    private lateinit var jobOffer: JobOffer
    /**
     * Captured once in onCreate and never updated, so shouldShowMessageInduce judges the status
     * the offer had when the screen opened, even after later updates.
     */
    private lateinit var originalStatus: JobOfferResponse.Status
    /**
     * Stays null until the first count arrives. goToMessage2 treats null as nonzero and opens the
     * message screen, while shouldShowMessageInduce treats null as zero.
     */
    private var messageCount: Int? = null
    private var sourceId: Long? = null
    /**
     * Set by the reply prompt's positive button so that a later back press skips the prompt.
     */
    private var messageInduceConfirmed: Boolean = false

    private val logger = PayloadLogger("crJobOfferMgmt")
    /**
     * Reused across rebuilds and cleared at the start of each buildItems call.
     */
    private val items = mutableListOf<JobOfferDetailUIModel>()

    /**
     * The count request is asynchronous, so buildItems runs with messageCount still null. Item
     * building does not depend on the count.
     */
    fun onCreate(jobOffer: JobOffer, sourceId: Long?) {
        this.jobOffer = jobOffer
        this.originalStatus = jobOffer.response.status
        this.sourceId = sourceId
        trackView()
        view.initToolbar()
        view.initList()
        view.initInputListener()
        view.initEvent()
        view.sendReadEvent()
        updateMessageCount()
        buildItems(jobOffer)
    }

    /**
     * Uses the current in-memory status. read itself does not change that status, so calls repeat
     * until an updated offer with another status arrives.
     */
    fun read() {
        if (jobOffer.response.status != JobOfferResponse.Status.UNREAD) return
        jobOfferInteractor.read(jobOffer.id)
    }

    /**
     * The callback runs on success and also after an error is printed. In both cases messageCount
     * keeps its last value if the count failed, so callers such as onAccepted always continue.
     */
    fun updateMessageCount(callback : (() -> Unit)? = null) {
        val sub = Observable.fromCallable { countMessages() }
                .toNetworkObservable(scheduler)
                .doOnNext(this::setMessageCount)
                .subscribe({ runCallback(callback, it) }, { it.printStackTrace(); callback?.invoke() })

        SubscriptionUtils.add(sub, subscription)
    }

    private fun countMessages(): Int {
        return messageInteractor.count(jobOffer.id)
    }

    private fun setMessageCount(messageCount: Int) {
        this.messageCount = messageCount
    }

    private fun runCallback(callback: (() -> Unit)?, integer: Int) {
        callback?.invoke()
    }

    fun onClickAccept(jobOfferId: Long, phone: String, email: String) = acceptJobOffer(jobOfferId, phone, email)

    fun onClickSendContact() {
        logButtonClick("acceptBtn")
        showAcceptBottomSheet(jobOffer)
    }

    fun onClickRefusal() {
        logButtonClick("refuseBtn")
        view.showRefuseConfirmDialog(resourceManager.getString(R.string.job_offer_refuse_confirm_dialog_title),
                resourceManager.getString(R.string.job_offer_refusal_confirm_dialog_message),
                resourceManager.getString(R.string.word_refusal), resourceManager.getString(R.string.word_goback), false)
        logRefuseConfirmExposure()
    }

    fun onClickRecruiterMessage(isRecruiterMessage: Boolean) {
        // noMessage is true only when a count of exactly 0 has loaded. A null count logs false.
        logButtonClick("messageBtn", messageCount == 0)
        goToMessage2(jobOffer, isRecruiterMessage, false)
    }

    fun onClickAcceptedMessage(isRecruiterMessage: Boolean) {
        logButtonClick("messageBtn", messageCount == 0)
        goToMessage2(jobOffer, isRecruiterMessage, false)
    }

    fun onClickRefusedMessage(isRecruiterMessage: Boolean) {
        logButtonClick("messageBtn", messageCount == 0)
        goToMessage2(jobOffer, isRecruiterMessage, false)
    }

    fun onClickApplyReward() {
        logger.log("receivedJobOfferDetail", "applyForCompensationBtn", LogPayloadBuilder().add("jobOfferId", jobOffer.id).build())
        view.goToJobOfferRewardActivity(jobOfferId = jobOffer.id)
    }

    // Offer a reply prompt on leave when a read, still-open offer has no messages yet
    private fun shouldShowMessageInduce() = jobOffer.isValid() && (messageCount ?: 0) <= 0
            && originalStatus == JobOfferResponse.Status.READ
            && !messageInduceConfirmed
            && (jobOffer.response.status == JobOfferResponse.Status.READ || jobOffer.response.status == JobOfferResponse.Status.UNREAD)

    /**
     * Updates for other offer ids are ignored. A matching update replaces the offer and rebuilds
     * the list, but originalStatus stays as it was at open time.
     */
    fun onJobOfferUpdated(jobOffer: JobOffer) {
        if (jobOffer.id != this.jobOffer.id) return
        this.jobOffer = jobOffer
        buildItems(jobOffer)
    }

    private fun showAcceptBottomSheet(offer: JobOffer) {
        // Does nothing for an offer that cannot be responded to, so onClickSendContact only logs
        // in that case.
        if (!offer.canRespond()) return
        view.showJobOfferAcceptBottomSheet(offer, sourceId)
    }

    private fun showRefusalReason(offer: JobOffer) {
        view.showJobOfferRefusalReason(offer.id, sourceId)
    }

    /**
     * A count of 0 shows the recruiter message prompt for the offer id. Any other value, including
     * a count that has not loaded yet, opens the message screen.
     */
    private fun goToMessage2(offer: JobOffer, isRecruiterMessage: Boolean, isFromPopup: Boolean) {
        if (messageCount != 0) {
            view.goToMessage(offer, sourceId, isRecruiterMessage = isRecruiterMessage, isFromPopup = isFromPopup)
        } else {
            view.showJobOfferRecruiterMessage(offer.id)
        }
    }

    /**
     * The view is switched off before the request and switched back on only in onAccepted, after
     * the count refresh. This class does not call onView on the error path itself.
     */
    private fun acceptJobOffer(jobOfferId: Long, recruiterPhone: String, recruiterEmail: String) {
        view.offView()
        val sub = Observable.fromCallable { requestAccept(jobOfferId, recruiterPhone, recruiterEmail) }
                .toNetworkObservable(scheduler)
                .subscribe(this::onAccepted, this::onAcceptError)
        SubscriptionUtils.add(sub, subscription)
    }

    private fun requestAccept(jobOfferId: Long, recruiterPhone: String, recruiterEmail: String): JobOffer? {
        return jobOfferInteractor.accept(jobOfferId, recruiterPhone, recruiterEmail, "")
    }

    /**
     * A null result from accept still restores the view but skips navigation.
     */
    private fun onAccepted(offer: JobOffer?) {
        // The count is refreshed before navigating so goToMessage2 decides with the post-accept
        // count. onView runs only inside this callback, so it waits for the count to finish.
        updateMessageCount {
            view.onView()
            if (offer != null) {
                goToMessage2(offer, isRecruiterMessage = false, isFromPopup = true)
            }
        }
    }

    private fun onAcceptError(e: Throwable) {
        fail(e)
    }

    /**
     * The callback only runs when refuse returns a non-null offer. A null result just restores the
     * view.
     */
    private fun refuseJobOffer(jobOfferId: Long, callback : ((JobOffer) -> Unit)?) {
        view.offView()
        val sub = Observable.fromCallable { requestRefuse(jobOfferId) }
                .toNetworkObservable(scheduler)
                .subscribe({ onRefused(callback, it) }, this::onRefuseError)
        SubscriptionUtils.add(sub, subscription)
    }

    private fun requestRefuse(jobOfferId: Long): JobOffer? {
        return jobOfferInteractor.refuse(jobOfferId)
    }

    private fun onRefused(callback : ((JobOffer) -> Unit)?, offer: JobOffer?) {
        view.onView()
        offer?.let {
            callback?.invoke(it)
        }
    }

    private fun onRefuseError(e: Throwable) {
        fail(e)
    }

    /**
     * The order of additions is the display order: refusal banner, overview, reward, offer
     * message, three fixed descriptions, up to three optional ones, then the recruiter message and
     * answer tip rows.
     */
    private fun buildItems(offer: JobOffer) {
        items.clear()

        // The banner needs both a REFUSED status and a response time. A refused offer without
        // respondedAt gets no banner.
        if (offer.response.respondedAt != null && offer.response.status == JobOfferResponse.Status.REFUSED) {
            val refusalModel = RefusalModel(offer.response.respondedAt!!)
            items.add(refusalModel)
        }

        val overviewModel = OverviewModel(offer.organization.logo,
                offer.jobTitle,
                offer.formatRecruiterName().orEmpty(),
                offer.createdAt)
        items.add(overviewModel)

        offer.reward?.let {
            // Integer division truncates, so a reward of 35000 gives 3 and 9999 gives 0.
            val winningPrize = it / 10000
            val hasApplied = offer.response.status == JobOfferResponse.Status.ACCEPTED
            // Completion is judged only by rewardInfo having a non-null id, independent of
            // hasApplied.
            val hasCompleted = offer.rewardInfo?.id != null
            val rewardModel = RewardModel(winningPrize,
                    hasApplied,
                    hasCompleted)
            items.add(rewardModel)
        }

        if (offer.message.isNotEmpty()) {
            val messageModel = MessageModel(offer.message)
            items.add(messageModel)
        }

        items.add(DescriptionModel(resourceManager.getString(R.string.job_offer_title), offer.jobTitle))
        items.add(DescriptionModel(resourceManager.getString(R.string.job_offer_position), offer.position))
        items.add(DescriptionModel(resourceManager.getString(R.string.job_offer_salary), offer.formatSalary()))

        val descriptions = listOf(resourceManager.getString(R.string.job_offer_description) to offer.jobDescription,
                resourceManager.getString(R.string.job_offer_qualifications) to offer.qualifications,
                resourceManager.getString(R.string.job_offer_location) to offer.jobLocation)

        // Entries whose text is null or empty are skipped. For example, a missing qualifications
        // value leaves only description and location rows.
        descriptions.forEach { (title, description) ->
            if (!description.isNullOrEmpty()) {
                items.add(DescriptionModel(title, description))
            }
        }

        // Shown only for a valid offer that is neither accepted nor refused, so READ and UNREAD
        // offers qualify.
        if (offer.isValid() && offer.response.status != JobOfferResponse.Status.ACCEPTED && offer.response.status != JobOfferResponse.Status.REFUSED)
            items.add(RecruiterMessageModel)

        if (offer.canRespond())
            items.add(AnswerTipModel)

        view.setCanRespond(offer)
        view.setOfferStatus(offer)

        submitItems()
    }

    private fun submitItems() {
        // toList hands the view a fresh list, so the next items.clear does not change what was
        // already submitted.
        view.submitList(items.toList())
    }

    private fun trackView() {
        logButtonClick("exposure")
        AnalyticsTracker.sendEvent("view_career_offer")
    }

    private fun logComeBackPopUp(event: String) = logEvent("comeBackPopUp", event)

    /**
     * The screen name follows the current status: an offer updated to REFUSED logs under
     * refusedJobOfferDetail, and UNREAD or READ fall back to receivedJobOfferDetail.
     */
    private fun logButtonClick(event: String, noMessage: Boolean? = null) {
        val screen = when (jobOffer.response.status) {
            JobOfferResponse.Status.REFUSED -> "refusedJobOfferDetail"
            JobOfferResponse.Status.ACCEPTED -> "acceptedJobOfferDetail"
            else -> "receivedJobOfferDetail"
        }
        logEvent(screen, event, noMessage = noMessage)
    }

    private fun logEvent(screen: String, event: String, noMessage: Boolean? = null) {
        logger.log(screen, event, JobOfferReplyRatePayload(jobOfferId = jobOffer.id, careerTabExposedJobOfferId = sourceId, isNewMessage = noMessage))
    }

    /**
     * Only result code 1000 logs the app and system push states and finishes. Any other code is
     * ignored and the screen stays open.
     */
    fun onActivityResult(resultCode: Int) {
        if (resultCode == 1000) {
            logger.log("pushSettingPopUp",
                    "settingComplete",
                    LogPayloadBuilder()
                            .add("appPushSetting", pushSettingState())
                            .add("systemPush", notificationState())
                            .build())
            view.onFinish()
        }
    }

    fun onPushSettingDialogPositiveButtonClick() {
        logger.log("pushSettingPopUp", "next")
        view.startSettingsNotiActivity()
    }

    fun onPushSettingDialogNegativeButtonClick() {
        logger.log("pushSettingPopUp", "close")
        view.onFinish()
    }

    /**
     * Checks run in order, and only the first match acts: the reply prompt, then the push settings
     * dialog when notifications are off and the stored flag is false, otherwise the caller's
     * default back.
     */
    fun onBackPressed(superFunc: () -> Unit) {
        when {
            shouldShowMessageInduce() -> showMessageInduce()
            !PushNotificationManager.isNotiOn() && !SessionPreferences2.getBoolean("PUSH_INDUCE_FROM_JOB_OFFER_DETAIL_SHOWN", false) -> {
                logger.log("pushSettingPopUp", "exposure", LogPayloadBuilder().add("appPushSetting", pushSettingState()).build())
                view.showPushSettingDialog()
            }
            else -> superFunc()
        }
    }

    /**
     * dismiss runs as soon as the refuse request is started, not after it completes. The
     * confirmClick event is logged only when a non-null offer comes back.
     */
    fun onClickPositiveFromRefuseConfirmDialog(dismiss: () -> Unit) {
        refuseJobOffer(jobOffer.id) {
            showRefusalReason(it)
            logEvent("refuseConfirmPopUp", "confirmClick")
        }
        dismiss()
    }

    fun onClickNegativeFromRefuseConfirmDialog(dismiss: () -> Unit) {
        dismiss()
    }

    /**
     * Only dismisses the dialog and keeps the screen open. With the flag set, the next back press
     * moves on to the push check or default back.
     */
    fun onClickPositiveFromMessageInduceDialog(dismiss: () -> Unit) {
        messageInduceConfirmed = true
        logComeBackPopUp("respondBtnClick")
        dismiss()
    }

    /**
     * Unlike the positive button, this closes the screen after dismissing.
     */
    fun onClickNeutralFromMessageInduceDialog(dismiss: () -> Unit) {
        logComeBackPopUp("next")
        dismiss()
        view.onFinish()
    }

    private fun showMessageInduce() {
        view.showMessageInduceDialog(resourceManager.getString(R.string.job_offer_detail_message_induce_dialog_title),
                resourceManager.getString(R.string.job_offer_detail_message_induce_dialog_description),
                R.drawable.image_recruiter_saying,
                R.dimen.job_offer_recruiter_saying_width,
                R.dimen.job_offer_recruiter_saying_height,
                null,
                resourceManager.getString(R.string.job_offer_detail_message_induce_dialog_positive),
                resourceManager.getString(R.string.job_offer_detail_message_induce_dialog_neutral),
                false)
        logComeBackPopUp("exposure")
    }

    private fun logRefuseConfirmExposure() = logEvent("refuseConfirmPopUp", "exposure")

    private fun pushSettingState(): String {
        // A missing preference counts as enabled, giving "on".
        return if (SessionPreferences2.getBoolean("PUSH", true)) "on" else "off"
    }

    private fun notificationState(): String {
        return if (notificationManagerCompat.areNotificationsEnabled()) "on" else "off"
    }

    /**
     * Callbacks the presenter drives. Every init method is called once from onCreate, and
     * submitList receives the full rebuilt list each time.
     */
    interface JobOfferDetailView : BasePresenter.BaseView2 {
        fun initList()

        fun initToolbar()

        fun initInputListener()

        fun submitList(items: List<JobOfferDetailUIModel>)

        fun initEvent()

        fun sendReadEvent()

        fun setOfferStatus(jobOffer: JobOffer)

        fun setCanRespond(jobOffer: JobOffer)

        fun showJobOfferAcceptBottomSheet(jobOffer: JobOffer, source: Long?)

        fun showJobOfferRefusalReason(jobOfferId: Long, source: Long?)

        fun goToMessage(jobOffer: JobOffer, source: Long?, isRecruiterMessage: Boolean, isFromPopup: Boolean)

        fun showJobOfferRecruiterMessage(jobOfferId: Long)

        fun goToJobOfferRewardActivity(jobOfferId: Long)

        fun showPushSettingDialog()

        fun startSettingsNotiActivity()

        fun showRefuseConfirmDialog(title: String, message: String,
                                    positiveText: String, negativeText: String,
                                    cancelable: Boolean)

        /**
         * showMessageInduce passes null for the description and false for cancelable, so the
         * dialog closes only through its buttons.
         */
        fun showMessageInduceDialog(title: String, subtitle: String, imageResId: Int,
                                    imageWidthResId: Int, imageHeightResId: Int,
                                    description: String?, positiveText: String, neutralText: String?,
                                    cancelable: Boolean)
    }
}
