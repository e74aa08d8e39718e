/*
 * Resolves /stack/detail/{id} links to the stack detail screen and passes the id as a Long extra.
 * Every other path shape returns null.
 */
package kr.co.lantadex.util.deeplink

import android.content.Context
import android.content.Intent
import android.net.Uri
import kr.co.lantadex.ui.cards.stack.detail.StackActivity

class StackDeepLink : DeepLink {

    override val host: DeepLinkHost  = DeepLinkHost.STACK

    override val isLoginRequired: Boolean = true

    override fun toIntent(context: Context, uri: Uri): Intent? {
        if (uri.pathSegments.isEmpty()) return null
        if (uri.pathSegments[0] != "detail") return null

        val stackIdString = uri.pathSegments.getOrNull(1) ?: return null

        // A non-numeric id, such as detail/abc, gives null. Segments after the id are ignored.
        val stackId = stackIdString.toLongOrNull() ?: return null

        return Intent(context, StackActivity::class.java).putExtra("STACK_ID_INTENT_KEY", stackId)
    }
}
