/*
 * Shows a web page in a WebView with pull-to-refresh, a toolbar with a notification badge and a
 * menu button, and dialogs that ask the user to turn on notifications. The fragment is the view
 * side of NowPresenter. It hands the parcelled Argument to the presenter in onViewCreated and
 * forwards clicks, refresh gestures, dialog choices and activity results to it. The overridden
 * NowView methods, such as loadWebView, the dialog methods and goToMoreActivity, carry out the
 * presenter's side. The binding exists only between onCreateView and onDestroyView, and
 * NowWebViewClient decides where each link tapped in the page is opened.
 */
package kr.co.lantadex.ui.now

import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.net.Uri
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.appcompat.content.res.AppCompatResources
import androidx.browser.customtabs.CustomTabsIntent
import androidx.core.app.NotificationManagerCompat
import androidx.core.os.bundleOf
import androidx.webkit.WebSettingsCompat
import androidx.webkit.WebViewFeature
import com.dranotra.designsystem.component.appbar.menu.ActionMenuItem
import com.dranotra.designsystem.component.appbar.menu.NotificationMenuItem
import javax.inject.Inject
import kr.co.lantadex.R
import kr.co.lantadex.binding.NowFragmentBinding
import kr.co.lantadex.common.config.AppConfigRegistry
import kr.co.lantadex.common.constant.RememberUrls
import kr.co.lantadex.common.network.WebViewHelper
import kr.co.lantadex.data.store.cache.NotificationStore
import kr.co.lantadex.third.analytics2.AnalyticsTracker
import kr.co.lantadex.ui.base.activity.BaseActivity
import kr.co.lantadex.ui.base.fragment.BaseFragment
import kr.co.lantadex.ui.common.BranchHandlingActivity
import kr.co.lantadex.ui.more.MoreActivity
import kr.co.lantadex.ui.notifications.NotificationsActivity
import kr.co.lantadex.ui.settings.noti.NotificationInducementDialog
import kr.co.lantadex.ui.settings.noti.NotificationInducementListener
import kr.co.lantadex.ui.settings.noti.NotificationInducementType
import kr.co.lantadex.util.ActivityStarter as UriIntentHelper
import kr.co.lantadex.util.decoration.DialogBuilder
import kr.co.lantadex.util.intent.ActivityStarter
import kr.co.lantadex.util.intent.IntentFactory
import kr.co.lantadex.util.url.UrlUtils
import kr.co.lantadex.util.web.FileChooserChromeClient
import kr.co.lantadex.util.web.UrlSchemeHelper
import kr.co.lantadex.util.web.WebViewFileChooser

open class NowFragment : BaseFragment(), NowPresenter.NowView, NotificationInducementListener {

    /**
     * Carries the channel and an optional contents URL. It is parcelled by hand, and writeToParcel
     * and createFromParcel must keep the same field order: channel first, then contentsUrl.
     */
    data class Argument(
            val channel: String,
            val contentsUrl: String?
    ) : Parcelable {

        companion object CREATOR : Parcelable.Creator<Argument> {
            override fun createFromParcel(parcel: Parcel): Argument {
                // writeToParcel always writes a non-null channel first, so the !! holds for
                // parcels it produced; a parcel whose first string is null throws here.
                return Argument(parcel.readString()!!, parcel.readString())
            }

            override fun newArray(size: Int): Array<Argument?> {
                return arrayOfNulls(size)
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeString(channel)
            out.writeString(contentsUrl)
        }
    }

    companion object {
        private const val NOW_FRAGMENT_ARGUMENT_KEY = "NOW_FRAGMENT_ARGUMENT_KEY"
        /**
         * Request code for the system notification settings screen. onActivityResult passes every
         * request code to the presenter without filtering.
         */
        private const val NOTIFICATION_REQUEST_CODE = 1000;

        @JvmOverloads
        fun newInstance(channel: String, contentsUrl: String? = null): NowFragment {

            val arguments = bundleOf(NOW_FRAGMENT_ARGUMENT_KEY to Argument(channel, contentsUrl))

            return NowFragment().apply { setArguments(arguments) }
        }
    }

    private var _binding: NowFragmentBinding? = null
    /**
     * Throws NullPointerException if read before onCreateView or after onDestroyView has cleared
     * _binding.
     */
    val binding: NowFragmentBinding
        get() = _binding!!

    @Inject
    lateinit var presenter: NowPresenter

    /**
     * Starts as a no-op, so store events that arrive before initToolbar installs the
     * badge-updating lambda are dropped.
     */
    private var notiCountListener = { _: Int -> }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        // 스크린 이름은 화면이 보일 때 직접 알려줌
        setPreventScreenAutoTracking(true)

        _binding = NowFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Passes null to the presenter when the fragment was created without newInstance and has
        // no arguments.
        presenter.onViewCreated(arguments?.getParcelable(NOW_FRAGMENT_ARGUMENT_KEY))
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun initToolbar() {

        // If the drawable cannot be loaded, the method returns here and the toolbar gets no title,
        // border or menus at all.
        val moreNotificationIcon = AppCompatResources.getDrawable(context, R.drawable.icon_hambuger_m) ?: return

        // The badge starts from the store's current count, and later changes reach it through
        // notiCountListener.
        val moreNotificationMenuItem = NotificationMenuItem(context,
                NotificationStore.get().notiCount
        ) {
            ActivityStarter.startActivity(context, Intent(context, NotificationsActivity::class.java))
        }.apply {
            notiCountListener = {
                this.updateCount(it)
            }
        }
        binding.appBar
                .title(R.string.word_now)
                .titleTextSize(resources.getDimensionPixelSize(R.dimen.main_toolbar_font))
                .titleBold()
                .hideNavigation()
                .showBorder()
                .appendMenu(moreNotificationMenuItem)
                .appendMenu(ActionMenuItem(
                        icon = moreNotificationIcon,
                        onClick = { presenter.onClickToolbarMore() }
                ))
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // The notification setting is read again on each result, because the user may have just
        // changed it in system settings.
        val isNotificationEnabled = NotificationManagerCompat.from(context).areNotificationsEnabled()
        presenter.onActivityResult(requestCode, resultCode, data, isNotificationEnabled)
    }

    /**
     * 다른 프래그먼트에서 현재 프래그먼트로 올수 있음(다른 프래그먼트 -> 이 프래그먼트)
     * 화면이 포커싱시 스크린 이름을 알려줘야 함
     **/
    override fun onResume() {
        super.onResume()
        // Fragments switched with hide/show do not get onResume again, so onHiddenChanged also
        // calls initFields when the fragment becomes visible.
        initFields()
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) {
            initFields()
        }
    }

