/*
 * Configures a WebView's settings, cookies and clients in one call, and loads an HTML fragment
 * with app padding. The overloads chain toward the three-argument form: the no-argument form uses
 * WebViewUrlClient, and the one-argument form adds a fixed agent suffix. WebViewHelper exposes the
 * same calls statically.
 */
package kr.co.lantadex.common.network

import android.view.View
import android.webkit.CookieManager
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import kr.co.lantadex.R
import kr.co.lantadex.util.decoration.ViewUtils
import kr.co.lantadex.util.web.FileChooserChromeClient
import kr.co.lantadex.util.web.WebViewUrlClient

fun WebView.initialize() = initialize(WebViewUrlClient(context))

fun WebView.initialize(
    webViewClient: WebViewClient
) = initialize(webViewClient, "rememberapp/3.0.2/android webview")

fun WebView.initialize(
    webViewClient: WebViewClient,
    rememberAgentString: String
) = settings.run {
    javaScriptEnabled = true
    defaultTextEncodingName = "UTF-8"
    useWideViewPort = true
    loadWithOverviewMode = true
    // Pages may request new windows. Handling those requests is left to the chrome client set
    // below.
    setSupportMultipleWindows(true)
    setSupportZoom(false)
    builtInZoomControls = false
    loadsImagesAutomatically = true
    blockNetworkImage = false
    // Compatibility mode lets a secure page load some insecure content instead of blocking all of
    // it.
    mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
    domStorageEnabled = true
    // Third-party cookies are allowed for this WebView only.
    CookieManager.getInstance().setAcceptThirdPartyCookies(this@initialize, true)
    // The suffix is appended to the existing agent string, so the WebView's default identification
    // stays at its front.
    userAgentString = "$userAgentString $rememberAgentString"

    this@initialize.run {
        isHorizontalScrollBarEnabled = false
        isVerticalScrollBarEnabled = false
        // Hardware layer rendering is set on the view itself, as are the clients.
        setLayerType(View.LAYER_TYPE_HARDWARE, null)
        this.webViewClient = webViewClient
        webChromeClient = FileChooserChromeClient()
    }
}

fun WebView.loadHtmlContent(html: String?) {
    // A null html leaves whatever the WebView currently shows.
    if(html == null) return
    // The fragment is wrapped in a body with zero margin and padding taken from default_margin.
    // With no base URL, relative links in the fragment have nothing to resolve against.
    loadDataWithBaseURL(
        null,
        "<body style=\"margin:0;padding:${ViewUtils.getRawDP(R.dimen.default_margin)}\">$html</body>",
        "text/html",
        "UTF-8",
        ""
    )
}

// Lets callers write WebViewHelper.f(webView, ...).
object WebViewHelper {
    @JvmStatic
    fun initialize(webView: WebView) = webView.initialize()

    @JvmStatic
    fun initialize(webView: WebView, webViewClient: WebViewClient) = webView.initialize(webViewClient)

    @JvmStatic
    fun initialize(webView: WebView, webViewClient: WebViewClient, rememberAgentString: String) =
        webView.initialize(webViewClient, rememberAgentString)

    @JvmStatic
    fun loadHtmlContent(webView: WebView, html: String?) = webView.loadHtmlContent(html)
}
