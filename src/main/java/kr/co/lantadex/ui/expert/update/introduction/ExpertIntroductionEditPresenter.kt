/*
 * Holds the logic for adding or editing an expert's introduction and drives its View. onCreate
 * must run first, because it stores the profile, picks the "add" or "edit" log label, reads two
 * remote configs and creates the logger that every later log call uses. Saving sends a profile
 * carrying only the new introduction to the profile service through the network scheduler. On
 * success it broadcasts the result, records analytics and finishes the screen. Remote config text
 * decides whether blank saves and empty back presses are first interrupted by a confirm popup, and
 * flags recording those popups go into the save log.
 */
package kr.co.lantadex.ui.expert.update.introduction

import com.lantadex.util.SubscriptionUtils
import kr.co.lantadex.R
import kr.co.lantadex.common.network.toNetworkObservable
import kr.co.lantadex.data.analytics.PayloadLogger
import kr.co.lantadex.data.entity.expert.ExpertProfile
import kr.co.lantadex.data.entity.log.CampaignPayload
import kr.co.lantadex.data.entity.log.LogPayloadBuilder
import kr.co.lantadex.data.entity.log.Payload
import kr.co.lantadex.data.entity.log.profile.ExpertIntroEditPayload
import kr.co.lantadex.data.entity.third.remoteconfig.RemoteConfigProfileDescriptionInduce
import kr.co.lantadex.data.entity.third.remoteconfig.RemoteConfigProfileTemplate
import kr.co.lantadex.data.helper.expert.ExpertProfileService
import kr.co.lantadex.data.observer.DataBus
import kr.co.lantadex.data.observer.DataResult
import kr.co.lantadex.third.RemoteConfigManager
import kr.co.lantadex.third.analytics2.AnalyticsTracker
import kr.co.lantadex.ui.base.presenter.BasePresenter
import kr.co.lantadex.util.scheduler.SchedulerProvider
import rx.Observable
import rx.subscriptions.CompositeSubscription

class ExpertIntroductionEditPresenter(
        private val scheduler: SchedulerProvider,
        private val helper: ExpertProfileService,
        subscription: CompositeSubscription,
        private val view: View) : BasePresenter(subscription, view) {
    private lateinit var profile: ExpertProfile
    private lateinit var logLabel: String
    private lateinit var logger: PayloadLogger
    private var templateConfig: RemoteConfigProfileTemplate? = null
    private var descriptionInduceConfig: RemoteConfigProfileDescriptionInduce? = null
    /**
     * Each flag is set when its popup is shown and is never reset, so the save log tells whether
     * either popup appeared at any point on this screen.
     */
    private var saveConfirmShown = false
    private var backConfirmShown = false

    interface View : BasePresenter.BaseView2 {
        fun initIntroductionText(text: String?)
        fun isContentChanged(): Boolean
        fun setIntroductionPlaceholder(text: String)
        fun showEditAbortPopUp()
        fun showExitConfirmPopup(message: String)
        fun showKeyboard()
        fun showSaveConfirmPopup(message: String)
    }

    fun onCreate(profile: ExpertProfile, campaignPayload: CampaignPayload?) {
        this.profile = profile
        // A null or "" stored introduction logs as "add"; any other text logs as "edit".
        logLabel = if (profile.introduction.isNullOrEmpty()) {
            "add"
        } else {
            "edit"
        }
        // Either config may be null; each use below is null-guarded, so a missing config simply
        // skips the placeholder or the confirm popups.
        descriptionInduceConfig = RemoteConfigManager.getConfigByType(RemoteConfigProfileDescriptionInduce::class.java, "profileDescriptionInduceConfig")
        templateConfig = RemoteConfigManager.getConfigByType(RemoteConfigProfileTemplate::class.java, "profileTemplateConfig")
        logger = PayloadLogger("peIntro", campaignPayload)
        templateConfig?.introduction?.placeholder?.let {
            view.setIntroductionPlaceholder(it)
        }
        log("entry", logLabel, LogPayloadBuilder()
                .addOrReturn("templateCampaign", templateConfig?.campaign)
                .build())
        view.apply {
            initIntroductionText(profile.introduction)
            showKeyboard()
        }
    }

    fun onClickSave(text: String?) {
        // Blank input (null, "" or "   ") either shows the save-confirm popup and returns before
        // any save, or saves "" when no popup text is configured. Non-blank input is trimmed, so "
        // hi " saves as "hi".
        if (text.isNullOrBlank()) {
            descriptionInduceConfig?.introduction?.saveConfirm?.let {
                saveConfirmShown = true
                log("inducePopup", "exposure")
                view.showSaveConfirmPopup(it)
                return
            }
            save("")
        } else {
            save(text.trim())
        }
    }

    fun save(introduction: String) {
        // The outgoing profile carries only the introduction, and the stored profile's id selects
        // which profile to update.
        val newProfile = ExpertProfile().apply {
            this.introduction = introduction
        }
        // offView is undone by onView in the success handler, while errors go to fail.
        view.offView()
        val observable = Observable
                .fromCallable { helper.updateProfile(profile.id, newProfile) }
                .toNetworkObservable(scheduler)
                .subscribe({ profile ->
                    view.onView()
                    // Publishes the profile returned by the service on DataBus as an update.
                    DataBus.get().notify(DataResult.updated<ExpertProfile>(profile))
                    AnalyticsTracker.sendEvent("save_profileIntro")
                    // An empty introduction here comes from a blank save, made either directly or
                    // through the save-confirm popup.
                    if (introduction.isEmpty()) {
                        AnalyticsTracker.sendEvent("save_intro_noContent")
                    }
                    log("save", logLabel, ExpertIntroEditPayload(introduction.isNotEmpty(), saveConfirmShown, backConfirmShown, templateConfig?.campaign))
                    view.showToast(R.string.expert_introduction_save_complete)
                    view.onFinish()
                }, ::fail)
        SubscriptionUtils.add(observable, subscription)
    }

    fun isBackPressHandled(text: String?): Boolean {
        log("back", payload = Payload { it["hasContent"] = !text.isNullOrEmpty() })
        // Order matters: when isContentChanged reports a change, the abort popup wins even if the
        // field is now empty. Returning true keeps the activity from closing. For example, with an
        // unchanged empty field and no backConfirm text, the no-content event fires and false is
        // returned, so the screen closes.
        return when {
            view.isContentChanged() -> {
                sendExitIntroWithNoContentEvent()
                view.showEditAbortPopUp()
                true
            }
            text.isNullOrEmpty() -> {
                descriptionInduceConfig?.introduction?.backConfirm?.let {
                    backConfirmShown = true
                    log("backPopup", "exposure")
                    view.showExitConfirmPopup(it)
                    true
                } ?: run {
                    sendExitIntroWithNoContentEvent()
                    false
                }
            }

            else ->
                false
        }
    }

    fun sendExitIntroWithNoContentEvent() {
        // Checks the stored profile rather than the field, so the event fires only when there was
        // no introduction before editing began.
        if (profile.introduction.isNullOrEmpty()) {
            AnalyticsTracker.sendEvent("save_intro_noContent")
        }
    }

    /**
     * Relies on logger, which onCreate sets; calling this earlier throws because the lateinit
     * property is not yet initialized.
     */
    fun log(action: String, label: String? = null, payload: Payload? = null) {
        logger.log(action, label, payload)
    }
}
