/*
 * Turns a notification into the Intent that opens the screen its action names, or null when
 * required arguments are missing. toIntent switches on noti.action and delegates to a private
 * builder per destination; each builder pulls ids from noti.args and returns null as soon as one
 * is absent. getActions lists the actions routed explicitly, and any other action falls through to
 * the intent from getUpdateDeeplinkIntent. Building the team-list intent also writes
 * CardBookTabState as a side effect.
 */
package kr.co.lantadex.util.intent

import android.content.Context
import android.content.Intent
import android.os.Parcelable
import kr.co.lantadex.data.entity.noti.Noti
import kr.co.lantadex.ui.cardbook.CardBookTab
import kr.co.lantadex.ui.cardbook.CardBookTabState
import kr.co.lantadex.ui.main.MainActivity
import kr.co.lantadex.ui.main.MainTab
import kr.co.lantadex.ui.notifications.bundle.NotificationBundleActivity
import kr.co.lantadex.ui.teams.team.member.TeamMembersActivity
import kr.co.lantadex.ui.teams.team.settings.TeamPaymentNotiActivity
import kr.co.lantadex.ui.teams.teambook.SharebookActivity
import kr.co.lantadex.ui.teams.teambook.settings.trash.list.SharebookTrashActivity
import kr.co.lantadex.ui.teams.teambook.stack.detail.SharebookStackActivity
import kr.co.lantadex.util.ActivityStarter.getUpdateDeeplinkIntent
import kr.co.lantadex.util.intent.noti.NotiIntentHandler

class NotificationIntentResolver : NotiIntentHandler {
    /**
     * Every string here has a matching branch in toIntent, so none of them reaches the else
     * branch.
     */
    override fun getActions() = listOf(
        "sharebook", "sharebooks", "sharebook_stack", "sharebook_members", "sharebook_stack_memo",
        "teams", "team_members", "team_book", "team_book_members", "team_book_shared_stacks",
        "team_book_stack_memo", "team_book_trash", "team_payment_instrument", "team_bills"
    )

    override fun toIntent(context: Context, noti: Noti, flag: Boolean): Intent? {
        // Several actions share a builder: both stack-memo actions open SharebookStackActivity,
        // team_book and sharebook build the same intent, and sharebook_members matches
        // team_book_members.
        return when (noti.action) {
            "team_payment_instrument" -> {
                paymentIntent(context, noti)
            }

            "team_book_members" -> {
                sharebookMembersIntent(context, noti)
            }

            "sharebook_stack_memo",
            "team_book_stack_memo" -> {
                sharebookStackIntent(context, noti)
            }

            "team_book" -> {
                sharebookIntent(context, noti)
            }

            "team_book_trash" -> {
                sharebookTrashIntent(context, noti)
            }

            "team_bills" -> {
                teamBillsIntent(context, noti)
            }

            "sharebooks",
            "teams" -> {
                teamsIntent(context)
            }

            "team_members" -> {
                teamMembersIntent(context, noti)
            }

            "sharebook" -> {
                sharebookIntent(context, noti)
            }

            "sharebook_stack",
            "team_book_shared_stacks" -> {
                notificationBundleIntent(context, noti)
            }

            "sharebook_members" -> {
                sharebookMembersIntent(context, noti)
            }

            else -> {
                // Any action not matched above lands here rather than producing a null result.
                getUpdateDeeplinkIntent(context)
            }
        }
    }

    private fun teamsIntent(context: Context): Intent {
        return cardBookTabIntent(context)
    }

    private fun teamMembersIntent(context: Context, noti: Noti): Intent? {
        // The ?: return null turns a missing args object or teamId into a null result, so callers
        // must handle the case where there is no destination.
        val teamId = noti.args?.teamId ?: return null

        return Intent(context, TeamMembersActivity::class.java).putExtra("TEAM_ID_INTENT_KEY", teamId)
    }

    private fun sharebookIntent(context: Context, noti: Noti): Intent? {
        val teamId = noti.args?.teamId ?: return null
        val sharebookId = noti.args?.teamBookId ?: return null

        return Intent(context, SharebookActivity::class.java)
            .putExtra("TEAM_ID_INTENT_KEY", teamId)
            .putExtra("SHAREBOOK_ID_INTENT_KEY", sharebookId)
    }

