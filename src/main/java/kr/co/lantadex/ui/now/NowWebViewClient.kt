/*
 * Decides where each link tapped inside a Now web view should open. Both shouldOverrideUrlLoading
 * overloads feed handleUrl. It returns true once it has launched something itself, and false to
 * let the web view load the URL. Web and javascript URLs go to the branch screen, to an in-app
 * post-detail activity for trusted hosts, or to a custom tab. Internal schemes go through a
 * chooser, and any other URL is handed to a URI intent helper.
 */
package kr.co.lantadex.ui.now

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.browser.customtabs.CustomTabsIntent
import kr.co.lantadex.common.config.AppConfigRegistry
import kr.co.lantadex.common.constant.RememberUrls
import kr.co.lantadex.ui.common.BranchHandlingActivity
import kr.co.lantadex.util.ActivityStarter as UriIntentHelper
import kr.co.lantadex.util.url.UrlUtils
import kr.co.lantadex.util.intent.ActivityStarter
import kr.co.lantadex.util.web.UrlSchemeHelper

class NowWebViewClient() : WebViewClient() {
    private fun handleUrl(view: WebView?, url: String?): Boolean {
        // A null or empty URL, or a missing view or context, returns false and leaves loading to
        // the web view.
        if (url.isNullOrEmpty()) return false

        val context = view?.context ?: return false

        if (UrlUtils.isHttpUrl(url) || UrlUtils.isJavascriptUrl(url)) {
            // The branch prefix is checked before trust, so a branch link opens
            // BranchHandlingActivity even when its host is trusted.
            if (url.startsWith(AppConfigRegistry.app().branchUrl)) {
                context.openBranchActivity(url)
                return true
            }
            // Trusted pages open in-app, others in a custom tab
            val intent = when {
                RememberUrls.isTrustedUrl(url) -> NowPostDetailWebViewActivity.newIntent(context, url)
                else -> CustomTabsIntent.Builder()
                    .setShowTitle(true)
                    .build().intent.apply { data = Uri.parse(url) }
            }
            ActivityStarter.startActivity(context, intent)
            return true
        }

        if (UrlSchemeHelper().isInternalScheme(url)) {
            // If the scheme yields no intent, false lets the web view try the URL itself.
            val intent = UrlSchemeHelper().getCustomSchemeIntent(url) ?: return false
            ActivityStarter.startActivity(context, Intent.createChooser(intent, ""))
            return true
        }

        // Every remaining URL ends up here, and the method reports it as handled.
        UriIntentHelper.startUriActivity(context,  UriIntentHelper.getIntent(context,  Uri.parse(url)), true)
        return true
    }

    override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean =
        handleUrl(view, request?.url.toString())

    override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
        return handleUrl(view, url)
    }

    private fun Context.openBranchActivity(url: String) {
        ActivityStarter.startActivity(this, Intent(this, BranchHandlingActivity::class.java).apply {
            // The branch URL and a flag asking for a new session are passed as extras.
            putExtra("branch", url)
            putExtra("branch_force_new_session", true)
        })
    }
}
