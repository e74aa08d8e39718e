/*
 * Drives the Now tab, a web view screen, and asks users who lack push or marketing consent to opt
 * in. The view calls onViewCreated once to set up the screen and load a URL with an auth header.
 * It calls onFragmentShown on each display, which counts visits and may show an inducement dialog.
 * Dialog buttons and activity results come back through the click handlers and onActivityResult.
 * Consent flags, the visit counter and the access token are read from and written to
 * SessionPreferences2.
 */
package kr.co.lantadex.ui.now

import android.app.Activity
import android.content.Intent
import android.webkit.WebChromeClient
import com.lantadex.util.SubscriptionUtils
import kr.co.lantadex.R
import kr.co.lantadex.common.config.AppConfigRegistry
import kr.co.lantadex.common.constant.RememberUrls
import kr.co.lantadex.data.entity.log.LoggerData
import kr.co.lantadex.data.entity.log.NotificationInducementPayload
import kr.co.lantadex.data.entity.third.remoteconfig.NotificationInducementConfig
import kr.co.lantadex.data.entity.user.Setting
import kr.co.lantadex.data.helper.logging.AnalyticsLogger
import kr.co.lantadex.data.helper.user.AccountHelper
import kr.co.lantadex.data.json.GsonHolder
import kr.co.lantadex.data.preferences.SessionPreferences2
import kr.co.lantadex.third.RemoteConfigManager
import kr.co.lantadex.third.analytics2.AnalyticsTracker
import kr.co.lantadex.ui.base.presenter.BasePresenter
import kr.co.lantadex.ui.settings.noti.NotificationInducementType
import kr.co.lantadex.util.DateUtils
import kr.co.lantadex.util.PushNotificationManager
import kr.co.lantadex.util.UrlBuilder
import kr.co.lantadex.util.resource.ResourceProvider
import kr.co.lantadex.util.text.StringUtils
import kr.co.lantadex.util.web.WebViewFileChooser
import rx.subscriptions.CompositeSubscription
import java.util.Date

/**
 * Now 탭 화면을 제어하는 Presenter
 */
