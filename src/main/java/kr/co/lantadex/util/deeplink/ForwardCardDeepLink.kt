/*
 * Turns a deep link into an intent for ForwardCardActivity that carries the first path segment;
 * login is flagged as required.
 */
package kr.co.lantadex.util.deeplink

import android.content.Context
import android.content.Intent
import android.net.Uri
import kr.co.lantadex.ui.cards.forward.ForwardCardActivity

class ForwardCardDeepLink : DeepLink {
    override val host: DeepLinkHost = DeepLinkHost.CODE
    override val isLoginRequired: Boolean = true
    /**
     * With no path segment this returns null, so nothing is opened.
     */
    override fun toIntent(context: Context, uri: Uri): Intent? =
        uri.pathSegments.getOrNull(0)?.let { nonNullPathSegment ->
            Intent(context, ForwardCardActivity::class.java)
                .putExtra("FORWARD_CARD_INTENT_KEY", nonNullPathSegment)
        }
}
