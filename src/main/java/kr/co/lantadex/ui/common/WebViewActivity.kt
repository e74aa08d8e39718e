/*
 * Shows one web page configured by a WebViewArgument from the intent. onCreate sets the toolbar,
 * loads the URL (with an Authorization header only when allowed) and logs an analytics event.
 * TitleWebChromeClient then puts page titles into the app bar. File chooser requests from the page
 * go through WebViewFileChooser and come back through onActivityResult into
 * handleFileChooserResult.
 */
package kr.co.lantadex.ui.common

import android.content.Intent
import android.os.Bundle
import android.webkit.WebChromeClient
import android.webkit.WebView

import kr.co.lantadex.R
import kr.co.lantadex.binding.WebviewBinding
import kr.co.lantadex.common.network.WebViewHelper
import kr.co.lantadex.data.helper.logging.AnalyticsLogger
import kr.co.lantadex.data.preferences.SessionPreferences
import kr.co.lantadex.ui.base.activity.BaseActivity
import kr.co.lantadex.util.web.FileChooserChromeClient
import kr.co.lantadex.util.web.WebViewFileChooser

class WebViewActivity : BaseActivity() {

    lateinit var binding: WebviewBinding
    lateinit var argument: WebViewArgument
    private val fileChooser = WebViewFileChooser()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = WebviewBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initState()
        // finish in initState does not stop onCreate, so this guard keeps the code below from
        // reading the uninitialized lateinit argument.
        if (!::argument.isInitialized) return
        setupToolbar()
        setupWebView()
        argument.let {
            val category = it.logCategory
            val action = it.logAction
            // The event needs both category and action; the label may be null, and setLogData with
            // a null action logs nothing.
            if (category != null && action != null) {
                AnalyticsLogger.log(category, action, argument.logLabel)
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Result of the web page's file chooser
        if (requestCode == 10018) {
            handleFileChooserResult(resultCode, data)
        }
    }

    override fun onBackPressed() {
        // Back steps through the page history first and closes the screen only when no history is
        // left.
        if (binding.webview.canGoBack()) {
            binding.webview.goBack()
        } else {
            super.onBackPressed()
        }
    }

    private fun initState() {
        intent.getParcelableExtra<WebViewArgument>("WEB_VIEW_ARGUMENT_KEY")?.let {
            argument = it
        } ?: run {
            finish()
        }
    }

    private fun setupToolbar() {
        // The border is shown only when the title is visible.
        if (!argument.hideTitle) {
            binding.appBar.showBorder()
        }
        val backIconId = if (argument.isBackIcon) {
            R.drawable.icon_arrow_left_m
        } else {
            R.drawable.icon_close_m
        }
        binding.appBar.navigationIcon(backIconId).onNavigate { finish() }
    }

    private fun setupWebView() {
        WebViewHelper.initialize(binding.webview)
        binding.webview.webChromeClient = TitleWebChromeClient(fileChooser)
        // The header is attached only when canSendToken is set and isTrustedUrl returns true, and
        // it applies to this initial request only.
        if (argument.canSendToken && argument.isTrustedUrl()) {
            mapOf(
                "Authorization" to "Token token=${SessionPreferences.ACCESS_TOKEN()}",
            ).let {
                binding.webview.loadUrl(argument.url, it)
            }
        } else {
            binding.webview.loadUrl(argument.url)
        }
    }

    private fun handleFileChooserResult(resultCode: Int, data: Intent?) {
        // On cancel, both the pending callback and the upload file are reset.
        if (resultCode != RESULT_OK) {
            fileChooser.resetFilePathCallback()
            fileChooser.resetUploadFile()
        } else {
            if (!fileChooser.hasFilePathCallback()) return
            // When the result has no data Uri, fileChooser.photoUri is used instead, so
            // parseResult passes that Uri back to the page.
            val result = data ?: Intent()
            if (result.data == null) {
                result.data = fileChooser.photoUri
            }
            fileChooser.onReceiveValue(WebChromeClient.FileChooserParams.parseResult(resultCode, result))
        }
    }

    inner class TitleWebChromeClient(fileChooser: WebViewFileChooser) : FileChooserChromeClient(this@WebViewActivity, fileChooser) {

        override fun onReceivedTitle(view: WebView?, title: String?) {
            super.onReceivedTitle(view, title)
            // A non-blank argument title wins over the page title. With an empty argument title
            // and a null page title, tempTitle is "" and nothing is set.
            val tempTitle = argument.title.ifBlank { title ?: "" }
            if (!argument.hideTitle && tempTitle.isNotEmpty()) {
                binding.appBar.title(tempTitle)
                // The current URL is shown as a subtitle only for non-HTML pages whose URL fails
                // isTrustedUrl.
                if (!argument.isHtml && !argument.isTrustedUrl()) {
                    binding.appBar.subTitle(view?.url ?: "")
                }
            }
        }
    }
}