    private fun sharebookMembersIntent(context: Context, noti: Noti): Intent? {
        val teamId = noti.args?.teamId ?: return null
        val sharebookId = noti.args?.teamBookId ?: return null

        // Same target as sharebookIntent; the FROM_NOTI_MEMBER marker under FROM_KEY is the only
        // difference.
        return Intent(context, SharebookActivity::class.java)
            .putExtra("FROM_KEY", "FROM_NOTI_MEMBER")
            .putExtra("TEAM_ID_INTENT_KEY", teamId)
            .putExtra("SHAREBOOK_ID_INTENT_KEY", sharebookId)
    }

    private fun notificationBundleIntent(context: Context, noti: Noti): Intent? {
        val teamId = noti.args?.teamId ?: return null
        val sharebookId = noti.args?.teamBookId ?: return null
        val teamBookMemberId = noti.args?.teamBookMemberId ?: return null
        val stacks = noti.args?.teamBookStackIds

        // Unlike the other builders, zero ids also reject: teamId 5 with sharebookId 0 returns
        // null even though every value is present, and so does a null or empty stack list.
        if (
            teamId == 0L ||
            sharebookId == 0L ||
            teamBookMemberId == 0L ||
            stacks.isNullOrEmpty()
        ) return null

        // The check above guarantees stacks is non-empty before toLongArray turns the list into
        // the long array extra; the Noti itself is also passed whole as a Parcelable.
        return Intent()
            .setClass(context, NotificationBundleActivity::class.java)
            .putExtra("FROM_KEY", "FROM_SHAREBOOK")
            .putExtra("NOTI_INTENT_KEY", noti as Parcelable)
            .putExtra("TEAM_ID_INTENT_KEY", teamId)
            .putExtra("SHAREBOOK_ID_INTENT_KEY", sharebookId)
            .putExtra("SHAREBOOK_MEMBER_ID_INTENT_KEY", teamBookMemberId)
            .putExtra("STACK_INTENT_KEY", stacks.toLongArray())
    }

    private fun sharebookStackIntent(context: Context, noti: Noti): Intent? {
        val teamId = noti.args?.teamId ?: return null
        val sharebookId = noti.args?.teamBookId ?: return null
        val stackId = noti.args?.teamBookStackId ?: return null
        // A missing memo id rejects the whole intent, even when the stack id is known.
        val memoId = noti.args?.teamBookStackMemoId ?: return null

        return Intent(context, SharebookStackActivity::class.java)
            .putExtra("TEAM_ID_INTENT_KEY", teamId)
            .putExtra("SHAREBOOK_ID_INTENT_KEY", sharebookId)
            .putExtra("STACK_ID_INTENT_KEY", stackId)
            .putExtra("MEMO_INTENT_KEY", memoId)
    }

    private fun sharebookTrashIntent(context: Context, noti: Noti): Intent? {
        val teamId = noti.args?.teamId ?: return null
        val sharebookId = noti.args?.teamBookId ?: return null

        return Intent(context, SharebookTrashActivity::class.java)
            .putExtra("TEAM_ID_INTENT_KEY", teamId)
            .putExtra("SHAREBOOK_ID_INTENT_KEY", sharebookId)
    }

    private fun paymentIntent(context: Context, noti: Noti): Intent? {
        val teamId = noti.args?.teamId ?: return null

        return TeamPaymentNotiActivity.newIntent(
            context,
            noti.category,
            noti.title,
            teamId
        )
    }

    /**
     * team_payment_instrument and team_bills produce identical intents from category, title and
     * teamId.
     */
    private fun teamBillsIntent(context: Context, noti: Noti): Intent? {
        val teamId = noti.args?.teamId ?: return null

        return TeamPaymentNotiActivity.newIntent(
            context,
            noti.category,
            noti.title,
            teamId
        )
    }

    // Opens the card book on its team tab in a fresh task
    private fun cardBookTabIntent(context: Context): Intent {
        // This assignment runs when the intent is built, not when it is started, so resolving a
        // teams notification changes the card book tab even if the intent is never launched.
        CardBookTabState.currentTab = CardBookTab.TEAM

        // NEW_TASK with CLEAR_TASK drops any activities already in the task, leaving MainActivity
        // as its root, with the tab passed by enum name.
        return Intent(context, MainActivity::class.java)
            .putExtra("TAB_KEY", MainTab.CARD_BOOK.name)
            .setFlags(
                Intent.FLAG_ACTIVITY_NEW_TASK or
                    Intent.FLAG_ACTIVITY_CLEAR_TASK
            )
    }
}
