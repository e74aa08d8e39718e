/*
 * Shows an external URL in a WebView configured from a parcelable Argument carried in the
 * launching intent, with an app bar, a bottom navigation bar or no bar at all. onCreate and
 * onNewIntent both pass that Argument to loadArgument, which installs the clients, loads the URL,
 * sets up the bar and logs the entry event. The nested ChromeClient and WebClient call back into
 * the activity. Page titles and history updates refresh the bars, and URLs resolved by
 * WebControlResolver close this screen or open another instance. File-chooser requests go through
 * a permission check and an activity-result launcher, and URIs from two document-storage
 * authorities are first copied to temporary files that onDestroy deletes.
 */
package kr.co.lantadex.ui.common

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Message
import android.os.Parcelable
import android.view.View
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.app.ShareCompat
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.documentfile.provider.DocumentFile
import com.dranotra.designsystem.component.appbar.menu.ActionMenuItem
import com.lantadex.util.add
import java.io.File
import java.io.FileOutputStream
import javax.inject.Inject
import kotlinx.parcelize.Parcelize
import kr.co.lantadex.R
import kr.co.lantadex.binding.NativeWebViewBinding
import kr.co.lantadex.common.constant.RememberUrls
import kr.co.lantadex.common.network.WebViewHelper
import kr.co.lantadex.data.entity.log.LoggerData
import kr.co.lantadex.data.entity.log.Payload
import kr.co.lantadex.data.helper.LogHelper
import kr.co.lantadex.data.preferences.SessionPreferences
import kr.co.lantadex.third.analytics2.CrashReporter
import kr.co.lantadex.ui.base.activity.BaseActivity
import kr.co.lantadex.util.PermissionUtils
import kr.co.lantadex.util.decoration.Toasts
import kr.co.lantadex.util.intent.ActivityStarter
import kr.co.lantadex.util.media.FileUtil
import kr.co.lantadex.util.scheduler.SchedulerProvider
import kr.co.lantadex.util.web.WebControlResolver
import kr.co.lantadex.util.web.WebControlResolver.WebControl
import kr.co.lantadex.util.web.WebViewFileChooser
import kr.co.lantadex.util.web.WebViewUrlClient
import rx.Observable

/**
 * 외부 URL을 로드하는 WebView
 */
class NativeWebViewActivity : BaseActivity() {

    /**
     * Inflated at the start of onCreate; both nested clients reach the views through the activity,
     * so they rely on this being set first.
     */
    lateinit var binding: NativeWebViewBinding

    /**
     * Title given by an AppBar bar type; while it stays null, ChromeClient shows each page's own
     * title instead.
     */
    var appBarTitle: String? = null

    private var tempFile: File? = null

    /**
     * Every temporary copy made during this activity's lifetime, so that all of them are deleted
     * in onDestroy.
     */
    private val tempFiles = mutableListOf<File>()

    @Inject
    lateinit var scheduler: SchedulerProvider

