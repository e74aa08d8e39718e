/*
 * A Now web fragment that hides the app bar and shows a bottom bar with close, back, forward,
 * refresh and share buttons. The bar is wired in initFields before the superclass's onViewCreated
 * runs. loadWebView installs a page client that refreshes the back and forward enabled states
 * after each page finishes. It also installs the file-chooser chrome client, then loads the URL
 * with the given headers. Back handling follows the web view's history, and toolbar setup is left
 * empty because the app bar is hidden.
 */
package kr.co.lantadex.ui.now

import android.os.Bundle
import android.view.View
import android.webkit.WebView
import androidx.core.app.ShareCompat
import androidx.core.os.bundleOf
import androidx.core.view.isGone
import androidx.core.view.isVisible
import kr.co.lantadex.R
import kr.co.lantadex.common.network.WebViewHelper
import kr.co.lantadex.util.web.WebViewFileChooser

/**
 * Bottom Navigation View 있는 WebView용 Fragment Class
 */
class NowWithBottomNavigationFragment : NowFragment() {

    companion object {
        fun newInstance(channel: String, keyword: String?): NowWithBottomNavigationFragment =
            NowWithBottomNavigationFragment().apply {
                // The argument key and the Argument type come from NowFragment. The keyword may be
                // null.
                arguments = bundleOf("NOW_FRAGMENT_ARGUMENT_KEY" to NowFragment.Argument(channel, keyword))
            }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        initFields()
        super.onViewCreated(view, savedInstanceState)
    }

    override fun loadWebView(fileCallback: WebViewFileChooser, url: String, header: Map<String, String>) {
        WebViewHelper.initialize(binding.webview, object : NowFragment.NowWebViewClient(
          false)
        {
            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)

                // Refreshing after every finished page keeps the back and forward buttons in step
                // with the web view's history.
                updateNavigationButtons()
            }
        })
        binding.webview.webChromeClient = NowWithBottomNavigationChromeClient(fileCallback, activity()!!)

        binding.webview.loadUrl(url, header)
    }

    /**
     * Left empty because initFields hides the app bar.
     */
    override fun initToolbar() {}

    /**
     * Paired with onBack: back is handled here only while the web view has history to return to.
     */
    override fun hasBackAction(): Boolean = binding.webview.canGoBack()

    override fun onBack() {
        binding.webview.goBack()
    }

    private fun initFields() {
        binding.appBar.isGone = true

        binding.bottomNavigation.run {
            root.isVisible = true

            btnClose.setOnClickListener {
                onFinish()
            }

            btnBack.setOnClickListener {
                binding.webview.goBack()
            }

            btnForward.setOnClickListener {
                binding.webview.goForward()
            }

            btnRefresh.setOnClickListener {
                binding.webview.reload()
            }

            btnShare.setOnClickListener {
                // Shares the current page URL as plain text. activity()!! throws if the fragment
                // is detached.
                ShareCompat.IntentBuilder.from(activity()!!)
                    .setType("text/plain")
                    .setChooserTitle(getString(R.string.word_share))
                    .setText(binding.webview.url)
                    .startChooser()
            }
        }
    }

    private fun updateNavigationButtons() {
        // Page callbacks can arrive after the fragment's view is gone, so the update is skipped
        // then.
        if (view == null) return

        binding.bottomNavigation.run {
            btnBack.isEnabled = binding.webview.canGoBack()
            btnForward.isEnabled = binding.webview.canGoForward()
        }
    }
}
