/*
 * Opens RecommendActivity, marked as coming from recommend, for three known paths; any other or
 * missing path returns null.
 */
package kr.co.lantadex.util.deeplink

import android.content.Context
import android.content.Intent
import android.net.Uri
import kr.co.lantadex.ui.more.recommend.RecommendActivity

class RecommendDeepLink : DeepLink {
    override val host: DeepLinkHost = DeepLinkHost.RECOMMEND
    override val isLoginRequired: Boolean = true
    override fun toIntent(context: Context, uri: Uri): Intent? =
        when (val detail: String? = uri.pathSegments.getOrNull(0)) {
            null
            -> null

            "kakao",
            "facebook"
            -> Intent(context, RecommendActivity::class.java).putExtra(
                "PATH_KEY",
                detail
            ).putExtra("FROM_KEY", "FROM_RECOMMEND")

            "select"
            -> Intent(context, RecommendActivity::class.java).putExtra(
                "FROM_KEY",
                "FROM_RECOMMEND"
            )

            else
            -> null
        }
}
