/*
 * Intercepts WebView navigations and reacts only to one exact completion URL by running
 * onCompleted and returning true so the WebView skips loading it; any other, null or empty URL
 * loads normally.
 */
package kr.co.lantadex.ui.teams.team.instrument

import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient

class CompletionWebViewClient(
    private val onCompleted: () -> Unit,
) : WebViewClient() {
    /**
     * Both overloads route through handleUrl, so either platform callback gives the same result.
     */
    override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
        return handleUrl(url)
    }

    override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
        return handleUrl(request?.url?.toString())
    }

    private fun handleUrl(url: String?): Boolean {
        return when {
            url.isNullOrEmpty() -> false
            url == "rmbr://teams/instrument/registration/complete" -> {
                onCompleted()
                true
            }
            else -> false
        }
    }
}
