/*
 * Maps a settings deep link to the top settings screen or its notification screen, tagging either
 * Intent with FROM_KEY set to FROM_DEEPLINK.
 */
package kr.co.lantadex.util.deeplink

import android.content.Context
import android.content.Intent
import android.net.Uri
import kr.co.lantadex.ui.settings.SettingsActivity
import kr.co.lantadex.ui.settings.noti.SettingsNotiActivity

class SettingsDeepLinkHandler : DeepLink {
    override val host: DeepLinkHost = DeepLinkHost.SETTINGS
    override val isLoginRequired: Boolean = true

    override fun toIntent(context: Context, uri: Uri): Intent? {
        val path = uri.pathSegments.getOrNull(0)
        // A link with no first path segment, or an empty one, opens the top-level settings screen.
        if (path.isNullOrEmpty()) {
            return Intent(context, SettingsActivity::class.java)
                    .putExtra("FROM_KEY", "FROM_DEEPLINK")
        } else {
            // Only notifications is recognized; any other first segment yields null.
            return when (path) {
                "notifications" ->
                    Intent(context, SettingsNotiActivity::class.java)
                            .putExtra("FROM_KEY", "FROM_DEEPLINK")
                else -> null
            }
        }
    }
}
