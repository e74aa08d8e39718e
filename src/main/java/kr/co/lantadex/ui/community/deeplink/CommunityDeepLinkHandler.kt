/*
 * Turns a community deep link into a launch Intent, choosing between two screens by the first path
 * segment. toIntent first checks whether the segment names a list type. If it does,
 * buildMainIntent opens MainActivity on the community tab with that list type. Otherwise
 * findTarget maps the segment to a CommunityNavigationActivity target, and toIntent adds the
 * optional community and post ids. In both branches the "entry" query value is carried along: as a
 * CommunityEntryArgument extra, or as a CommunityEntryAction placed in ArgumentStore.
 */
package kr.co.lantadex.ui.community.deeplink

import android.content.Context
import android.content.Intent
import android.net.Uri
import kr.co.lantadex.ui.common.ArgumentStore
import kr.co.lantadex.ui.community.deeplink.CommunityNavigationActivity.Argument
import kr.co.lantadex.ui.community.deeplink.CommunityNavigationActivity.Target
import kr.co.lantadex.ui.community.list.item.ListType
import kr.co.lantadex.ui.main.MainActivity
import kr.co.lantadex.ui.main.MainTab
import kr.co.lantadex.ui.main.action.CommunityEntryAction
import kr.co.lantadex.util.deeplink.DeepLink
import kr.co.lantadex.util.deeplink.DeepLinkHost
import kr.co.lantadex.util.intent.CommunityEntryArgument
import kr.co.lantadex.util.intent.MainTabArgument

class CommunityDeepLinkHandler : DeepLink {

    override val host = DeepLinkHost.COMMUNITY

    override val isLoginRequired = true

    /**
     * Returns null when the path has no segments or the first segment matches neither a list type
     * nor a target.
     */
    override fun toIntent(context: Context, uri: Uri): Intent? {
        // A URI with no path segments returns null.
        val path = uri.pathSegments.firstOrNull() ?: return null
        // Read once for both branches. It may be null when the link has no "entry" parameter.
        val filterQuery = uri.getQueryParameter("entry")

        // List types are checked before navigation targets. For example, "home" opens MainActivity
        // with NEWSFEED, and "post" falls through to findTarget.
        val listType = findListType(path)

        return if (listType == null) {
            val target = findTarget(path, uri) ?: return null

            // A missing or non-numeric parameter yields null.
            val communityId = uri.getQueryParameter("community_id")?.toLongOrNull()
            val postId = uri.getQueryParameter("post_id")?.toLongOrNull()
            val argument = Argument(target, communityId, postId)
            val intent = CommunityNavigationActivity.newIntent(context, argument)

            val mainTabArgument = MainTabArgument(MainTab.COMMUNITY)
            // Both extras are stored under the key each argument supplies, so the receiver must
            // read them with the same keys.
            intent.putExtra(mainTabArgument.key, mainTabArgument)

            val entryArgument = CommunityEntryArgument(filterQuery)
            intent.putExtra(entryArgument.key, entryArgument)
            intent
        } else {
            buildMainIntent(context, filterQuery, listType)
        }
    }

    private fun findTarget(path: String, uri: Uri): Target? {
        return when (path) {
            "post" -> {
                // String.toBoolean is true only for "true" in any case. So ?without_home=true or a
                // missing parameter gives POST, while "false" or any other text, such as "1",
                // gives POST_HOME.
                val withoutHome = uri.getQueryParameter("without_home")?.toBoolean() ?: true

                if (withoutHome) {
                    Target.POST
                } else {
                    Target.POST_HOME
                }
            }
            "best_all" -> {
                Target.BEST_ALL
            }
            "ranking_board" -> {
                Target.RANKING_BOARD
            }
            "feed" -> {
                Target.FEED
            }
            "induce" -> {
                Target.INDUCE
            }
            else -> {
                null
            }
        }
    }

    /**
     * Both "subject" and "job" map to COMMUNITIES, so these two paths produce identical intents.
     */
    private fun findListType(path: String?): ListType? {
        return when (path) {
            "subject" -> {
                ListType.COMMUNITIES
            }
            "home" -> {
                ListType.NEWSFEED
            }
            "recommendation" -> {
                ListType.RECOMMENDATION
            }
            "insight" -> {
                ListType.INSIGHT
            }
            "job" -> {
                ListType.COMMUNITIES
            }
            else -> {
                null
            }
        }
    }

    private fun buildMainIntent(context: Context, entry: String?, listType: ListType): Intent {
        // The action is stored in ArgumentStore, and only the returned key travels in the Intent
        // under MAIN_ARGUMENT_KEY.
        val key = ArgumentStore.put(CommunityEntryAction(entry))

        return Intent(context, MainActivity::class.java)
                .putExtra("TAB_KEY", MainTab.COMMUNITY.name)
                .putExtra("MAIN_ARGUMENT_KEY", key)
                .putExtra("COMMUNITY_ARGUMENT_KEY", listType)
                .also { it.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK }
    }
}
