/*
 * Builds the notification settings screen, binding one reused Toggle state to each list item and
 * wiring each toggle to a handler that passes the choice to the presenter or a preferences helper.
 * On view creation it binds the items, fills the toggles from stored preferences, decides whether
 * to show one inducement tooltip, and asks the presenter for the profile. The SettingsView methods
 * redraw a single item by tag, change its clickability, or show the marketing result dialog. The
 * push state drives the rest: while PushNotificationManager reports push off, the remember-now
 * toggle and community link are dimmed and disabled. Turning push on while system notifications
 * are blocked offers the system settings screen, and the real state is re-read on return.
 */
package kr.co.lantadex.ui.settings.noti

import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.app.NotificationManagerCompat
import butterknife.ButterKnife
import com.dranotra.designsystem.component.listmenu.ListMenuItem.LeftArgument.Title
import com.dranotra.designsystem.component.listmenu.ListMenuItem.LeftArgument.Title2Line
import com.dranotra.designsystem.component.listmenu.ListMenuItem.RightArgument
import com.dranotra.designsystem.component.listmenu.ListMenuItem.RightArgument.Arrow
import java.util.Date
import kr.co.lantadex.R
import kr.co.lantadex.binding.SettingsNotiBinding
import kr.co.lantadex.data.downloader.ExpertProfileStore
import kr.co.lantadex.data.entity.third.remoteconfig.NotificationInducementConfig
import kr.co.lantadex.data.helper.LogHelper
import kr.co.lantadex.data.preferences.SessionPreferences
import kr.co.lantadex.data.preferences.SessionPreferences2
import kr.co.lantadex.third.RemoteConfigManager
import kr.co.lantadex.third.analytics2.AnalyticsTracker
import kr.co.lantadex.ui.base.fragment.BaseFragment
import kr.co.lantadex.ui.settings.SettingsPresenter
import kr.co.lantadex.ui.settings.noti.career.SettingsNotiCareerFragment
import kr.co.lantadex.ui.settings.noti.community.SettingsNotiCommunityFragment
import kr.co.lantadex.util.AppDialog
import kr.co.lantadex.util.DateUtils
import kr.co.lantadex.util.PushNotificationManager
import kr.co.lantadex.util.intent.IntentFactory

/**
 * 설정) 알림 설정 화면
 * 앱 푸시, 광고성 메시지 수신 동의와 같은 설정을 할 수 있음
 */
class SettingsNotiFragment : BaseFragment(), SettingsPresenter.SettingsView {

    /**
     * Set in onCreateView and cleared in onDestroyView, so reading binding (which uses !!) before
     * onCreateView or after onDestroyView throws.
     */
    private var _binding: SettingsNotiBinding? = null
    private val binding get() = _binding!!

    /**
     * Must be assigned before onViewCreated, which calls getMyProfile on it; otherwise lateinit
     * throws UninitializedPropertyAccessException.
     */
    lateinit var presenter: SettingsPresenter

    /**
     * Each Toggle lives as long as the fragment, and every update mutates it and assigns it back
     * to the item's rightArgument, so its checked and clickable flags carry over between updates;
     * headhunterState stays bound even though its item is hidden.
     */
    private val pushState = RightArgument.Toggle()
    private val rememberNowState = RightArgument.Toggle()
    private val marketingState = RightArgument.Toggle()
    private val headhunterState = RightArgument.Toggle()
    private val birthdayState = RightArgument.Toggle()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        super.onCreateView(inflater, container, savedInstanceState)

        _binding = SettingsNotiBinding.inflate(inflater, container, false)

