/*
 * Checks url strings in two ways: one test for the internalrmbr scheme, and one that maps a
 * webview/share link to a plain-text share intent.
 */
package kr.co.lantadex.util.web

import android.content.Intent
import android.net.Uri

class UrlSchemeHelper {
    fun isInternalScheme(url: String): Boolean {
        // The match is exact, so a scheme written as INTERNALRMBR does not count.
        return Uri.parse(url)?.scheme == "internalrmbr"
    }

    fun getCustomSchemeIntent(url: String): Intent? {
        val uri = Uri.parse(url)
        val host = uri.host
        val path = uri.path
        if (host == null || path == null) {
            return null
        }
        if (host == "webview" && path == "/share") {
            val text = uri.getQueryParameter("text")
            if (text.isNullOrEmpty()) {
                return null
            }

            return Intent(Intent.ACTION_SEND).apply {
                type = "text/plain"
                putExtra(Intent.EXTRA_TEXT, text)
            }
        }

        return null
    }
}
