/*
 * Keeps link navigation out of the WebView: each URL that is non-empty and not javascript is
 * reported to urlListener, then opened through ActivityStarter.startUriActivity.
 */
package kr.co.lantadex.ui.common

import android.content.Context
import android.net.Uri
import android.webkit.WebView
import android.webkit.WebViewClient

import kr.co.lantadex.util.ActivityStarter
import kr.co.lantadex.util.url.UrlUtils

class InAppWebViewClient(
    private val context: Context,
    private val urlListener: ((Uri) -> Unit)? = null,
) : WebViewClient() {

    override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
        // Returning false lets the WebView handle empty and javascript URLs itself.
        if (url.isNullOrEmpty() || UrlUtils.isJavascriptUrl(url)) return false

        val uri = Uri.parse(url)
        urlListener?.invoke(uri)
        ActivityStarter.startUriActivity(context, uri)
        return true
    }
}
