/*
 * Resolves teams deep links into one intent for the team navigation screen. The shape of the path
 * picks a TeamNavigationTarget, and the team id, book id and entry query go along with it. The
 * shared card book tab state is set to TEAM, and main-tab and team-entry arguments are added as
 * Parcelable extras under their own keys.
 */
package kr.co.lantadex.util.deeplink

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Parcelable
import kr.co.lantadex.ui.cardbook.CardBookTab
import kr.co.lantadex.ui.cardbook.CardBookTabState
import kr.co.lantadex.ui.main.MainTab
import kr.co.lantadex.ui.teams.navigation.TeamNavigationActivity
import kr.co.lantadex.ui.teams.navigation.TeamNavigationTarget
import kr.co.lantadex.util.intent.IntentArgument
import kr.co.lantadex.util.intent.MainTabArgument
import kr.co.lantadex.util.intent.TeamEntryArgument

/**
 * 팀 Deep link
 *
 * ### deeplink /teams
 * 카드북(팀탭) 오픈 -> 팀목록 표시
 *
 * ### deeplink /teams/create
 * 카드북(팀탭) 오픈 -> 팀생성화면 표시
 *
 * ### deeplink /teams/{teamId}/members
 * 카드북(팀탭) 오픈 -> 해당 팀 멤버관리화면 표시
 *
 * ### deeplink /teams/{teamId}/books/{bookId}/memos
 * 카드북(팀탭) 오픈 -> 메모보드 표시
 *
 * ### deeplink /teams/{teamId}/books/{bookId}
 * 카드북(팀탭) 오픈 -> 팀북 스택 표시
 */
class TeamsDeepLink : DeepLink {
    override val host: DeepLinkHost = DeepLinkHost.TEAMS

    override val isLoginRequired: Boolean = true

    override fun toIntent(context: Context, uri: Uri): Intent? {
        // The branches are checked in order. An empty path and create are matched before the
        // numeric check, so /teams/create needs no team id. A non-numeric first segment yields
        // null, and so does a lone id such as /teams/5.
        val seg0: TeamNavigationTarget? = when {
            uri.pathSegments.isEmpty() -> TeamNavigationTarget.TEAM_LIST
            uri.pathSegments[0] == "create" -> TeamNavigationTarget.CREATE
            uri.pathSegments[0].toLongOrNull() == null -> null
            uri.pathSegments.size > 1 -> {
                when (uri.pathSegments[1]) {
                    "members" -> TeamNavigationTarget.TEAM_MEMBERS
                    "books" -> resolveBooksTarget(uri.pathSegments)
                    else -> null
                }
            }
            else -> null
        }

        val target = seg0 ?: return null
        val entryType = uri.getQueryParameter("entry")

        // This runs only after a target has been resolved, so a rejected URI leaves the shared tab
        // state as it was.
        CardBookTabState.currentTab = CardBookTab.TEAM
        // The ids are parsed again from the path. /teams/5/books/9 gives 5 and 9, /teams/5/members
        // gives 5 and null, and list or create give null for both.
        val teamId: Long? = uri.pathSegments.getOrNull(0)?.toLongOrNull()
        val bookId: Long? = uri.pathSegments.getOrNull(2)?.toLongOrNull()
        val intent = TeamNavigationActivity.newIntent(context, target, teamId, bookId, entryType)
        val mainTabArgument: IntentArgument = MainTabArgument(MainTab.CARD_BOOK)
        intent.putExtra(mainTabArgument.key, mainTabArgument as Parcelable)
        val teamEntryArgument: IntentArgument = TeamEntryArgument(entryType)
        intent.putExtra(teamEntryArgument.key, teamEntryArgument as Parcelable)
        return intent
    }

    /**
     * /teams/{teamId}/books/{bookId}
     * /teams/{teamId}/books/{bookId}/memos
     */
    private fun resolveBooksTarget(segments: List<String>): TeamNavigationTarget? {
        // This only requires a third segment to exist. That segment is parsed as a number later,
        // in toIntent.
        segments.getOrNull(2) ?: return null

        return when (segments.getOrNull(3)) {
            "memos" -> TeamNavigationTarget.TEAMBOOK_MEMO
            null -> TeamNavigationTarget.TEAMBOOK_STACK
            else -> null
        }
    }
}
