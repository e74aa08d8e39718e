/*
 * Turns webview deep links into a web view intent. The url query is decoded until java.net.URL
 * accepts it, the first path segment chooses normal or secure mode, and the toolbar query sets the
 * bar type.
 */
package kr.co.lantadex.util.deeplink

import android.content.Context
import android.content.Intent
import android.net.Uri
import kr.co.lantadex.ui.common.NativeWebViewActivity
import kr.co.lantadex.util.web.WebViewNavigator.getWebViewIntent
import java.io.UnsupportedEncodingException
import java.net.MalformedURLException
import java.net.URL
import java.net.URLDecoder

class WebViewDeepLink : DeepLink {

    override val host: DeepLinkHost = DeepLinkHost.WEBVIEW

    override val isLoginRequired: Boolean = true

    override fun toIntent(context: Context, uri: Uri): Intent? {
        var url = uri.getQueryParameter("url") ?: return null
        // Any value other than the exact string false, including a missing one, keeps the bottom
        // navigation bar.
        val isToolbar = when (uri.getQueryParameter("toolbar")) {
            "false" -> NativeWebViewActivity.BarType.None
            else -> NativeWebViewActivity.BarType.BottomNavigation
        }

        url.let {
            while (!isValidUrl(url)) {
                try {
                    val decoded = URLDecoder.decode(url, "UTF-8") // URL 디코딩
                    // 디코딩해도 바뀌지 않으면 유효한 URL 이 될 수 없다
                    if (decoded == url) return null
                    url = decoded
                } catch (e: UnsupportedEncodingException) {
                    e.printStackTrace()
                } catch (e: IllegalArgumentException) {
                    return null
                }
            }
        }

        return when (uri.pathSegments.getOrNull(0)) {
            "normal" -> getWebViewIntent(context, url, false, isToolbar)
            "secure" -> getWebViewIntent(context, url, true, isToolbar)
            else -> null
        }
    }

    private fun isValidUrl(url: String): Boolean {
        try {
            URL(url) // 유효한 URL인지 확인
            return true
        } catch (e: MalformedURLException) {
            return false
        }
    }
}
