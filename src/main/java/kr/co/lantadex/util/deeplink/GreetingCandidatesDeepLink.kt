/*
 * Opens GreetingCandidateListActivity for the category named by the first path segment and passes
 * the link's host as the log label. A link with no path segment yields null.
 */
package kr.co.lantadex.util.deeplink

import android.content.Context
import android.content.Intent
import android.net.Uri
import kr.co.lantadex.ui.greeting.GreetingCandidateListActivity

class GreetingCandidatesDeepLink : DeepLink {

    override val host: DeepLinkHost = DeepLinkHost.GREETINGS_CANDIDATES

    override val isLoginRequired: Boolean = true

    override fun toIntent(context: Context, uri: Uri): Intent? {
        return uri.pathSegments.getOrNull(0)?.let { category ->
            Intent(context, GreetingCandidateListActivity::class.java)
                .putExtra("LOG_LABEL_KEY", uri.host)
                .putExtra("CATEGORY_KEY", category)
        }
    }
}