    private fun initFields() {
        // Reports the screen only when the fragment is created and visible, so a hidden fragment
        // that still resumes is not counted as shown.
        if (this.isCreated() && this.isHidden().not()) {
            AnalyticsTracker.setCurrentScreen(activityFrag, this.javaClass.simpleName)
            presenter.onFragmentShown()

        }
    }

    fun scrollToTop() {
        // Does nothing before the view exists.
        if (!this.isCreated) {
            return
        }

        binding.webview.scrollTo(0, 0)
    }

    override fun loadWebView(fileCallback: WebViewFileChooser, url: String, header: Map<String, String>) {

        // Each call re-initialises the WebView and installs a new client with post-detail opening
        // turned on, then loads the URL with the given extra request headers.
        WebViewHelper.initialize(binding.webview, NowWebViewClient(true), "rememberapp/3.0.2/android now-tab")
        // The !! throws if the fragment is not attached to an activity when the presenter asks for
        // a load.
        binding.webview.webChromeClient = FileChooserWebChromeClient(fileCallback, activity()!!)
        binding.webview.loadUrl(url, header)
    }

    override fun showNotificationInducementDialog(type: NotificationInducementType, title: String, message: String, confirmButton: String) {
        NotificationInducementDialog.newInstance(type, title, message, confirmButton)
                .show(childFragmentManager, NotificationInducementDialog::class.simpleName)
    }

    override fun showNotificationChangeConfirmDialog(title: String, message: String) {
        DialogBuilder(context)
                .setTitle(title)
                .setMessage(message)
                .setNegativeEnabled(false)
                .build()
                .show()
    }

    override fun showSystemNotificationActivity() {
        val intent = IntentFactory.getNotificationIntent(context).apply {
            // FLAG_ACTIVITY_NO_USER_ACTION keeps the current activity from treating this launch as
            // the user leaving it.
            addFlags(Intent.FLAG_ACTIVITY_NO_USER_ACTION)
        }
        // The settings screen is started only if some activity resolves the intent. Otherwise
        // nothing happens and no onActivityResult follows.
        if (intent.resolveActivity(context.packageManager) != null) {
            ActivityStarter.startActivityForResult(compatible, intent, NOTIFICATION_REQUEST_CODE)
        }
    }

    override fun goToMoreActivity() {
        ActivityStarter.startActivity(context, MoreActivity.newIntent(context))
    }

    override fun onClickNotificationInducementDialogConfirmButton(type: NotificationInducementType) {
        val isNotificationEnabled = NotificationManagerCompat.from(context).areNotificationsEnabled()
        presenter.onClickConfirmFromNotificationInducementDialog(type, isNotificationEnabled)
    }

    override fun onClickNotificationInducementDialogLaterButton(type: NotificationInducementType) {
        presenter.onClickLaterFromNotificationInducementDialog(type)
    }

    override fun initRefresh() {
        binding.refresh.setOnRefreshListener {
            presenter.onRefreshListener()
        }
    }

    override fun reloadWebView() {
        binding.webview.reload()
    }

