/*
 * Handles only the dashboard path, which opens the networking screen on the CONTACT_MEMBER tab. An
 * empty path or any other first segment returns null, and further segments are ignored.
 */
package kr.co.lantadex.util.deeplink

import android.content.Context
import android.content.Intent
import android.net.Uri
import kr.co.lantadex.ui.networking.NetworkingActivity
import kr.co.lantadex.ui.networking.NetworkingTab

class FindKnownsDeepLink : DeepLink {
    override val host: DeepLinkHost = DeepLinkHost.FINDKNOWNS
    override val isLoginRequired: Boolean = true

    override fun toIntent(context: Context, uri: Uri): Intent? {
        return when (uri.pathSegments.getOrNull(0)) {
            // dashboard
            "dashboard" -> NetworkingActivity.newIntent(context, NetworkingTab.CONTACT_MEMBER)
            else -> null
        }
    }
}