class NowPresenter(
    subscription: CompositeSubscription,
    private val view: NowView,
    private val resources: ResourceProvider,
    private val userHelper: AccountHelper
) : BasePresenter(subscription, view) {
    /**
     * Held for the presenter's lifetime. It is passed to the view in loadWebView, and
     * handleFileChooserResult later uses the same instance to answer the web page's pending file
     * request, including the camera photoUri.
     */
    private val fileUploadHelper = WebViewFileChooser()

    /**
     * Night mode, toolbar, events and pull-to-refresh are set up before the page loads. The URL
     * and the token header are worked out at this moment, so a token saved later is not used until
     * the page is loaded again.
     */
    fun onViewCreated(argument: NowFragment.Argument?) {
        view.run {
            enableForceNightMode()
            initToolbar()
            setEvent()
            initRefresh()
            loadWebView(fileUploadHelper, buildUrl(argument), getAuthHeaders())
        }
        AnalyticsLogger.log("now", "exposure")
    }

    /**
     * Each display of the tab counts as one visit toward the every-fifth-visit dialog.
     */
    fun onFragmentShown() {
        showInducementIfNeeded()
    }

    fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?,
        isPushAgree: Boolean
    ) {
        // The caller supplies the push choice for code 1000. Code 10018 carries the file chooser
        // result. Any other request code is ignored.
        when (requestCode) {
            1000 -> savePushSetting(isPushAgree)
            10018 -> handleFileChooserResult(resultCode, data)
        }
    }

    /**
     * 더보기 버튼 클릭
     */
    fun onClickToolbarMore() {
        AnalyticsLogger.log("now", "navClick", "more")
        view.goToMoreActivity()
    }

    /**
     * 대화상자 > 확인버튼 클릭 > 처리.
     */
    fun onClickConfirmFromNotificationInducementDialog(
        type: NotificationInducementType,
        isNotificationOn: Boolean
    ) {
        when (type) {
            NotificationInducementType.PUSH -> {
                when (isNotificationOn) {
                    true -> {
                        // This only acts when PUSH is stored as false. A missing key reads as
                        // true, so nothing is toasted, stored or logged in that case.
                        if (!SessionPreferences2.getBoolean("PUSH", true)) {
                            view.showToast(R.string.notification_inducement_push_receive_agreement)
                            SessionPreferences2.put("PUSH", true)
                            AnalyticsTracker.setUserProperty("system_push", "true")
                            AnalyticsLogger.log(
                                LoggerData("nowPushMarketingPopup", "allow", "pushAlertOn")
                                    .apply {
                                        this.data.addPayload(NotificationInducementPayload(true))
                                    }
                            )
                        }
                    }
                    // System notifications are off, so the user is sent to the system settings
                    // screen. The PUSH preference is not changed here.
                    false -> view.showSystemNotificationActivity()
                }
            }
            NotificationInducementType.MARKETING -> {
                AnalyticsTracker.logCustom("accept_mkt_subscription")
                // The view is switched off before the request. It is switched back on in the
                // success callback, and errors go to fail.
                view.offView()
                SubscriptionUtils.add(
                    userHelper.putSetting("marketing_subscription", "true")
                        .subscribe(
                            { setting: Setting? ->
                                view.onView()
                                // Today's date, formatted with the day-year resource, fills the
                                // placeholder in the result guide string.
                                val userAgreeDate = DateUtils.convertFormat(
                                    Date(),
                                    R.string.format_print_day_year
                                )
                                view.showNotificationChangeConfirmDialog(
                                    resources.getString(R.string.marketing_agree_result_title),
                                    String.format(resources.getString(R.string.marketing_agree_result_guide), userAgreeDate)
                                )
                                AnalyticsLogger.log("nowPushMarketingPopup", "allow", "marketingSubscriptionOn")
                            }
                        ) { this.fail(it) },
                    subscription
                )
            }
        }
    }

    /**
     * 대화상자 > 나중에 허용하기 클릭 > 처리
     */
    fun onClickLaterFromNotificationInducementDialog(type: NotificationInducementType) {
        when (type) {
            NotificationInducementType.PUSH -> AnalyticsLogger.log("nowPushMarketingPopup", "later", "pushAlertOn")
            NotificationInducementType.MARKETING -> AnalyticsLogger.log("nowPushMarketingPopup", "later", "marketingSubscription")
        }
    }

    /**
     * Gives a single header whose value is "Token token=" followed by the stored ACCESS_TOKEN,
     * read at call time.
     */
    private fun getAuthHeaders(): Map<String, String> =
        mapOf("Authorization" to "Token token=${SessionPreferences2.getString("ACCESS_TOKEN")}")

    /**
     * A contentsUrl from the argument is used only if RememberUrls trusts it. Otherwise
     * resolveWebUrl supplies the URL. A channel is added as a query parameter, and if UrlBuilder
     * returns null the URL stays as it was. A null argument gives resolveWebUrl's result with no
     * channel.
     */
    private fun buildUrl(arguments: NowFragment.Argument?): String {
        var fallback: String = arguments?.contentsUrl?.takeIf { RememberUrls.isTrustedUrl(it) } ?: resolveWebUrl()
        arguments?.channel?.let { channel ->
            fallback = UrlBuilder(fallback).addQueryParameter("channel", channel).build() ?: fallback
        }
        return fallback
    }

    private fun handleFileChooserResult(resultCode: Int, data: Intent?) {
        // On cancel or failure, the pending callback and upload file are cleared before returning,
        // so the next chooser request starts empty.
        if (resultCode != Activity.RESULT_OK) {
            fileUploadHelper.run {
                resetFilePathCallback()
                resetUploadFile()
            }
            return
        }
        // Without a pending callback there is nothing to deliver the result to.
        if (!fileUploadHelper.hasFilePathCallback()) return

        val intent: Intent = data ?: Intent()
        // A camera capture can return no Intent, or an Intent with no data. The saved photoUri is
        // put in, so parseResult reports the captured photo.
        if (intent.data == null) {
            intent.data = fileUploadHelper.photoUri
        }
        fileUploadHelper.onReceiveValue(
            WebChromeClient.FileChooserParams.parseResult(resultCode, intent)
        )
    }

    /**
     * The log entry always uses the "allow"/"pushAlertOn" labels. The actual choice is carried in
     * the payload and the user property.
     */
    private fun savePushSetting(isPushAgree: Boolean) {
        SessionPreferences2.put("PUSH", isPushAgree)
        AnalyticsTracker.setUserProperty("system_push", isPushAgree.toString())
        AnalyticsLogger.log(
            LoggerData("nowPushMarketingPopup", "allow", "pushAlertOn").apply {
                this.data.addPayload(NotificationInducementPayload(isPushAgree))
            }
        )
    }

    /**
     * Starts from a default URL built on the app's apiUrl. The remote "rememberNowConfig" replaces
     * it only when the JSON is present, has a non-empty "url" and that URL is trusted. Any missing
     * step returns the default.
     */
    private fun resolveWebUrl(): String {
        var url: String = "${AppConfigRegistry.app().apiUrl}webview/log?url=http%3A%2F%2Fnow.webapp.example"

        val configJson = RemoteConfigManager.getConfigJson("rememberNowConfig")
        // The empty branch returns from the function, so remoteConfig is always the parsed JSON
        // object.
        val remoteConfig = if (GsonHolder.isEmpty(configJson)) {
            return url
        } else {
            configJson.asJsonObject
        }

        val remoteUrl = remoteConfig.get("url")

        if (GsonHolder.isEmpty(remoteUrl)) {
            return url
        }

        val remoteWebUrl = remoteUrl.asString

        if (StringUtils.isEmpty(remoteWebUrl)) {
            return url
        }

        // 신뢰할 수 있는 URL만 허용
        if (RememberUrls.isTrustedUrl(remoteWebUrl)) {
            url = remoteWebUrl
        }

        return url
    }

    /**
     * 푸시 수신 또는 마케팅 수신을 허용하지 않은 경우
     * 푸시 허용 유도 혹은 마케팅 수신 유도 대화 상자를 제공한다.
     * Now 탭을 5회 방문할 때마다 유도 팝업을 보여준다.
     */
    private fun showInducementIfNeeded() {
        val isMarketingSubscription = SessionPreferences2.getBoolean("MARKETING_SUBSCRIPTION", false)
        // Returns early only when notifications are on and marketing is subscribed. If either is
        // missing, the visit is counted.
        if (PushNotificationManager.isNotiOn() && isMarketingSubscription) return

        // Example: a stored 4 becomes 5, which is divisible by five, so a dialog is considered. A
        // stored 2 becomes 3, which is saved before returning.
        val visitCount: Int = SessionPreferences2.getInt("NOTIFICATION_INDUCEMENT_DIALOG_VISIT_COUNT_FOR_NOW", 0) + 1
        if (visitCount % 5 != 0) {
            SessionPreferences2.put("NOTIFICATION_INDUCEMENT_DIALOG_VISIT_COUNT_FOR_NOW", visitCount)
            return
        }

        // A missing config returns without saving the count. The stored value stays one short of
        // the multiple, so the next visit checks again.
        val notificationInducementConfig = RemoteConfigManager.getConfigByType(
            NotificationInducementConfig::class.java,
            "notificationInduceConfig"
        ) ?: return

        // Push is checked first. The marketing dialog is considered only when no push dialog was
        // shown.
        val isNotiOn: Boolean = PushNotificationManager.isNotiOn()
        val pushPopup = notificationInducementConfig.push?.nowPopup
        if (!isNotiOn && pushPopup != null) {
            view.showNotificationInducementDialog(
                type = NotificationInducementType.PUSH,
                title = notificationInducementConfig.push!!.nowPopup!!.title,
                message = notificationInducementConfig.push!!.nowPopup!!.message,
                confirmButton = notificationInducementConfig.push!!.nowPopup!!.confirmButton,
            )
            // The counter is reset only when a dialog is shown, so the next one needs five more
            // visits.
            SessionPreferences2.put("NOTIFICATION_INDUCEMENT_DIALOG_VISIT_COUNT_FOR_NOW", 0)
            AnalyticsLogger.log("nowPushMarketingPopup", "exposure", "pushAlert")
            return
        }

        val marketingPopup = notificationInducementConfig.marketing?.nowPopup
        if (!isMarketingSubscription && marketingPopup != null) {
            view.showNotificationInducementDialog(
                type = NotificationInducementType.MARKETING,
                title = notificationInducementConfig.marketing!!.nowPopup!!.title,
                message = notificationInducementConfig.marketing!!.nowPopup!!.message,
                confirmButton = notificationInducementConfig.marketing!!.nowPopup!!.confirmButton
            )
            // If neither dialog is shown, the count is not saved, and the next visit retries at
            // the same multiple.
            SessionPreferences2.put("NOTIFICATION_INDUCEMENT_DIALOG_VISIT_COUNT_FOR_NOW", 0)
            AnalyticsLogger.log("nowPushMarketingPopup", "exposure", "marketingSubscription")
        }
    }

    /**
     * The refresh spinner is stopped right after the reload is requested, without waiting for the
     * page to finish.
     */
    fun onRefreshListener() {
        view.run {
            reloadWebView()
            setRefreshing(false)
        }
    }

    /**
     * The screen operations NowPresenter calls. Set-up methods are called from onViewCreated, the
     * dialogs from the inducement logic, and the reload methods from onRefreshListener.
     */
    interface NowView : BasePresenter.BaseView2 {
        fun goToMoreActivity()

        fun showSystemNotificationActivity()

        fun showNotificationInducementDialog(
            type: NotificationInducementType,
            title: String,
            message: String,
            confirmButton: String
        )

        fun showNotificationChangeConfirmDialog(title: String, message: String)

        fun initToolbar()

        fun loadWebView(
            helper: WebViewFileChooser,
            url: String,
            headers: Map<String, String>
        )

        fun enableForceNightMode()

        fun initRefresh()

        fun reloadWebView()

        fun setRefreshing(refreshing: Boolean)

        fun setEvent()
    }
}