    /**
     * Holds the WebView's pending file-path callback from onShowFileChooser until the picker
     * result arrives.
     */
    val fileChooser = WebViewFileChooser()
    /**
     * Registered in a field initializer so the launcher exists before the activity starts; every
     * picker result is routed to handleFileChooserResult.
     */
    private val filePickerLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            handleFileChooserResult(result.resultCode, result.data)
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = NativeWebViewBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Without an Argument there is nothing to load, so the screen closes.
        val arument = intent.getParcelableExtra<Argument>("argument_key")
        if (arument != null) {
            loadArgument(arument)
        } else {
            finish()
        }
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // A new intent reconfigures the WebView and replaces the page with its Argument; if the
        // Argument is missing, the current page stays and a toast is shown.
        val arument = intent?.getParcelableExtra<Argument>("argument_key")
        if (arument != null) {
            loadArgument(arument)
        } else {
            Toasts.showShort(this@NativeWebViewActivity, R.string.webview_invalid_url)
        }
    }

    override fun onDestroy() {
        // Removes the temporary copies made for file uploads.
        tempFile?.delete()
        tempFiles.forEach { it.delete() }
        super.onDestroy()
    }


    /**
     * The clients are installed before the URL is loaded, so the first navigation already passes
     * through WebClient and ChromeClient.
     */
    private fun loadArgument(argument: Argument) {
        configureWebView(argument)
        applyBarType(argument.barType)
        initState()
        argument.entryLogData?.let { logEvent(it) }
    }

    override fun onBackPressed() {
        // Back steps through the WebView history first and only leaves the activity when there is
        // no earlier page.
        if (binding.webView.canGoBack()) {
            binding.webView.goBack()
        } else {
            super.onBackPressed()
        }
    }

    /**
     * These buttons only matter for BarType.BottomNavigation, the only bar type that shows this
     * bar; the share button opens the share chooser through setupToolbar.
     */
    private fun initState() {
        with(binding.bottomNavigation) {
            btnClose.setOnClickListener {
                finish()
            }
            btnBack.setOnClickListener {
                binding.webView.goBack()
            }
            btnForward.setOnClickListener {
                binding.webView.goForward()
            }
            btnRefresh.setOnClickListener {
                binding.webView.reload()
            }
            btnShare.setOnClickListener {
                setupToolbar()
            }
        }
    }

    private fun setupViews() {
        // Called from WebClient.doUpdateVisitedHistory, so the back and forward buttons follow the
        // history after every navigation.
        binding.bottomNavigation.btnBack.isEnabled = binding.webView.canGoBack()
        binding.bottomNavigation.btnForward.isEnabled = binding.webView.canGoForward()
    }

    private fun configureWebView(argument: Argument) {
        WebViewHelper.initialize(
            webView = binding.webView,
            webViewClient = WebClient(this@NativeWebViewActivity)
        )
        binding.webView.webChromeClient = createChromeClient(argument.barType)

        // The Authorization header is sent only when the argument allows it and RememberUrls
        // accepts the URL, and it goes only with this loadUrl call.
        if (argument.canSendToken && RememberUrls.isTrustedUrl(argument.url)) {
            val headers = mapOf("Authorization" to "Token token=${SessionPreferences.ACCESS_TOKEN()}")
            binding.webView.loadUrl(argument.url, headers)
        } else {
            binding.webView.loadUrl(argument.url)
        }
    }

    private fun createChromeClient(barType: BarType): ChromeClient {
        return ChromeClient(barType = barType, activity = this@NativeWebViewActivity)
    }

    /**
     * Opens a separate instance rather than navigating here, mapping the control's secure flag to
     * canSendToken.
     */
    private fun goToNativeWebViewActivity(openWebControl: WebControl.OpenWebControl) {
        ActivityStarter.startActivity(
            this@NativeWebViewActivity,
            NativeWebViewActivity.toIntent(
                context = this@NativeWebViewActivity,
                url = openWebControl.url,
                canSendToken = openWebControl.secure,
                barType = openWebControl.barType
            )
        )
    }

    /**
     * Shows the app bar or the bottom bar, or neither for None. For AppBar, the title is stored in
     * appBarTitle so page titles do not replace it, and the navigation icon uses the same back
     * handling as the system back key.
     */
    private fun applyBarType(barType: BarType) {
        when (barType) {
            is BarType.None -> {
                binding.bottomNavigation.root.visibility = View.GONE
                binding.appBar.visibility = View.GONE
            }

            is BarType.AppBar -> {
                binding.bottomNavigation.root.visibility = View.GONE
                binding.appBar.visibility = View.VISIBLE
                appBarTitle = barType.title

                binding.appBar
                    .showBorder()
                    .navigationIcon(iconRes = R.drawable.icon_arrow_left_m)
                    .title(barType.title)
                    .onNavigate {
                        onBackPressed()
                    }
            }

            is BarType.BottomNavigation -> {
                binding.bottomNavigation.root.visibility = View.VISIBLE
                binding.appBar.visibility = View.GONE
            }
        }
    }

    /**
     * Adds a share icon that shares the current URL and logs shareLogData when it is present;
     * ChromeClient clears the menu before calling this, so the icon is not added twice.
     */
    private fun appendShareMenu(shareLogData: LogData?) {
        AppCompatResources.getDrawable(appContext, R.drawable.icon_share_m)?.let { icon ->
            binding.appBar.appendMenu(
                ActionMenuItem(
                    icon = icon,
                    iconColorInt = ContextCompat.getColor(appContext, R.color.contents000),
                    onClick = {
                        setupToolbar()
                        shareLogData?.let { logEvent(it) }
                    }
                )
            )
        }
    }

    /**
     * Shares the WebView's current URL as plain text through the system chooser.
     */
    private fun setupToolbar() {
        ShareCompat.IntentBuilder.from(this@NativeWebViewActivity)
            .setType("text/plain")
            .setChooserTitle(getString(R.string.word_share))
            .setText(binding.webView.url)
            .startChooser()
    }

    /**
     * Builds an analytics event from category, action and label, attaches the bundle contents as
     * its payload and sends it.
     */
    private fun logEvent(data: LogData) {
        val logData = LoggerData(
            data.logCategory,
            data.logAction,
            data.logLabel
        )
        logData.data.addPayload(toPayload(data.rawPayload))
        LogHelper.AnalyticsLogger.log(logData)
    }

    /**
     * Copies every bundle key and value into the payload unchanged; an empty bundle gives an empty
     * payload.
     */
    private fun toPayload(bundle: Bundle) = Payload {
        bundle.keySet().onEach { key ->
            it[key] = bundle[key]
        }
    }

    private fun handleFileChooserResult(resultCode: Int, intent: Intent?) {
        val uri = intent?.data
        // A successful result with a data URI is delivered to the page; any other result,
        // including a cancel, clears the pending callback and upload state.
        if (resultCode == Activity.RESULT_OK &&
            intent != null &&
            uri != null
        ) {
            // If no callback is pending, there is no page waiting for the file, so the result is
            // dropped.
            if (!fileChooser.hasFilePathCallback()) return
            if (isGoogleDriveUri(uri)) {
                // The copy runs on the io scheduler and the result is handled on the ui scheduler,
                // where the WebView callback is invoked; the subscription is added to the
                // activity's subscription.
                Observable.fromCallable {
                    saveUriToTempFile(uri)
                }
                    .subscribeOn(scheduler.io())
                    .observeOn(scheduler.ui())
                    .subscribe(
                        { file ->
                            if (file != null) {
                                // Kept so onDestroy can delete the copy. Every copy is also
                                // recorded in tempFiles.
                                tempFile = file
                                tempFiles.add(file)
                                // The page receives a file URI to the local copy in place of the
                                // original content URI.
                                fileChooser.onReceiveValue(
                                    WebChromeClient.FileChooserParams.parseResult(
                                        resultCode,
                                        Intent().apply {
                                            data = Uri.fromFile(tempFile)
                                        }
                                    )
                                )
                            } else {
                                fileChooser.resetFilePathCallback()
                                fileChooser.resetUploadFile()
                            }
                        },
                        this@NativeWebViewActivity::handleError
                    )
                    .add(subscription)
            } else {
                // URIs from other providers go to the page unchanged.
                fileChooser.onReceiveValue(
                    WebChromeClient.FileChooserParams.parseResult(resultCode, intent)
                )
            }
        } else {
            fileChooser.resetFilePathCallback()
            fileChooser.resetUploadFile()
        }
    }

    /**
     * Only URIs from these two authorities are copied locally before upload.
     */
    private fun isGoogleDriveUri(uri: Uri): Boolean {
        return uri.authority == "com.google.android.apps.docs.storage" ||
                uri.authority == "com.google.android.apps.docs.storage.legacy"
    }

    private fun saveUriToTempFile(uri: Uri): File? {
        val fileName = DocumentFile.fromSingleUri(appContext, uri)?.name
        // Without a display name no file is created and null is returned, so the success handler
        // resets the chooser.
        fileName ?: return null
        // The copy is created under FileUtil.INTERNAL_TEMP_PATH with the document's display name.
        val temp = FileUtil.createFile(File(FileUtil.INTERNAL_TEMP_PATH), fileName, null)
        appContext.contentResolver.openInputStream(uri)?.use { inputStream ->
            FileOutputStream(temp).use { outputStream ->
                // available() may report 0, so the buffer keeps a minimum size
                val buffer = ByteArray(
                    inputStream.available().coerceAtMost(1048576).coerceAtLeast(DEFAULT_BUFFER_SIZE)
                )
                // Buffer size example: an available() of 0 gives DEFAULT_BUFFER_SIZE (8192 bytes),
                // and 5,000,000 gives 1,048,576; the loop still copies until read returns -1.
                var read: Int
                while (inputStream.read(buffer).also { read = it } != -1) {
                    outputStream.write(buffer, 0, read)
                }
            }
        } ?: return null
        // Null is returned instead if the resolver opens no input stream.
        return temp
    }

    /**
     * Parcelable so it can travel inside Argument. For AppBar, shareUrl is the page on which the
     * share icon appears, and shareLogData is logged when that icon is tapped.
     */
    sealed class BarType : Parcelable {
        @Parcelize
        data class AppBar(
            val title: String? = null,
            val shareUrl: String? = null,
            val shareLogData: LogData? = null,
        ) : BarType()

        @Parcelize
        object BottomNavigation : BarType()

        @Parcelize
        object None : BarType()
    }

    /**
     * Analytics fields for an event; rawPayload defaults to an empty bundle, which adds no payload
     * entries.
     */
    @Parcelize
    data class LogData(
        val logCategory: String?,
        val logAction: String?,
        val logLabel: String?,
        val rawPayload: Bundle = bundleOf()
    ) : Parcelable

    /**
     * Keeps a direct reference to the activity to update its bars, progress and file chooser.
     */
    class ChromeClient(
        private val barType: BarType,
        private val activity: NativeWebViewActivity,
    ) : WebChromeClient() {
        override fun onReceivedTitle(view: WebView?, title: String?) {
            super.onReceivedTitle(view, title)

            // Titles and menu changes apply only to the app bar layout.
            if (barType !is BarType.AppBar) return

            if (activity.appBarTitle == null) {
                activity.binding.appBar.title(title)
            }
            // The menu is cleared on every title. The share icon is added back only when the
            // current URL equals shareUrl exactly, so a URL that differs only by a query string or
            // a trailing slash shows no icon.
            barType.shareUrl?.let { shareUrl ->
                if (shareUrl == view?.url) {
                    activity.binding.appBar.clear()
                    activity.appendShareMenu(barType.shareLogData)
                } else {
                    activity.binding.appBar.clear()
                }
            } ?: activity.binding.appBar.clear()
        }

        override fun onProgressChanged(view: WebView?, newProgress: Int) {
            super.onProgressChanged(view, newProgress)
            // The progress bar stays visible for any value below 100 and hides at 100.
            activity.binding.progressBar.isVisible = newProgress < 100
        }

        override fun onCreateWindow(
            view: WebView,
            isDialog: Boolean,
            isUserGesture: Boolean,
            resultMsg: Message
        ): Boolean {
            // The popup WebView is never added to the layout. Its first URL request is loaded into
            // the original view, and returning true stops the popup itself from loading it, so
            // windows the page opens replace the current page.
            val newWebView = WebView(view.context)
            newWebView.webViewClient = object : WebViewClient() {
                override fun shouldOverrideUrlLoading(popup: WebView?, popupUrl: String?): Boolean {
                    popupUrl?.let { view.loadUrl(it) }
                    return true
                }
            }
            (resultMsg.obj as WebView.WebViewTransport).webView = newWebView
            resultMsg.sendToTarget()
            return true
        }

        override fun onShowFileChooser(
            webView: WebView?,
            filePathCallback: ValueCallback<Array<Uri>>?,
            fileChooserParams: FileChooserParams?,
        ): Boolean {
            // Any earlier callback is cleared before the new one is stored, so only the latest
            // request receives a result.
            activity.fileChooser.resetFilePathCallback()
            activity.fileChooser.filePathCallback = filePathCallback as ValueCallback<Array<Uri?>>?

            PermissionUtils.requestPermissions(
                activity.permissionHelper,
                activity.viewContract,
                { granted ->
                    if (granted) {
                        // Opens the system document picker for any openable type.
                        val intent = Intent(Intent.ACTION_OPEN_DOCUMENT).apply {
                            addCategory(Intent.CATEGORY_OPENABLE)
                            type = "*/*"
                        }
                        activity.filePickerLauncher.launch(intent)
                    } else {
                        // With the permission denied, the pending callback is cleared and no
                        // picker opens.
                        activity.fileChooser.resetFilePathCallback()
                    }
                },
                Manifest.permission.READ_EXTERNAL_STORAGE
            )
            // Returning true tells the WebView that this client takes over the callback.
            return true
        }
    }

    /**
     * Travels under "argument_key", the key read back in onCreate and onNewIntent.
     */
    @Parcelize
    data class Argument(
        val url: String,
        val canSendToken: Boolean,
        val barType: BarType,
        val entryLogData: LogData?,
    ) : Parcelable

    class WebClient(private val activity: NativeWebViewActivity) :
        WebViewUrlClient(activity) {
        private val webControlResolver = WebControlResolver()

        override fun onReceivedError(
            view: WebView?,
            request: WebResourceRequest?,
            error: WebResourceError?
        ) {
            super.onReceivedError(view, request, error)
            // The error code and description accessors need API 23, so below that no error is
            // recorded.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                CrashReporter.recordException(
                    WebViewReceivedErrorException("Error ${error?.errorCode}:${error?.description}")
                )
            }
        }

        override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
            // A null URL is resolved as an empty string.
            return when (val webControl = webControlResolver.getWebControl(url = url.orEmpty())) {
                WebControl.IgnoredWebControl -> {
                    // URLs with no special meaning get the default handling of WebViewUrlClient.
                    super.shouldOverrideUrlLoading(view, url)
                }

                WebControl.CloseWebControl -> {
                    // Returning true stops the WebView from loading the control URL while the
                    // screen closes.
                    activity.finish()
                    true
                }

                is WebControl.OpenWebControl -> {
                    // The control URL opens in a new instance, and this WebView does not load it.
                    activity.goToNativeWebViewActivity(webControl)
                    true
                }
            }

        }

        override fun doUpdateVisitedHistory(view: WebView?, url: String?, isReload: Boolean) {
            super.doUpdateVisitedHistory(view, url, isReload)
            // Refreshes the back and forward buttons for the new history.
            activity.setupViews()
        }
    }

    /**
     * Carries the WebView error code and description to the crash reporter; it is only recorded,
     * not thrown.
     */
    class WebViewReceivedErrorException(message: String?) : RuntimeException(message)

    companion object {
        /**
         * Builds the launch intent. By default no token is sent, the bottom navigation bar is
         * shown and no entry event is logged.
         */
        fun toIntent(
            context: Context,
            url: String,
            canSendToken: Boolean = false,
            barType: BarType = BarType.BottomNavigation,
            data: LogData? = null,
        ) = Intent(context, NativeWebViewActivity::class.java)
            .putExtra(
                "argument_key",
                Argument(
                    url = url,
                    canSendToken = canSendToken,
                    barType = barType,
                    entryLogData = data
                )
            )
    }
}
