/*
 * Turns community notifications into intents for one navigation activity, choosing a feed, post or
 * post-comment target by the notification action. toIntent requires a community id and then
 * switches on the action. Each private builder fills an Argument with the target, the ids it has
 * and the fromNotification flag, and lets CommunityNavigationActivity.newIntent build the intent.
 */
package kr.co.lantadex.util.intent.noti

import android.content.Context
import android.content.Intent
import kr.co.lantadex.data.entity.noti.Noti
import kr.co.lantadex.ui.community.deeplink.CommunityNavigationActivity

class CommunityNotiIntentHandler : NotiIntentHandler {

    /**
     * The router registers this handler under exactly these strings, so an action must be listed
     * here to reach toIntent.
     */
    private val supportedActions: List<String> = listOf(
        "community_home",
        "community_post",
        "community_post_comments"
    )

    override fun getActions(): List<String> {
        return supportedActions
    }

    override fun toIntent(context: Context, noti: Noti, fromNotification: Boolean): Intent? {
        // A missing args object or community id returns null before the action is checked, even
        // for the feed target, which needs no other id.
        val communityId = noti.args?.communityId ?: return null

        // An action outside the three listed ones returns null. This only happens if toIntent is
        // called directly, because the router never sends other actions here.
        return when (noti.action) {
            "community_home" -> feedIntent(context, communityId, fromNotification)
            "community_post" -> postIntent(context, communityId, noti.args?.communityPostId, fromNotification)
            "community_post_comments" -> postCommentIntent(
                context,
                communityId,
                noti.args?.communityPostId,
                noti.args?.communityPostCommentId,
                fromNotification
            )
            else -> null
        }
    }

    private fun feedIntent(context: Context, communityId: Long, fromNotification: Boolean): Intent {
        return CommunityNavigationActivity.newIntent(
            context,
            CommunityNavigationActivity.Argument(
                target = CommunityNavigationActivity.Target.FEED,
                communityId = communityId,
                fromNotification = fromNotification,
            )
        )
    }

    /**
     * postId may be null; it is passed into the Argument unchanged rather than rejected.
     */
    private fun postIntent(context: Context, communityId: Long, postId: Long?, fromNotification: Boolean): Intent {
        return CommunityNavigationActivity.newIntent(
            context,
            CommunityNavigationActivity.Argument(
                target = CommunityNavigationActivity.Target.POST,
                communityId = communityId,
                postId = postId,
                fromNotification = fromNotification,
            )
        )
    }

    /**
     * Both postId and commentId are passed through as given, so either can reach the navigation
     * activity as null.
     */
    private fun postCommentIntent(context: Context, communityId: Long, postId: Long?, commentId: Long?, fromNotification: Boolean): Intent {
        return CommunityNavigationActivity.newIntent(
            context,
            CommunityNavigationActivity.Argument(
                target = CommunityNavigationActivity.Target.POST_COMMENT,
                communityId = communityId,
                postId = postId,
                commentId = commentId,
                fromNotification = fromNotification,
            )
        )
    }
}
