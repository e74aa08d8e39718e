/*
 * Opens MyProfileActivity on the master card tab for the detail or forward paths, first recording
 * which path it was in the shared EntryPointHolder; other paths yield null.
 */
package kr.co.lantadex.util.deeplink

import android.content.Context
import android.content.Intent
import android.net.Uri
import kr.co.lantadex.data.analytics.EntryPointHolder
import kr.co.lantadex.ui.myprofile.MyProfileActivity
import kr.co.lantadex.ui.myprofile.MyProfileTab

class MyCardDeepLink : DeepLink {
    override val host: DeepLinkHost = DeepLinkHost.MYCARD
    override val isLoginRequired: Boolean = true
    override fun toIntent(context: Context, uri: Uri): Intent? =
        when (uri.pathSegments.getOrNull(0)) {
            "detail" -> {
                // This changes shared state on every call, even if the returned intent is never
                // started.
                EntryPointHolder.point = "detail"
                MyProfileActivity.newIntent(context, MyProfileTab.MASTER_CARD)
            }

            "forward" -> {
                EntryPointHolder.point = "forward"
                MyProfileActivity.newIntent(context, MyProfileTab.MASTER_CARD)
            }

            else
            -> null
        }
}
