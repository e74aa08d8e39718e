/*
 * Resolves cardbook deep links. An empty path opens the main screen on its card book tab with the
 * my-book sub-tab preselected, and a first segment of search opens the search screen. Any other
 * first segment yields null.
 */
package kr.co.lantadex.util.deeplink

import android.content.Context
import android.content.Intent
import android.net.Uri
import kr.co.lantadex.ui.cardbook.CardBookTab
import kr.co.lantadex.ui.cardbook.CardBookTabState
import kr.co.lantadex.ui.main.MainActivity
import kr.co.lantadex.ui.main.MainTab
import kr.co.lantadex.ui.search.SearchActivity

class CardBookDeepLink : DeepLink {

    override val host: DeepLinkHost = DeepLinkHost.CARDBOOK

    override val isLoginRequired: Boolean = true

    override fun toIntent(context: Context, uri: Uri): Intent? {
        val segment = uri.pathSegments

        return if (segment.isEmpty()) {
            // This writes shared tab state while the intent is being built, so calling toIntent
            // changes it even if the intent is never launched.
            CardBookTabState.currentTab = CardBookTab.MY_BOOK
            Intent(context, MainActivity::class.java)
                .putExtra("TAB_KEY", MainTab.CARD_BOOK.name)
        } else {
            when (segment[0]) {
                "search" -> {
                    Intent(context, SearchActivity::class.java)
                }
                else -> null
            }
        }
    }

}
