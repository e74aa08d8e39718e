/*
 * Builds the settings screen: a list of menu rows for account, caller display, contact saving,
 * notifications, theme, terms, data re-sync and sign-out, plus debug-only developer rows.
 * onViewCreated labels every row, then adjusts the theme, phone and caller rows, wires the clicks,
 * subscribes to the app event bus and handles the navigation path from the arguments. Account work
 * goes through AccountSettingsPresenter, which calls back through the SettingsView methods here.
 * The loading and syncPending flags tie the data re-sync to the sync-guide banner. The caller
 * toggle is only active below Android P, where it is backed by a stored preference and by overlay
 * and phone-state permissions.
 */
package kr.co.lantadex.ui.settings

import android.Manifest
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.os.bundleOf
import com.dranotra.designsystem.component.listmenu.ListMenuItem
import kr.co.lantadex.R
import kr.co.lantadex.background.service.sync.SyncGroupJobIntentService
import kr.co.lantadex.background.service.sync.SyncStackJobIntentService
import kr.co.lantadex.binding.FragmentSettingsBinding
import kr.co.lantadex.common.constant.RememberUrls
import kr.co.lantadex.data.entity.user.Account.Oauth
import kr.co.lantadex.data.event.EventBus
import kr.co.lantadex.data.event.Event
import kr.co.lantadex.data.helper.MasterCardHelper
import kr.co.lantadex.data.helper.guidemail.TeamHelper
import kr.co.lantadex.data.preferences.SessionPreferences
import kr.co.lantadex.data.preferences.SessionPreferences2
import kr.co.lantadex.data.preferences.SyncPrefs
import kr.co.lantadex.data.preferences.UserSession
import kr.co.lantadex.data.db.DatabaseManager
import kr.co.lantadex.data.repository.live.StackService
import kr.co.lantadex.ui.base.fragment.BaseFragment
import kr.co.lantadex.ui.common.WebViewArgument
import kr.co.lantadex.ui.more.sync.ContactSaveFragment
import kr.co.lantadex.ui.settings.account.AccountSettingsFragment
import kr.co.lantadex.ui.settings.account.AccountSettingsPresenter
import kr.co.lantadex.ui.settings.account.ConnectSnsFragment
import kr.co.lantadex.ui.settings.account.modify.ModifyPasswordFragment
import kr.co.lantadex.ui.settings.account.modify.ModifyPhoneRequestAuthFragment
import kr.co.lantadex.ui.settings.developer.DeveloperFragment
import kr.co.lantadex.ui.settings.developer.InputUrlWebViewActivity
import kr.co.lantadex.ui.settings.developer.remoteconfig.SearchRemoteConfigFragment
import kr.co.lantadex.ui.settings.noti.SettingsNotiFragment
import kr.co.lantadex.ui.settings.terms.SettingsTermsFragment
import kr.co.lantadex.ui.test.BeautifulCareerFragment
import kr.co.lantadex.util.AppInfo
import kr.co.lantadex.util.LogoutUtil
import kr.co.lantadex.util.PermissionUtils
import kr.co.lantadex.util.ResourceUtil
import kr.co.lantadex.util.RxThreadUtils
import kr.co.lantadex.util.SyncScheduler
import kr.co.lantadex.util.AppDialog
import kr.co.lantadex.util.decoration.Toasts
import kr.co.lantadex.util.intent.ActivityStarter
import kr.co.lantadex.util.validation.NetworkUtils
import kr.co.lantadex.util.web.WebViewNavigator

class SettingsFragment : BaseFragment(), AccountSettingsPresenter.SettingsView, ThemeClickListener {
  /**
   * These lateinit fields must be assigned before use; presenter is called from onViewCreated,
   * masterCardHelper and teamHelper from the re-sync path, and rxPermissions from
   * setCallerReceive.
   */
  lateinit var presenter: AccountSettingsPresenter
  lateinit var masterCardHelper: MasterCardHelper
  lateinit var teamHelper: TeamHelper
  lateinit var rxPermissions: com.tbruyelle.rxpermissions.RxPermissions

  // View
  private var _binding: FragmentSettingsBinding? = null
  /**
   * Throws if read before onCreateView or after onDestroyView, so delayed callbacks must read
   * _binding instead.
   */
  private val binding get() = this._binding!!

