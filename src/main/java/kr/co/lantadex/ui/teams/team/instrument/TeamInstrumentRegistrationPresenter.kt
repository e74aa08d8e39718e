/*
 * Builds the payment-method page URL from the launch values, adds an access-token Authorization
 * header only for URLs that pass the trusted check, and hands both to the view. The WebView client
 * it passes in sets an OK result and then closes the screen when the completion URL is reached.
 */
package kr.co.lantadex.ui.teams.team.instrument

import android.webkit.WebViewClient
import kr.co.lantadex.common.config.AppConfigRegistry
import kr.co.lantadex.common.constant.RememberUrls
import kr.co.lantadex.data.preferences.SessionPreferences2
import kr.co.lantadex.util.UrlBuilder

class TeamInstrumentRegistrationPresenter(private val view: InstrumentView) {

    fun onCreate(title: String, bookId: Long, campaign: String?, channel: String?, isAddRedirectUrl: Boolean) {
        view.initAppBar(title)

        val url = buildUrl(bookId, campaign, channel, isAddRedirectUrl)
        // For untrusted URLs the header map is empty, so this code never sends the session token
        // to them.
        val header = if (RememberUrls.isTrustedUrl(url)) {
            mapOf("Authorization" to ("Token token=" + SessionPreferences2.getString("ACCESS_TOKEN")))
        } else {
            emptyMap()
        }

        view.initWebView(
            webViewClient = CompletionWebViewClient {
                // The result is set before finishing so that the caller receives RESULT_OK.
                view.setResultOk()
                view.finishActivity()
            },
            url = url,
            header = header
        )
    }

    /**
     * bookId, campaign, channel, isAddRedirectUrl 값으로부터 URL을 생성한다.
     *
     * @return URL
     */
    private fun buildUrl(bookId: Long, campaign: String?, channel: String?, isAddRedirectUrl: Boolean): String {
        val urlBuilder = UrlBuilder(AppConfigRegistry.app().webUrl).apply {
            campaign?.let { addQueryParameter("campaign", it) }
            channel?.let { addQueryParameter("channel", it) }
            if (isAddRedirectUrl) {
                // This value equals the exact URL that CompletionWebViewClient matches, so the two
                // strings must change together.
                addQueryParameter("redirect", "rmbr://teams/instrument/registration/complete")
            }
        }

        // The route goes in the fragment after any query; for example, bookId 42 appends
        // #/sb/42/TeamPaymentMethod/mobile to the built URL.
        return StringBuilder(urlBuilder.build())
            .append("#/sb/")
            .append(bookId)
            .append("/TeamPaymentMethod/mobile")
            .toString()
    }

    interface InstrumentView {
        fun initAppBar(title: String)
        fun initWebView(webViewClient: WebViewClient, url: String, header: Map<String, String>)
        fun setResultOk()
        fun finishActivity()
    }
}
