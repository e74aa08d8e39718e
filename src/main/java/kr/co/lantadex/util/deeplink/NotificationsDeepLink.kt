/*
 * Opens NotificationsActivity, optionally with a filter type looked up from the first path
 * segment.
 */
package kr.co.lantadex.util.deeplink

import android.content.Context
import android.content.Intent
import android.net.Uri
import kr.co.lantadex.ui.notifications.NotificationsActivity
import kr.co.lantadex.ui.notifications.filter.NotificationFilterType

class NotificationsDeepLink : DeepLink {
    override val host: DeepLinkHost = DeepLinkHost.NOTIFICATIONS
    override val isLoginRequired: Boolean = true
    override fun toIntent(context: Context, uri: Uri): Intent? {
        // With no path segment the screen opens without any filter extra.
        val path = uri.pathSegments.getOrNull(0)
            ?: return Intent(context, NotificationsActivity::class.java)

        // Any non-null segment is passed here; NotificationFilterType.get decides how unknown
        // names map.
        val filterType = NotificationFilterType.get(path)
        return Intent(context, NotificationsActivity::class.java)
            .putExtra("INTENT_FILTER_TYPE", filterType)
    }
}
