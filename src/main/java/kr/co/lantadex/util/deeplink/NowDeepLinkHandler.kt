/*
 * Turns a deep link on this host into an Intent for the main screen's NOW tab or for a post detail
 * web view. It returns null whenever the link cannot be handled. The first path segment picks the
 * target.
 */
package kr.co.lantadex.util.deeplink

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Parcelable
import java.net.URLDecoder
import kr.co.lantadex.ui.main.MainActivity
import kr.co.lantadex.ui.main.MainTab
import kr.co.lantadex.ui.now.NowPostDetailWebViewActivity
import kr.co.lantadex.util.intent.IntentArgument
import kr.co.lantadex.util.intent.MainTabArgument

class NowDeepLinkHandler : DeepLink {
    override val host: DeepLinkHost = DeepLinkHost.REMEMBERNOW
    override val isLoginRequired: Boolean = true

    override fun toIntent(context: Context, uri: Uri): Intent? {
        // Both targets need entry, so a link without it is dropped even on the post path.
        val entry = uri.getQueryParameter("entry") ?: return null
        val path = uri.pathSegments
        return when (path.getOrNull(0)) {
            "home" ->
                Intent(context, MainActivity::class.java)
                        .putExtra("TAB_KEY", MainTab.NOW.name)
                        .putExtra("NOW_ENTRY_KEY", entry)
                        .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            "post" -> {
                val dUrl = uri.getQueryParameter("url") ?: return null
                try {
                    // The url value is decoded again as UTF-8; a malformed escape throws, and the
                    // catch turns that into a null result rather than a crash.
                    val url = URLDecoder.decode(dUrl, "UTF-8")
                    val intent = NowPostDetailWebViewActivity.newIntent(context, url)
                    val argument: IntentArgument = MainTabArgument(MainTab.NOW)
                    // putExtra returns the same Intent, so that Intent becomes the value of the
                    // try block.
                    intent.putExtra(argument.key, argument as Parcelable)
                } catch (e: Exception) {
                    null
                }
            }
            else -> null
        }
    }
}