        return binding.root.apply {
            ButterKnife.bind(this@SettingsNotiFragment, this)
            setupToolbar(this)
            // Swaps the navigation icon for the close icon only when fromKey equals
            // "FROM_DEEPLINK"; with the literal on the left, a null fromKey just leaves the icon
            // as is.
            unregisterEventBus()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // initViews must run first, because it attaches the listeners and binds each item to its
        // Toggle before loadSubscriptionSettings writes the stored checked values into those same
        // Toggles.
        initViews()
        loadSubscriptionSettings()
        showInducementTooltips()
        presenter.getMyProfile()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        //시스템 푸시 설정값 변경 화면 리턴 이후
        if (requestCode == 1000) {
            // resultCode and data are ignored; the push toggle and dependent items are re-derived
            // from PushNotificationManager whether or not the user changed anything there.
            refreshPushSetting()
        }
    }

    override fun setDefaultToolbar() {
        super.setDefaultToolbar()
        setToolbarTitle(R.string.settings_noti)
    }

    private fun unregisterEventBus() {
        if ("FROM_DEEPLINK" == fromKey) {
            setNavigationIcon(R.drawable.icon_close_m)
        }
    }

    private fun initViews() {
        refreshPushSetting()

        // Birthday changes go straight to the presenter with no confirmation, unlike turning
        // remember-now or marketing off.
        pushState.toggleChangeListener = this::onPushToggleChanged
        rememberNowState.toggleChangeListener = this::onRememberNowToggleChanged
        marketingState.toggleChangeListener = this::onMarketingToggleChanged
        birthdayState.toggleChangeListener = { presenter.onBirthdayToggleChanged(it) }

        binding.btnCareer.setOnClickListener { openCareerSettings() }
        binding.btnCommunity.setOnClickListener { openCommunitySettings() }

        // Each item pairs a one- or two-line title with a right argument; the career and community
        // rows get Arrow instead of a Toggle.
        binding.switchPush.setArgument(Title(getString(R.string.settings_noti_push)), pushState)
        binding.switchRememberNow.setArgument(Title2Line(getString(R.string.settings_noti_remember_now), getString(R.string.settings_noti_remember_now_guide)), rememberNowState)
        binding.btnCommunity.setArgument(Title2Line(getString(R.string.settings_noti_community), getString(R.string.settings_noti_community_guide)), Arrow)
        binding.switchMarketing.setArgument(Title2Line(getString(R.string.settings_noti_marketing), getString(R.string.settings_noti_marketing_guide)), marketingState)
        binding.switchHeadhunter.setArgument(Title2Line(getString(R.string.settings_noti_headhunter), getString(R.string.setting_noti_headhunter_guide)), headhunterState)
        binding.btnCareer.setArgument(Title2Line(getString(R.string.settings_noti_career), getString(R.string.settings_noti_career_guide)), Arrow)
        binding.switchBirthday.setArgument(Title(getString(R.string.word_birthday)), birthdayState)

        // 헤드헌터 수신 동의 토글은 미노출 처리
        binding.switchHeadhunter.visibility = View.GONE
    }

    private fun onPushToggleChanged(value: Boolean) {

        // Any change hides the push tooltip, and turning push on also sets the flag that stops
        // showInducementTooltips from offering it again.
        binding.tooltipPush.visibility = View.GONE
        if (value) {
            SessionPreferences2.put(
                "NOTIFICATION_INDUCEMENT_TOOLTIP_SHOWN_FOR_SETTINGS_DETAIL_PUSH_REFRESH",
                true
            )
        }

        // The new value reaches SessionPreferences.PUSH before the system check, for both on and
        // off.
        SessionPreferences.PUSH(value)

        //앱의 알림 설정이 OFF 일시 시스템 알림설정 화면을 보여준다.
        if (value && !NotificationManagerCompat.from(context).areNotificationsEnabled()) {
            showDialog(
                AppDialog.DialogBuilder(context)
                    .setMessage(R.string.settings_noti_popup_system)
                    .setPositiveButtonText(R.string.word_settings)
                    .setPositiveButtonListener {
                        // Starting only when resolveActivity finds a handler avoids
                        // ActivityNotFoundException; request code 1000 is what onActivityResult
                        // matches to refresh the toggle.
                        val intent = IntentFactory.getNotificationIntent(context).addFlags(Intent.FLAG_ACTIVITY_NO_USER_ACTION)
                        if (intent.resolveActivity(context.packageManager) != null) {
                            startActivityForResult(intent, 1000)
                        }
                    }
                    .setNegativeButtonText(R.string.word_close)
                    .shouldCallNegativeListenerOnDialogCanceled(true)
                    .setNegativeButtonListener {
                        // Cancelling the dialog also lands here, because
                        // shouldCallNegativeListenerOnDialogCanceled is true; either way, push
                        // state is re-read from PushNotificationManager instead of trusting the
                        // toggle.
                        refreshPushSetting()
                    }
                    .build()
            )
        } else {
            // Reached when turning push off, or on with system notifications already allowed; only
            // the dimming and enabling of dependent items is refreshed.
            updateDependentItems()
        }
    }

