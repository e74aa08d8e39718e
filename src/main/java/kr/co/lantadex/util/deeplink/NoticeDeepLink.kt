/*
 * Opens NoticeDetailActivity for the notice id in the first path segment and marks it as coming
 * from a deep link.
 */
package kr.co.lantadex.util.deeplink

import android.content.Context
import android.content.Intent
import android.net.Uri
import kr.co.lantadex.ui.more.notice.NoticeDetailActivity

class NoticeDeepLink : DeepLink {

    override val host: DeepLinkHost = DeepLinkHost.NOTICE

    override val isLoginRequired: Boolean = true

    override fun toIntent(context: Context, uri: Uri): Intent? =
        uri.pathSegments.getOrNull(0)
            ?.toLongOrNull()
            ?.let { id ->
                Intent(context, NoticeDetailActivity::class.java)
                    .putExtra("NOTICE_INTENT_KEY", id)
                    .putExtra("FROM_KEY", "FROM_DEEPLINK")
            }
}
