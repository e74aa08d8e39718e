/*
 * Opens the FAQ detail screen for a numeric first path segment, e.g. /15 gives id 15. A missing or
 * non-numeric id returns null. The id is sent under the NOTICE_INTENT_KEY extra.
 */
package kr.co.lantadex.util.deeplink

import android.content.Context
import android.content.Intent
import android.net.Uri
import kr.co.lantadex.ui.more.faq.FaqDetailNavigationActivity

class FaqDeepLink : DeepLink {
    override val host: DeepLinkHost = DeepLinkHost.FAQ
    override val isLoginRequired: Boolean = true

    override fun toIntent(context: Context, uri: Uri): Intent? {
        val faqId = uri.pathSegments.getOrNull(0)?.toLongOrNull() ?: return null

        return Intent(context, FaqDetailNavigationActivity::class.java)
            .putExtra("NOTICE_INTENT_KEY", faqId)
            .putExtra("FROM_KEY", "FROM_DEEPLINK")
    }
}
