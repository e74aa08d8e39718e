/*
 * Decides how a url is shown and starts it: in an in-app web view activity, in the branch link
 * handler, or in a Custom Tab. navigate goes through a WebViewArgument and buildIntent, while load
 * and getWebViewIntent take a url and flags and send accepted urls to NativeWebViewActivity. Both
 * paths check the branch url prefix from AppConfigRegistry before falling back to a Custom Tab,
 * and the Custom Tab url has its scheme lowercased first.
 */
package kr.co.lantadex.util.web

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.browser.customtabs.CustomTabsIntent
import java.util.Locale
import kr.co.lantadex.common.config.AppConfigRegistry
import kr.co.lantadex.common.constant.RememberUrls
import kr.co.lantadex.ui.common.BranchHandlingActivity
import kr.co.lantadex.ui.common.NativeWebViewActivity
import kr.co.lantadex.ui.common.WebViewActivity
import kr.co.lantadex.ui.common.WebViewArgument
import kr.co.lantadex.ui.common.WebViewNavigationActivity
import kr.co.lantadex.util.intent.ActivityStarter

object WebViewNavigator {
    @JvmStatic
    fun navigate(
        context: Context,
        url: String
    ) {
        // This url-only overload wraps the url in a default WebViewArgument and takes the
        // buildIntent path, not getWebViewIntent.
        navigate(
            context,
            WebViewArgument.Builder(url).build()
        )
    }

    @JvmStatic
    fun navigate(
        context: Context,
        argument: WebViewArgument
    ) {
        ActivityStarter.startActivity(context, buildIntent(context, argument))
    }

    @JvmStatic
    @JvmOverloads
    fun load(
        context: Context,
        url: String,
        secure: Boolean = false,
        logCategory: String? = null,
        logAction: String? = null,
        logLabel: String? = null
    ) {
        ActivityStarter.startActivity(context, getWebViewIntent(context, url, secure, logCategory = logCategory, logAction = logAction, logLabel = logLabel))
    }

    @JvmStatic
    @JvmOverloads
    fun getWebViewIntent(
        context: Context,
        url: String,
        secure: Boolean = false,
        barType: NativeWebViewActivity.BarType = NativeWebViewActivity.BarType.BottomNavigation,
        logCategory: String? = null,
        logAction: String? = null,
        logLabel: String? = null
    ) = when {
        // Order matters here. A url that RememberUrls.isTrustedUrl accepts goes to
        // NativeWebViewActivity even if it also starts with the branch url. Only the remaining
        // urls are checked against the branch prefix, and anything else opens in a Custom Tab with
        // its title shown.
        RememberUrls.isTrustedUrl(url) -> NativeWebViewActivity.toIntent(context, url, secure, barType, NativeWebViewActivity.LogData(logCategory, logAction, logLabel))
        url.startsWith(AppConfigRegistry.app().branchUrl) -> BranchHandlingActivity.getIntent(context, url, false)
        else -> buildCustomTabsIntent(false, url)
    }

    /**
     * FLAG_ACTIVITY_NO_HISTORY keeps the navigation activity off the back stack once the user
     * leaves it.
     */
    @JvmStatic
    fun toNavigationIntent(
        context: Context,
        argument: WebViewArgument
    ) = Intent(context, WebViewNavigationActivity::class.java)
        .putExtra(
            "WEB_VIEW_ARGUMENT_KEY",
            argument
        )
        .addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY)

    private fun buildIntent(
        context: Context,
        argument: WebViewArgument
    ): Intent = when {
        // HTML content, or a url that passes isTrustedUrl, goes to WebViewActivity with the
        // argument stored under the same key toNavigationIntent uses. Other urls go to the branch
        // handler or a Custom Tab, where hideTitle decides whether the title is shown.
        !argument.isHtml && !argument.isTrustedUrl() -> {
            when {
                argument.url.startsWith(AppConfigRegistry.app().branchUrl) -> BranchHandlingActivity.getIntent(context, argument.url, false)
                else -> buildCustomTabsIntent(argument.hideTitle, argument.url)
            }
        }

        else -> Intent(context, WebViewActivity::class.java)
            .putExtra(
                "WEB_VIEW_ARGUMENT_KEY",
                argument
            )
    }

    private fun buildCustomTabsIntent(
        isHideTitle: Boolean,
        url: String
    ): Intent {
        // setShowTitle takes the inverse of isHideTitle, so hideTitle=false shows the page title.
        val customTabsIntent = CustomTabsIntent.Builder().setShowTitle(isHideTitle.not()).build()
        customTabsIntent.intent.data = Uri.parse(normalizeScheme(url))
        return customTabsIntent.intent
    }

    /**
     * Lowercases the scheme of an http url; other urls are returned as they are.
     */
    private fun normalizeScheme(url: String): String =
        url.lowercase(Locale.US).takeIf { it.startsWith("http") }?.let { url.split("://").takeIf { it.size == 2 }?.let { "${it[0].lowercase(Locale.US)}://${it[1]}" } }
            ?: url
}
