/*
 * Hosts the Apple sign-in page in a WebView and finishes with the AppleAuthenticationResult that
 * AppleRedirectWebViewClient reports. The authorize URL asks for both a code and an id token with
 * form_post responses. Its redirect_uri carries the app callback as a query parameter on the
 * redirect host.
 */
package kr.co.lantadex.ui.social.apple

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import kr.co.lantadex.R
import kr.co.lantadex.binding.WebviewBinding
import kr.co.lantadex.common.config.AppConfigRegistry
import kr.co.lantadex.common.network.WebViewHelper
import kr.co.lantadex.ui.base.activity.BaseActivity
import kr.co.lantadex.util.UrlBuilder

class WebViewAppleActivity : BaseActivity() {

    private lateinit var binding: WebviewBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = WebviewBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setNavigationIcon(R.drawable.icon_close_m)
        initWebView()
    }

    private fun initWebView() {
        val webView = binding.webview
        // The client is installed before loadUrl, so the callback navigation is already
        // intercepted when the flow returns.
        WebViewHelper.initialize(webView, AppleRedirectWebViewClient {
            returnResult(it)
        })

        val appleConfig = AppConfigRegistry.app().appleConfig
        val redirectUrl = UrlBuilder(appleConfig.redirectUriHost)
            .addQueryParameter("callback", appleConfig.redirectCallback)
            .build()

        val url = UrlBuilder("https://appleid.apple.com/auth/authorize")
            .addQueryParameter("client_id", appleConfig.clientId)
            .addQueryParameter("response_type", "code id_token")
            .addQueryParameter("scope", "email name")
            .addQueryParameter("redirect_uri", redirectUrl)
            .addQueryParameter("response_mode", "form_post")
            .build()

        binding.webview.loadUrl(url)
    }

    private fun returnResult(result: AppleAuthenticationResult) {
        val intent = Intent()
            .putExtra("APPLE_AUTHENTICATION_RESULT_KEY", result)
        // RESULT_OK is sent for Fail results too, so AppleSocialLogin tells outcomes apart by the
        // type of the extra.
        setResult(Activity.RESULT_OK, intent)
        finish()
    }
}
