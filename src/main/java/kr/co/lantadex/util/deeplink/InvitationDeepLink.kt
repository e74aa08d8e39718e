/*
 * Opens LiveConnectActivity with the first path segment as the code; a missing or empty segment
 * returns null.
 */
package kr.co.lantadex.util.deeplink

import android.content.Context
import android.content.Intent
import android.net.Uri
import kr.co.lantadex.ui.live.connect.LiveConnectActivity

class InvitationDeepLink : DeepLink {

    override val host: DeepLinkHost = DeepLinkHost.INVITATION

    override val isLoginRequired: Boolean = true

    override fun toIntent(context: Context, uri: Uri): Intent? =
        uri.pathSegments.getOrNull(0).takeUnless { it.isNullOrEmpty() }?.let {
            Intent(context, LiveConnectActivity::class.java)
                .putExtra("CODE_KEY", uri.pathSegments.get(0))
        }
}
