/*
 * Reads rmbrwebview links as commands for a web view screen: open a new page, close the current
 * one, or ignore the link. getWebControl checks the scheme first, then the host. For new-webview
 * it reads the url, bar, title and secure query parameters, and the two private helpers turn bar
 * into a BarType and secure into a flag. Callers branch on the sealed WebControl result.
 */
package kr.co.lantadex.util.web

import android.net.Uri
import kr.co.lantadex.common.constant.RememberUrls
import kr.co.lantadex.ui.common.NativeWebViewActivity

class WebControlResolver {
    fun getWebControl(url: String): WebControl {
        val urlUri = Uri.parse(url) ?: return WebControl.IgnoredWebControl
        if (urlUri.scheme != "rmbrwebview") {
            return WebControl.IgnoredWebControl
        }
        return when (urlUri.host) {
            "new-webview" -> {
                // A new-webview link with no url parameter is ignored instead of opened.
                val urlParam = urlUri.getQueryParameter("url")
                    ?: return WebControl.IgnoredWebControl
                WebControl.OpenWebControl(
                    url = urlParam,
                    barType = toBarType(urlUri.getQueryParameter("bar"), urlUri.getQueryParameter("title")),
                    secure = isTrustedSecure(url = urlParam, secure = urlUri.getQueryParameter("secure"))
                )
            }
            "close-webview" -> WebControl.CloseWebControl
            else -> WebControl.IgnoredWebControl
        }
    }

    private fun isTrustedSecure(url: String, secure: String?): Boolean {
        // The flag is true only when the parameter is exactly "true" and RememberUrls.isTrustedUrl
        // accepts the target url; "TRUE", "1" or a missing value all give false.
        return if (secure == "true") {
            RememberUrls.isTrustedUrl(url)
        } else {
            false
        }
    }

    private fun toBarType(bar: String?, title: String?): NativeWebViewActivity.BarType {
        // For example, bar=navibar&title=Help gives AppBar("Help"). A missing or unknown bar gives
        // None, and title is used only with navibar.
        return when (bar) {
            "toolbar" -> NativeWebViewActivity.BarType.BottomNavigation
            "navibar" -> NativeWebViewActivity.BarType.AppBar(title)
            else -> NativeWebViewActivity.BarType.None
        }
    }

    sealed class WebControl {
        object CloseWebControl : WebControl()
        class OpenWebControl(
            val url: String,
            val barType: NativeWebViewActivity.BarType,
            val secure: Boolean
        ) : WebControl()

        object IgnoredWebControl : WebControl()
    }
}