    override fun setRefreshing(enabled: Boolean) {
        binding.refresh.isRefreshing = enabled
    }

    override fun enableForceNightMode() {
        if (!WebViewFeature.isFeatureSupported(WebViewFeature.FORCE_DARK)) {
            return
        }

        // Masking uiMode keeps only the night bits. An undefined night mode is treated as light,
        // so forced dark is turned off.
        when (resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) {
            Configuration.UI_MODE_NIGHT_NO, Configuration.UI_MODE_NIGHT_UNDEFINED ->
                // 현재 모드가 라이트테마일때 -> 웹 컨텐츠는 라이트 테마로 동작
                WebSettingsCompat.setForceDark(binding.webview.settings, WebSettingsCompat.FORCE_DARK_OFF)
            Configuration.UI_MODE_NIGHT_YES ->
                // 현재 모드가 나이트 테마일때 -> 웹 컨텐츠도 강제로 다크 테마로 동작
                WebSettingsCompat.setForceDark(binding.webview.settings, WebSettingsCompat.FORCE_DARK_ON)
        }
    }

    override fun setEvent() {
        // Each store event causes the count to be read again from the store instead of being taken
        // from the event. An error is printed, and after it the subscription receives no further
        // events.
        subscription().add(NotificationStore.get().register()
                .subscribe(
                        {
                            notiCountListener.invoke(
                                    NotificationStore.get().notiCount
                            )
                        },
                        Throwable::printStackTrace
                )
        )
    }


    /**
     * openPostDetailEnabled controls whether trusted links whose path has a first segment open in
     * a separate detail activity or stay in this WebView.
     */
    protected open class NowWebViewClient(private val openPostDetailEnabled: Boolean) : WebViewClient() {
        /**
         * Returns true when the app has handled the URL itself, and false to let the WebView load
         * it. A null view or URL is always left to the WebView.
         */
        private fun handleUrl(view: WebView?, url: String?): Boolean {
            if (view == null) {
                return false
            }

            if (url == null) {
                return false
            }

            if (UrlUtils.isHttpUrl(url) || UrlUtils.isJavascriptUrl(url)) {

                // The branch prefix is checked before the trusted check, so a branch link that is
                // also trusted still goes to BranchHandlingActivity.
                if (url.startsWith(AppConfigRegistry.app().branchUrl)) {
                    openBranchLink(view.context, url)
                } else if (RememberUrls.isTrustedUrl(url)) {
                    // For example, a trusted URL with path /category/x loads in place. A path
                    // /post/12 with the flag on opens NowPostDetailWebViewActivity. A URL with no
                    // path segments loads in place.
                    if (Uri.parse(url).pathSegments.size > 0 && openPostDetailEnabled && Uri.parse(url).pathSegments[0] != "category") {
                        ActivityStarter.startActivity(view.context, NowPostDetailWebViewActivity.newIntent(view.context, url))
                    } else {
                        view.loadUrl(url)
                    }
                } else if (RememberUrls.isRememberHostUrl(url).not() && UrlUtils.isJavascriptUrl(url).not()) {
                    val viewIntent = CustomTabsIntent.Builder().setShowTitle(true).build().intent
                    viewIntent.data = Uri.parse(url)
                    ActivityStarter.startActivity(view.context, viewIntent)
                } else {
                    return false;
                }

            } else if (UrlSchemeHelper().isInternalScheme(url)) {
                // An internal scheme with no matching intent is left to the WebView.
                val intent = UrlSchemeHelper().getCustomSchemeIntent(url) ?: return false
                ActivityStarter.startActivity(view.context, intent)
            } else {
                // Any other scheme is handed to UriIntentHelper to start an outside activity, and
                // the WebView does not load it.
                val externalIntent = UriIntentHelper.getIntent(view.context, Uri.parse(url))
                UriIntentHelper.startUriActivity(view.context, externalIntent, true)
            }

            return true;
        }

        override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
            // The request-based and string-based overloads both go through handleUrl, so link
            // routing is the same on every Android version.
            return handleUrl(view, request?.url.toString())
        }

        override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
            return handleUrl(view, url)
        }

        /**
         * Passes the branch URL to BranchHandlingActivity as the "branch" extra, with
         * branch_force_new_session set to true.
         */
        private fun openBranchLink(context: Context, url: String) {
            val intent = Intent(context, BranchHandlingActivity::class.java)
            intent.putExtra("branch", url)
            intent.putExtra("branch_force_new_session", true)
            ActivityStarter.startActivity(context, intent)
        }
    }

    /**
     * Reorders the constructor arguments for FileChooserChromeClient, which receives the page's
     * file-chooser requests together with fileCallback.
     */
    class FileChooserWebChromeClient(fileCallback: WebViewFileChooser, activity: BaseActivity) : FileChooserChromeClient(activity, fileCallback)
}
