/*
 * Drives a promotional screen from remote configuration. onCreate fetches the
 * "rememberCallAppInduceConfig" entry and fills the view with its text and image, falling back to
 * the caller's defaults field by field. It then records the time shown and logs an exposure event.
 * Each button handler logs a tap with its own action label and then finishes the view; confirm
 * opens the URL first, and never-show stores a flag first. The campaign name captured in onCreate
 * is shared by all later log calls.
 */
package kr.co.lantadex.ui.caller

import kr.co.lantadex.R
import kr.co.lantadex.data.entity.log.CampaignPayload
import kr.co.lantadex.data.entity.log.LoggerData
import kr.co.lantadex.data.entity.third.remoteconfig.RemoteConfigRememberCallAppInduce
import kr.co.lantadex.data.helper.logging.AnalyticsLogger
import kr.co.lantadex.data.preferences.SessionPreferences2
import kr.co.lantadex.third.RemoteConfigManager
import kr.co.lantadex.ui.base.presenter.BasePresenter
import java.util.Date

class CallerInducePresenter(private val view: CallerInduceView) {

    /**
     * Taken from the config in onCreate; while null, events are logged without a campaign payload.
     */
    private var campaignLogName: String? = null

    fun onCreate(
            defaultTitle: String,
            defaultSubTitle: String,
            defaultCancelButtonName: String,
            defaultConfirmButtonName: String,
            defaultConfirmActionUrl: String,
            defaultNeverShowAgainButtonName: String) {
        val config: RemoteConfigRememberCallAppInduce? = RemoteConfigManager.getConfigByType(
                RemoteConfigRememberCallAppInduce::class.java,
                "rememberCallAppInduceConfig")

        // Without a config, nothing is shown, logged or saved, and the view finishes at once.
        if (config == null) {
            view.onFinish()
            return
        }

        campaignLogName = config.logCampaign
        view.setTitle(config.title ?: defaultTitle)
        view.setSubTitle(config.subTitle ?: defaultSubTitle)

        val imgUrl = config.imgUrl
        // A null and an empty URL both use the bundled drawable; otherwise that drawable serves as
        // the fallback if loading the URL fails.
        if (imgUrl.isNullOrEmpty()) {
            view.setImageResource(R.drawable.img_induce_remember_caller_app)
        } else {
            view.setImageUrl(imgUrl, R.drawable.img_induce_remember_caller_app)
        }

        view.setCancelButton(config.cancelButtonName ?: defaultCancelButtonName)
        // The chosen URL goes to the view, which hands it back to onClickConfirmButton when the
        // button is tapped.
        view.setConfirmButton(
                config.confirmButtonName ?: defaultConfirmButtonName,
                config.confirmActionUrl ?: defaultConfirmActionUrl)
        view.setNeverShowButton(config.neverShowAgainButtonName ?: defaultNeverShowAgainButtonName)

        // Saved only after the view is filled, so a missing config leaves any earlier stored time
        // unchanged.
        saveLastShownTime(Date().time)
        logEvent("exposure", null)
    }

    fun onClickCancelButton() {
        logEvent("tap", "later")
        view.onFinish()
    }

    fun onClickConfirmButton(actionUrl: String) {
        logEvent("tap", "install")

        // The URI activity is started before finishing, so it is launched while this screen still
        // exists.
        view.startUriActivity(actionUrl)
        view.onFinish()
    }

    fun onClickNeverShowAgainButton() {
        logEvent("tap", "never")

        disableShowAgain()
        view.onFinish()
    }

    private fun saveLastShownTime(time: Long) {
        SessionPreferences2.put("CALLER_INDUCE_LAST_SHOWN_AT", time)
    }

    private fun disableShowAgain() {
        SessionPreferences2.put("CALLER_INDUCE_SHOW_AGAIN", false)
    }

    /**
     * All events share the "rcallPopupAfterScan" category; for example, cancel logs event "tap"
     * with action "later", plus a campaign payload when campaignLogName is set.
     */
    private fun logEvent(event: String, action: String?) {
        val data = LoggerData("rcallPopupAfterScan", event, action)
        campaignLogName?.let {
            data.data.addPayload(CampaignPayload(it))
        }
        AnalyticsLogger.log(data)
    }

    /**
     * The presenter calls these setters only from onCreate, and calls startUriActivity only from
     * the confirm handler.
     */
    interface CallerInduceView: BasePresenter.BaseView2 {
        fun setTitle(title: String)
        fun setSubTitle(subTitle: String)
        fun setImageUrl(imageUrl: String, errorResId: Int)
        fun setImageResource(resId: Int)
        fun setCancelButton(buttonName: String)
        fun setConfirmButton(buttonName: String, actionUrl: String)
        fun setNeverShowButton(buttonName: String)
        fun startUriActivity(uri: String)
    }
}