  // Field
  private var loading: Boolean = false
  /**
   * Set when this screen starts a re-sync and cleared only once showSyncGuide sees every stack
   * counted, so the completion toast appears at most once per re-sync.
   */
  private var syncPending: Boolean = false
  /**
   * One shared toggle instance, so the listener set in refreshState stays attached when
   * updateCallerToggle later changes only its checked state.
   */
  private val callerToggle = ListMenuItem.RightArgument.Toggle()

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
    this._binding = FragmentSettingsBinding.inflate(inflater, container, false)
    return binding.root.apply {
      setupToolbar(this)
      setupNavigationIcon()
    }
  }

  /**
   * Order matters: initFields gives every row a plain arrow, and the later steps overwrite the
   * theme, phone and caller rows; handleArguments runs last so a requested sub-screen opens on top
   * of a ready list.
   */
  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    initFields()
    updateThemeLabel()
    bindClickListeners()
    subscribeEvents()
    syncCallerToggle()
    refreshState()
    handleArguments(arguments)

    presenter.showNotificationTooltip()
  }

  /**
   * Dropping the binding after the view is gone means the postDelayed block in showSyncGuide must
   * null-check _binding.
   */
  override fun onDestroyView() {
    super.onDestroyView()
    this._binding = null
  }

  private fun initFields() {
    binding.run {
      btnAccountSettings.setArgument(ListMenuItem.LeftArgument.Title(getString(R.string.settings_account)), ListMenuItem.RightArgument.Arrow)
      btnEditPassword.setArgument(ListMenuItem.LeftArgument.Title(getString(R.string.signin_reset_password)), ListMenuItem.RightArgument.Arrow)
      btnConnectSns.setArgument(ListMenuItem.LeftArgument.Title(getString(R.string.settings_connect_sns)), ListMenuItem.RightArgument.Arrow)
      btnEditPhone.setArgument(ListMenuItem.LeftArgument.Title(getString(R.string.settings_modify_phone)), ListMenuItem.RightArgument.Arrow)
      boxCaller.setArgument(ListMenuItem.LeftArgument.Title(getString(R.string.settings_caller)), ListMenuItem.RightArgument.Arrow)
      btnSaveContact.setArgument(ListMenuItem.LeftArgument.Title(getString(R.string.settings_save_contact)), ListMenuItem.RightArgument.Arrow)
      btnNoti.setArgument(ListMenuItem.LeftArgument.Title(getString(R.string.settings_noti)), ListMenuItem.RightArgument.Arrow)
      btnTheme.setArgument(ListMenuItem.LeftArgument.Title(getString(R.string.settings_theme)), ListMenuItem.RightArgument.Arrow)
      btnTerms.setArgument(ListMenuItem.LeftArgument.Title(getString(R.string.settings_terms_privacy)), ListMenuItem.RightArgument.Arrow)
      btnClearSync.setArgument(ListMenuItem.LeftArgument.Title(getString(R.string.settings_clear_sync)), ListMenuItem.RightArgument.Arrow)
      btnSignout.setArgument(ListMenuItem.LeftArgument.Title(getString(R.string.word_signout)), ListMenuItem.RightArgument.Arrow)
      btnEndpoint.setArgument(ListMenuItem.LeftArgument.Title(getString(R.string.developer_api_endpoint)), ListMenuItem.RightArgument.Arrow)
      boxWebDebug.setArgument(ListMenuItem.LeftArgument.Title(getString(R.string.developer_debug_webview)), ListMenuItem.RightArgument.Arrow)
      boxUrlInputWebView.setArgument(ListMenuItem.LeftArgument.Title(getString(R.string.developer_input_url_webview)), ListMenuItem.RightArgument.Arrow)
      btnBeautifulCareer.setArgument(ListMenuItem.LeftArgument.Title(getString(R.string.developer_beautiful_code)), ListMenuItem.RightArgument.Arrow)
      boxSearchRemoteConfig.setArgument(ListMenuItem.LeftArgument.Title(getString(R.string.settings_developer_search_remote_config_title)),
          ListMenuItem.RightArgument.Arrow)
    }
  }

  /**
   * A stored -1 means the user never chose, so the label is "system". Otherwise the label follows
   * AppCompatDelegate's current mode; for example MODE_NIGHT_AUTO_BATTERY, set for SYSTEM below Q,
   * falls into the else branch and also reads "system".
   */
  private fun updateThemeLabel() {
    val nightMode = SessionPreferences2.getInt("SETTINGS_APP_NIGHT_MODE", -1)
    val title = when {
      nightMode == -1 -> getString(R.string.settings_theme_system)
      else -> {
        when (AppCompatDelegate.getDefaultNightMode()) {
          AppCompatDelegate.MODE_NIGHT_NO -> getString(R.string.settings_theme_light)
          AppCompatDelegate.MODE_NIGHT_YES -> getString(R.string.settings_theme_dark)
          AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM -> getString(R.string.settings_theme_system)
          else -> getString(R.string.settings_theme_system)
        }
      }
    }
    binding.btnTheme.rightArgument = ListMenuItem.RightArgument.ArrowWithText(title)
  }

  private fun bindClickListeners() {
    binding.run {
      btnAccountSettings.setOnClickListener { activity.addFragment(AccountSettingsFragment(), true) }

      btnEditPassword.setOnClickListener { openModifyPassword() }
      btnConnectSns.setOnClickListener { activity.addFragment(ConnectSnsFragment(), true) }
      btnEditPhone.setOnClickListener { activity.addFragment(ModifyPhoneRequestAuthFragment(), true) }

      // Notification
      btnNoti.setOnClickListener { presenter.onClickNotification() }
      btnTheme.setOnClickListener {
        // The stored value is a Theme ordinal; -1 or any value that matches no ordinal falls back
        // to SYSTEM as the preselected option.
        val selectedTheme = ThemeSelectBottomSheet.Theme.values().firstOrNull { it.ordinal == (SessionPreferences2.getInt("SETTINGS_APP_NIGHT_MODE",
            -1)) } ?: ThemeSelectBottomSheet.Theme.SYSTEM
        ThemeSelectBottomSheet.newInstance(selectedTheme).show(childFragmentManager, null)
      }
      tooltipNotification.setOnClickListener { presenter.onClickNotificationTooltip() }
      btnTerms.setOnClickListener { activity.addFragment(SettingsTermsFragment(), true) }
      btnSaveContact.setOnClickListener { activity.addFragment(ContactSaveFragment(), true) }

      // Developer
      btnEndpoint.setOnClickListener {
        if (AppInfo.isDebugMode()) {
          activity.addFragment(DeveloperFragment(), true)
        }
      }
      boxWebDebug.setOnClickListener {
        WebView.setWebContentsDebuggingEnabled(true)
        showToast("WebView 디버그 모드가 활성화 되었습니다.")
      }
      boxSearchRemoteConfig.setOnClickListener {
        if (AppInfo.isDebugMode()) {
          activity.addFragment(SearchRemoteConfigFragment.newInstance(), true)
        }
      }
      boxUrlInputWebView.setOnClickListener {
        if (AppInfo.isDebugMode()) {
          ActivityStarter.startActivity(context, InputUrlWebViewActivity.newIntent(context))
        }
      }
      btnBeautifulCareer.setOnClickListener {
        activity.addFragment(BeautifulCareerFragment.newInstance(getString(R.string.word_career)), true)
      }

      boxCaller.setOnClickListener {
        // On P and above, the caller row only opens the FAQ web page, and only when online; below
        // P the row shows a toggle, and tapping the row body does nothing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P && NetworkUtils.isOnline(context)) {
          val argument = WebViewArgument.Builder(RememberUrls.getCallerIdFaqUrl())
              .title(ResourceUtil.getString(R.string.title_faq))
              .canSendToken(true)
              .build()
          WebViewNavigator.navigate(context, argument)
        }
      }

      btnClearSync.setOnClickListener {
        // 스택 등록중이라면 메시지 응답
        if (SyncStackJobIntentService.isProcessing() || SyncGroupJobIntentService.isProcessing()) {
          Toasts.showShort(context, R.string.settings_synchronizing)
        } else {
          // While either sync service is running, the re-sync is refused with a toast. Otherwise
          // the dialog's confirm button starts the sync only if the device is online; when
          // offline, confirming closes the dialog without any action.
          showDialog(AppDialog.create(context, R.string.settings_clear_sync_guide,
              { _, _ ->
                if (NetworkUtils.isOnline(context)) {
                  startSync()
                }
              }, R.string.word_download, true, R.string.settings_clear_sync))
        }
      }
      btnSignout.setOnClickListener { presenter.getAndShowOauths() }
    }
  }

  private fun handleArguments(arguments: Bundle?) {
    if (arguments == null) {
      return
    }

    // Bundle.getString returns the NORMAL default both when the key is missing and when
    // newInstance stored a null path, so only an exact MODIFY_PASSWORD path opens the password
    // screen.
    val path = arguments.getString("SETTINGS_NAVIGATION_PATH_KEY", SettingsActivity.SettingsPath.NORMAL.path)
    if (path == SettingsActivity.SettingsPath.MODIFY_PASSWORD.path) {
      openModifyPassword()
    }
  }

  override fun onResume() {
    super.onResume()
    refreshState()
  }

  override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
    // Result of the overlay permission request
    if (requestCode == 106) {
      // Permission granted: setCallerReceive(true) runs again and this time reaches the
      // READ_PHONE_STATE request. Permission refused: only the toggle is unchecked, and the stored
      // preference is left as it is.
      if (Settings.canDrawOverlays(context)) {
        setCallerReceive(true)
      } else {
        updateCallerToggle(false)
      }
    }
  }

  override fun hasBackAction(): Boolean {
    return loading
  }

  /**
   * While loading is true the press is swallowed, so the user cannot leave the screen mid-clear.
   */
  override fun onBack() {
    if (!hasBackAction()) {
      super.onBack()
    }
  }

  override fun setDefaultToolbar() {
    super.setDefaultToolbar()
    setToolbarTitle(R.string.word_settings)
  }

  private fun setupNavigationIcon() {
    if ("FROM_DEEPLINK" == fromKey) {
      setNavigationIcon(R.drawable.icon_close_m)
    }
  }

  private fun subscribeEvents() {
    // Events reach onAppEvent through a fresh subject. Adding it to subscription ties its lifetime
    // to the fragment's other subscriptions.
    val subject = EventBus.createSubject()
    subscription.add(subject.subscribe(
        { onAppEvent(it) },
        { it.printStackTrace() }))
    EventBus.get().register(this, subject)
  }

  private fun syncCallerToggle() {
    updateCallerToggle(PermissionUtils.canReceiveCaller())
  }

  /**
   * Has no effect on P and above, where the caller row keeps its arrow; reassigning rightArgument
   * is what redraws the row with the new checked state.
   */
  private fun updateCallerToggle(toggle: Boolean) {
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
      this.callerToggle.checked = toggle
      binding.boxCaller.rightArgument = callerToggle
    }
  }

  /**
   * Runs both at creation and in every onResume, so changes made on other screens (debug mode,
   * mobile certification, caller permission) show up when the user returns here.
   */
  private fun refreshState() {
    binding.run {
      boxDeveloper.visibility = if (AppInfo.isDebugMode()) View.VISIBLE else View.GONE

      if (UserSession.isCertificatedByMobile()) {
        btnEditPhone.visibility = View.VISIBLE
        showPhoneNumber()
      } else {
        btnEditPhone.visibility = View.GONE
      }

      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
        boxCaller.rightArgument = ListMenuItem.RightArgument.Arrow
      } else {
        // Below P the checked state is read again from PermissionUtils rather than from the
        // toggle, so it reflects permissions granted or revoked outside the app.
        callerToggle.checked = PermissionUtils.canReceiveCaller()
        callerToggle.toggleChangeListener = { setCallerReceive(it) }
        boxCaller.rightArgument = callerToggle
      }
    }
  }

  private fun showPhoneNumber() {
    binding.btnEditPhone.rightArgument = ListMenuItem.RightArgument.ArrowWithText(UserSession.getFormattedMobile())
  }

  @Suppress("DEPRECATION")
  private fun setCallerReceive(isReceive: Boolean) {
    // The caller toggle is only used below Android P
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) return

    // Save
    SessionPreferences.CALL_RECEIVE(isReceive)
    // The preference is saved before the permission checks. The event comes back through
    // onAppEvent as code 7000, which calls syncCallerToggle and resets the toggle from
    // PermissionUtils.canReceiveCaller.
    EventBus.get().send(Event<Any>(7000))

    // Only turning the toggle on needs permissions. Without overlay permission, a dialog offers
    // the request, and cancelling it unchecks the toggle; with overlay permission, phone state is
    // requested next.
    if (isReceive && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
      if (!Settings.canDrawOverlays(context)) {
        showDialog(AppDialog.create(context, R.string.permission_overlay,
            { _, _ ->
              PermissionUtils.requestOverlayPermission(compatible)
            }, 0,
            { _, _ ->
              updateCallerToggle(false)
            }, 0, true, 0))
      } else {
        // A denial unchecks the toggle and shows the rationale dialog for code 104; a grant leaves
        // the toggle as the user set it.
        PermissionUtils.requestPermissions(rxPermissions, view, { granted ->
          if (!granted) {
            updateCallerToggle(false)
            PermissionUtils.showRationalDialog(context, 104)
          }
        }, Manifest.permission.READ_PHONE_STATE)
      }
    }
  }

  private fun openModifyPassword() {
    activity.addFragment(ModifyPasswordFragment(), true)
  }

  // Full sync
  private fun startSync() {
    // Both flags are set before the view is turned off. The database clear runs on the IO thread,
    // and only after it succeeds do the card, stack, group and team syncs start.
    loading = true
    syncPending = true
    offView()
    RxThreadUtils.runOnIOThreadObservable { clearLocalData() }
        .subscribe(
            {
              // On success the view stays off here; showSyncGuide turns it back on when an event
              // with code 2000 arrives.
              loading = false
              masterCardHelper.sync()  // 카드 sync
              SyncScheduler.syncStacks()
              SyncScheduler.syncGroups()
              loadTeams()
            },
            {
              it.printStackTrace()
              // On failure the view is restored and loading is cleared, but syncPending stays
              // true.
              onView()
              loading = false
            })
  }

  @Suppress("EXPERIMENTAL_FEATURE_WARNING")
  private fun clearLocalData() = DatabaseManager.clear()

  private fun onAppEvent(event: Event<*>) {
    // Codes not listed here are ignored.
    when (event.code) {
      2000 -> showSyncGuide()
      100 -> showPhoneNumber()
      7000 -> syncCallerToggle()
    }
  }

  private fun loadTeams() {
    // The empty success handler discards the result; the true argument is passed as is.
    subscription.add(teamHelper.list(true)
        .subscribe({}, { it.printStackTrace() }))
  }

  private fun showSyncGuide() {
    onView()

    // Both counts are read once, before the delay, so the check after one second compares the
    // values from when the event arrived.
    val hasCount = StackService.countHasStacks()
    val totalCount = SyncPrefs.STACK_SYNC_FIRST_TOTAL_COUNT()

    if (SyncScheduler.isFirstSyncRunning()) {
      binding.boxSyncGuide.visibility = View.VISIBLE
      binding.boxSyncGuide.bind(hasCount, totalCount)
    } else {
      // If this screen did not start a re-sync, the guide banner is left as it is.
      if (!syncPending) return
      binding.boxSyncGuide.postDelayed({
        // The view may have been destroyed during the one-second delay; in that case the block
        // exits without touching views.
        val currentBinding = _binding ?: return@postDelayed
        currentBinding.boxSyncGuide.visibility = View.GONE
        // For example, 40 of 40 stacks shows the toast and clears syncPending; 38 of 40 still
        // hides the banner, but syncPending stays true so a later event can show the toast.
        if (hasCount == totalCount) {
          showToast(R.string.settings_clear_sync_complete)
          syncPending = false
        }
      }, 1000)
    }
  }

  override fun showOauths(oauths: List<Oauth>) {
    // An empty oauth list uses the dialog's no-argument constructor. Each call adds a new
    // subscription to the dialog's signout subject, and that subscription asks the presenter to
    // sign out.
    val dialog = if (oauths.isNotEmpty()) SignoutDialog.newInstance(ArrayList(oauths)) else SignoutDialog()
    subscription.add(dialog.signoutSubject.subscribe({
      presenter.signout()
    }, { it.printStackTrace() }))
    activity.showDialog(dialog)
  }

  override fun onSuccessSignout() {
    LogoutUtil.logout(context, activity, false)
  }

  override fun showNotificationTooltip(isShow: Boolean) {
    binding.tooltipNotification.visibility = if (isShow) View.VISIBLE else View.GONE
  }

  override fun setNotificationTooltip(message: String) {
    binding.tooltipNotification.text = message
  }

  override fun goToSettingsNotiFragment() {
    activity.addFragment(SettingsNotiFragment(), true)
  }

  override fun onClickTheme(theme: ThemeSelectBottomSheet.Theme) {
    // The ordinal is stored first, so updateThemeLabel sees a value other than -1 and reads the
    // label from the mode set just below.
    SessionPreferences2.put("SETTINGS_APP_NIGHT_MODE", theme.ordinal)
    when (theme) {
      ThemeSelectBottomSheet.Theme.DARK -> AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES)
      ThemeSelectBottomSheet.Theme.LIGHT -> AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
      ThemeSelectBottomSheet.Theme.SYSTEM -> {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
          AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM)
        } else {
          // Below Q, SYSTEM maps to the battery-saver based mode, and the label still shows
          // "system" through the else branch of updateThemeLabel.
          AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_AUTO_BATTERY)
        }
      }
    }
    updateThemeLabel()
  }

  companion object {
    /**
     * Either argument may be null. A null navigationPath acts like NORMAL in handleArguments, and
     * only the value "FROM_DEEPLINK" under FROM_KEY changes the navigation icon in
     * setupNavigationIcon.
     */
    fun newInstance(fromKey: String?, navigationPath: String?): SettingsFragment {
      val fragment = SettingsFragment()
      fragment.arguments = bundleOf("FROM_KEY" to fromKey, "SETTINGS_NAVIGATION_PATH_KEY" to navigationPath)
      return fragment
    }
  }
}
