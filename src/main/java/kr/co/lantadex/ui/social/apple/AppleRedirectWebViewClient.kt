/*
 * Watches WebView navigation during Apple sign-in and lets web pages load. A navigation to the
 * configured callback URL becomes an AppleAuthenticationResult passed to onResult.
 */
package kr.co.lantadex.ui.social.apple

import android.net.Uri
import android.webkit.WebView
import android.webkit.WebViewClient
import kr.co.lantadex.common.config.AppConfigRegistry
import kr.co.lantadex.util.url.UrlUtils

class AppleRedirectWebViewClient(
    private val onResult: (AppleAuthenticationResult) -> Unit
) : WebViewClient() {
    override fun shouldOverrideUrlLoading(view: WebView, url: String?): Boolean {
        if (url.isNullOrEmpty()) {
            return false
        }

        if (UrlUtils.isJavascriptUrl(url) || UrlUtils.isHttpUrl(url)) {
            view.loadUrl(url)
            return true
        }

        // The sign-in result comes back as query parameters on the app callback URL
        if (url.startsWith(AppConfigRegistry.app().appleConfig.redirectCallback)) {
            try {
                val uri = Uri.parse(url)
                val error = uri.getQueryParameter("error")
                // Success is decided only by the absence of an error parameter. A missing code or
                // id_token then throws from the builder and becomes a Fail whose message names the
                // field.
                if (error == null) {
                    val result = AppleAuthenticationResult.Success.SuccessBuilder()
                        .code(uri.getQueryParameter("code"))
                        .token(uri.getQueryParameter("id_token"))
                        .build()
                    onResult(result)
                } else {
                    onResult(
                        AppleAuthenticationResult.Fail(
                            error,
                            uri.getQueryParameter("state")
                        )
                    )
                }
            } catch (e: AppleRequiredFieldException) {
                onResult(AppleAuthenticationResult.Fail(e.message, null))
            }
        }

        // Every non-empty URL is reported as handled, including ones that match neither branch, so
        // the WebView never loads those itself.
        return true
    }
}
