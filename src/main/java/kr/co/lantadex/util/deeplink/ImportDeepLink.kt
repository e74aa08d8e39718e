/*
 * Routes an import deep link either to a native import screen or to a web page for the named
 * source. An absent or empty source opens ImportActivity. Camcard opens ImportCamcardActivity when
 * CamcardScanner reports it is available. Otherwise camcard takes the same web page path as any
 * other source.
 */
package kr.co.lantadex.util.deeplink

import android.content.Context
import android.content.Intent
import android.net.Uri
import kr.co.lantadex.common.constant.RememberUrls
import kr.co.lantadex.ui.common.WebViewArgument
import kr.co.lantadex.ui.more.imports.ImportActivity
import kr.co.lantadex.ui.more.imports.ImportCamcardActivity
import kr.co.lantadex.util.media.CamcardScanner
import kr.co.lantadex.util.web.WebViewNavigator

class ImportDeepLink : DeepLink {
    override val host: DeepLinkHost = DeepLinkHost.IMPORT
    override val isLoginRequired: Boolean = true
    override fun toIntent(context: Context, uri: Uri): Intent? =
        when (val source: String? = uri.pathSegments.getOrNull(0)) {
            null,
            ""
            -> Intent(context, ImportActivity::class.java)
                .putExtra("FROM_KEY", "FROM_DEEPLINK")

            "camcard"
            -> if (CamcardScanner.hasCamcard()) {
                Intent(context, ImportCamcardActivity::class.java)
                    .putExtra("FROM_KEY", "FROM_DEEPLINK")
            } else {
                nativeIntent(context, source)
            }

            else
            -> nativeIntent(context, source)
        }

    private fun nativeIntent(context: Context, source: String): Intent? {
        // For example, source dropbox builds the page path /import/dropbox, and the same source is
        // logged under deeplink and import.
        val url = RememberUrls.getPageUrl("/import/$source")
        return WebViewNavigator.toNavigationIntent(
            context, WebViewArgument.Builder(
                url
            ).setLogData("deeplink", "import", source)
                .build()
        )
    }
}
