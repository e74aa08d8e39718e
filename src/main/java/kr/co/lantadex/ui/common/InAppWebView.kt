/*
 * A custom view that inflates a web view layout and passes it to WebViewHelper with an
 * InAppWebViewClient, so link clicks leave the page and go to ActivityStarter. The host can watch
 * each intercepted Uri through preDeepLinkAction and can drive Back through canGoBack and
 * performOnBack.
 */
package kr.co.lantadex.ui.common

import android.content.Context
import android.net.Uri
import android.util.AttributeSet
import android.view.LayoutInflater

import kr.co.lantadex.binding.WebViewBinding
import kr.co.lantadex.common.network.WebViewHelper
import kr.co.lantadex.ui.base.view.BaseView

class InAppWebView : BaseView {

    /**
     * Property initializers run before the constructor body, so the binding already exists when
     * setUpWebView uses it.
     */
    private val binding: WebViewBinding = WebViewBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * It is read at click time through the lambda, so setting it after construction still takes
     * effect.
     */
    var preDeepLinkAction: ((Uri) -> Unit)? = null

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        setUpWebView()
    }

    fun loadUrl(url: String) {
        binding.webview.loadUrl(url)
    }

    fun canGoBack(): Boolean {
        return binding.webview?.canGoBack() == true
    }

    fun performOnBack() {
        if (binding.webview.canGoBack()) {
            binding.webview.goBack()
        }
    }

    fun isScrollOnTop(): Boolean {
        // True only when the scroll offset is exactly 0.
        return binding.webview.scrollY == 0
    }

    private fun setUpWebView() {
        WebViewHelper.initialize(binding.webview, InAppWebViewClient(context) { preDeepLinkAction?.invoke(it) })
    }
}
