/*
 * Contract for per-host handlers: the served host, a login flag, and URI-to-Intent conversion
 * where null means unhandled.
 */
package kr.co.lantadex.util.deeplink

import android.content.Context
import android.content.Intent
import android.net.Uri

interface DeepLink {
    val host: DeepLinkHost
    val isLoginRequired: Boolean

    fun toIntent(context: Context, uri: Uri): Intent?
}