    /**
     * Turning on saves "true" at once, but turning off asks first. One dialog listener saves
     * "false", and the other calls setSettings, which sets the toggle back to the value in
     * SessionPreferences.
     */
    private fun onRememberNowToggleChanged(value: Boolean) {
        if (value) {
            presenter.putSettings("remember_now_subscription", "true")
        } else {
            showDialog(AppDialog.DialogFactory.create(context, R.string.settings_noti_remember_now_off_confirm, DialogInterface.OnClickListener { _, _ ->
                presenter.putSettings("remember_now_subscription", "false")
            }, R.string.word_release, DialogInterface.OnClickListener { _, _ ->
                setSettings("remember_now_subscription")
            }, 0, true, 0))
        }
    }

    /**
     * Follows the remember-now pattern, with two additions: analytics events are logged only when
     * a value is actually sent, and accepting also sets the marketing tooltip flag. A successful
     * save comes back through onSettingsSuccess, which shows the dated result dialog.
     */
    private fun onMarketingToggleChanged(value: Boolean) {
        binding.tooltipMarketing.visibility = View.GONE
        if (value) {
            // 광고성 수신동의 API calling
            SessionPreferences2.put(
                "NOTIFICATION_INDUCEMENT_TOOLTIP_SHOWN_FOR_SETTINGS_DETAIL_MARKETING_REFRESH",
                true
            )
            presenter.putSettings("marketing_subscription", "true")
            AnalyticsTracker.logCustom("accept_mkt_subscription")
        } else {
            // 광고성 수신거부 알럿 show
            showDialog(AppDialog.DialogFactory.create(context, R.string.marketing_disagree_guide, DialogInterface.OnClickListener { _, _ ->
                presenter.putSettings("marketing_subscription", "false")
                AnalyticsTracker.logCustom("reject_mkt_subscription")
            }, R.string.word_release, DialogInterface.OnClickListener { _, _ ->
                setSettings("marketing_subscription")
            }, 0, true, 0))
        }
    }

    private fun openCareerSettings() {
        activity.addFragment(SettingsNotiCareerFragment(), true)
    }

    private fun openCommunitySettings() {
        activity.addFragment(SettingsNotiCommunityFragment(), true)
    }

    /**
     * Example: when isNotiOn is false, alpha is 0.3, the remember-now toggle becomes unclickable
     * and the community link is disabled; when it is true, alpha is 1 and both work. The
     * marketing, birthday and career rows are not touched.
     */
    private fun updateDependentItems() {
        val isOn = PushNotificationManager.isNotiOn()
        val alpha = if (isOn) 1F else 0.3F

        binding.switchRememberNow.alpha = alpha
        binding.switchRememberNow.rightArgument = rememberNowState.apply { this.clickable = isOn }
        binding.btnCommunity.alpha = alpha
        binding.btnCommunity.isEnabled = isOn
    }

    /**
     * The push toggle's checked state always comes from PushNotificationManager, never from the
     * last tap, and the same value is recorded as the "system_push" user property.
     */
    private fun refreshPushSetting() {
        val isOn = PushNotificationManager.isNotiOn()
        binding.switchPush.rightArgument = pushState.apply { this.checked = isOn }

        // 시스템푸시 설정
        AnalyticsTracker.setUserProperty("system_push", isOn.toString())

        updateDependentItems()
    }

