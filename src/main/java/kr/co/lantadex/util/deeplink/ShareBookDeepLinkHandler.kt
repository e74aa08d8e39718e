/*
 * Turns any link on this host into a MainActivity start flagged with SHAREBOOK_INVITE_KEY,
 * replacing the existing task. The uri's path and query are ignored, so this never returns null.
 */
package kr.co.lantadex.util.deeplink

import android.content.Context
import android.content.Intent
import android.net.Uri
import kr.co.lantadex.ui.main.MainActivity

class ShareBookDeepLinkHandler : DeepLink {
    override val host: DeepLinkHost = DeepLinkHost.SHAREBOOK
    override val isLoginRequired: Boolean = true

    override fun toIntent(context: Context, uri: Uri): Intent? {
        return Intent(context, MainActivity::class.java)
                .putExtra("SHAREBOOK_INVITE_KEY", true)
                .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
    }
}
