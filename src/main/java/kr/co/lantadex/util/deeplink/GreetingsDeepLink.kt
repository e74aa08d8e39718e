/*
 * Sends a greetings deep link to LiveConnectActivity with the first path segment as the code. When
 * there is no path segment there is nothing to open, so it returns null.
 */
package kr.co.lantadex.util.deeplink

import android.content.Context
import android.content.Intent
import android.net.Uri
import kr.co.lantadex.ui.live.connect.LiveConnectActivity

class GreetingsDeepLink : DeepLink {

    override val host: DeepLinkHost = DeepLinkHost.GREETINGS

    override val isLoginRequired: Boolean = true

    override fun toIntent(context: Context, uri: Uri): Intent? =
        uri.pathSegments.getOrNull(0)?.let { code ->
            Intent(context, LiveConnectActivity::class.java)
                .putExtra("CODE_KEY", code)
        }
}