    /**
     * Loads four subscriptions from storage; career visibility is not set here.
     */
    private fun loadSubscriptionSettings() {
        setSettings("marketing_subscription")
        setSettings("remember_now_subscription")
        setSettings("headhunter_offer_subscription")
        setSettings("birthday_subscription")
    }

    /**
     * Shows at most one tooltip per call, hiding both first so an earlier one does not stay
     * visible.
     */
    private fun showInducementTooltips() {

        binding.tooltipPush.visibility = View.GONE
        binding.tooltipMarketing.visibility = View.GONE

        val isPushOn = PushNotificationManager.isNotiOn()
        val isMarketingOn = SessionPreferences2.getBoolean("MARKETING_SUBSCRIPTION", false)

        // With push and marketing both on there is nothing to promote, so the remote config is not
        // read.
        if (isPushOn && isMarketingOn) return // 푸시/마케팅 둘 다 On인 경우 return

        // A missing config yields null, and no tooltip is shown.
        val config = RemoteConfigManager.getConfigByType(
            NotificationInducementConfig::class.java,
            "notificationInduceConfig"
        ) ?: return

        val isLimitedPush = SessionPreferences2.getBoolean("NOTIFICATION_INDUCEMENT_TOOLTIP_SHOWN_FOR_SETTINGS_DETAIL_PUSH_REFRESH", false)
        val isLimitedMarketing = SessionPreferences2.getBoolean("NOTIFICATION_INDUCEMENT_TOOLTIP_SHOWN_FOR_SETTINGS_DETAIL_MARKETING_REFRESH", false)

        // 푸시 알림 설정 상세 tooltip 노출
        if (!isPushOn && !isLimitedPush) {
            // Example: with push off and the push flag unset, the push text is shown and the
            // method returns. If the config has no push text, control falls through, but the
            // marketing branch also needs push on, so nothing shows.
            config.push?.settingsDetailTooltip?.let {
                showPushTooltip(it)
                return
            }
        }

        // 광고성 수신동의 설정 상세 tooltip 노출
        if (isPushOn && !isMarketingOn && !isLimitedMarketing) {
            // Example: with push on, marketing off, the marketing flag unset and text present, the
            // marketing tooltip is shown.
            config.marketing?.settingsDetailTooltip?.let {
                showMarketingTooltip(it)
            }
        }
    }

    /**
     * Logs an exposure now and a click on tap, using the same category and the label "pushAlert".
     */
    private fun showPushTooltip(tooltipText: String) {
        LogHelper.AnalyticsLogger.log(
            category = "notiPushMarketingTooltip",
            action = "exposure",
            label = "pushAlert"
        )
        binding.tooltipPush.visibility = View.VISIBLE
        binding.tooltipPush.text = tooltipText
        binding.tooltipPush.setOnClickListener {
            LogHelper.AnalyticsLogger.log(
                category = "notiPushMarketingTooltip",
                action = "click",
                label = "pushAlert"
            )
            // Checks the toggle and then runs the same handler as a user turning push on,
            // including the system settings dialog when notifications are blocked.
            binding.switchPush.rightArgument = pushState.apply { this.checked = true }
            onPushToggleChanged(true)
        }
    }

    private fun showMarketingTooltip(tooltipText: String) {
        LogHelper.AnalyticsLogger.log(
            category = "notiPushMarketingTooltip",
            action = "exposure",
            label = "marketingSubscription"
        )
        binding.tooltipMarketing.visibility = View.VISIBLE
        binding.tooltipMarketing.text = tooltipText
        binding.tooltipMarketing.setOnClickListener {
            LogHelper.AnalyticsLogger.log(
                category = "notiPushMarketingTooltip",
                action = "click",
                label = "marketingSubscription"
            )
            // Checks the toggle and runs the accept path, which saves "true", logs acceptance,
            // hides this tooltip and sets its flag.
            binding.switchMarketing.rightArgument = marketingState.apply { this.checked = true }
            onMarketingToggleChanged(true)
        }
    }

    /**
     * Picks the agree or disagree title and guide from SessionPreferences2
     * "MARKETING_SUBSCRIPTION", and fills today's date, in the day-year format, into the guide's
     * format placeholder.
     */
    private fun showMarketingResultDialog() {
        val currentDate = DateUtils.convertFormat(Date(), R.string.format_print_day_year)
        if (SessionPreferences2.getBoolean("MARKETING_SUBSCRIPTION", false)) {
            // With the negative button disabled, this is a one-button notice shown directly with
            // show() rather than through showDialog.
            AppDialog.DialogBuilder(context)
                .setTitle(R.string.marketing_agree_result_title)
                .setMessage(String.format(resources.getString(R.string.marketing_agree_result_guide), currentDate))
                .setNegativeEnabled(false)
                .build()
                .show()
        } else {
            AppDialog.DialogBuilder(context)
                .setTitle(R.string.marketing_disagree_result_title)
                .setMessage(String.format(resources.getString(R.string.marketing_disagree_result_guide), currentDate))
                .setNegativeEnabled(false)
                .build()
                .show()
        }
    }

    /**
     * Redraws one item from stored values by tag, and ignores unknown tags; headhunter and
     * birthday read as true when nothing is stored.
     */
    override fun setSettings(tag: String) {
        when (tag) {
            "career" -> {
                // This branch only ever shows the career row, and only when ExpertProfileStore has
                // a profile; it never hides it.
                if (ExpertProfileStore.getProfile() != null) {
                    binding.btnCareer.visibility = View.VISIBLE
                }
            }
            "remember_now_subscription" -> {
                binding.switchRememberNow.rightArgument = rememberNowState.apply { this.checked = SessionPreferences.REMEMBER_NOW_SUBSCRIPTION() }
            }
            "marketing_subscription" -> {
                binding.switchMarketing.rightArgument = marketingState.apply { this.checked = SessionPreferences.MARKETING_SUBSCRIPTION() }
            }
            "headhunter_offer_subscription" -> {
                binding.switchHeadhunter.rightArgument = headhunterState.apply { this.checked = SessionPreferences2.getBoolean("HEADHUNTER_OFFER_SUBSCRIPTION", true) }
            }
            "birthday_subscription" -> {
                binding.switchBirthday.rightArgument = birthdayState.apply {
                    this.checked =
                        SessionPreferences2.getBoolean(
                            "BIRTHDAY_SUBSCRIPTION",
                            true
                        )
                }
            }
        }
    }

    /**
     * Changes only clickable, leaving checked as it is; "career" and unknown tags do nothing.
     */
    override fun setClickableSettings(tag: String, clickable: Boolean) {
        when (tag) {
            "remember_now_subscription" -> {
                binding.switchRememberNow.rightArgument = rememberNowState.apply { this.clickable = clickable }
            }
            "marketing_subscription" -> {
                binding.switchMarketing.rightArgument = marketingState.apply { this.clickable = clickable }
            }
            "headhunter_offer_subscription" -> {
                binding.switchHeadhunter.rightArgument = headhunterState.apply { this.clickable = clickable }
            }
            "birthday_subscription" -> {
                binding.switchBirthday.rightArgument = birthdayState.apply { this.clickable = clickable }
            }
        }
    }

    override fun onSettingsSuccess(tag: String) {
        // Only a marketing save shows a result dialog; success for any other tag is ignored.
        if (tag == "marketing_subscription") {
            showMarketingResultDialog()
        }
    }

    companion object {

        /**
         * 설정) 알림 설정 화면 호출
         */
        fun newInstance(from: String?): SettingsNotiFragment {
            val bundle = Bundle()
            // The from argument may be null and is stored under "FROM_KEY".
            bundle.putString("FROM_KEY", from)
            val fragment = SettingsNotiFragment()
            fragment.arguments = bundle
            return fragment
        }
    }
}
