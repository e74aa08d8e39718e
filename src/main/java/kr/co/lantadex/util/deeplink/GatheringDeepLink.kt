/*
 * Maps a gathering deep link to a screen chosen by its first path segment, then adds the entry and
 * entry_inapp query values to the result as parcelable arguments. Guide and create open
 * GatheringNavigationActivity through its factory. Invite restarts MainActivity in a fresh task
 * that carries the invite code. Unknown or missing paths give null, and then no arguments are
 * added.
 */
package kr.co.lantadex.util.deeplink

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Parcelable
import kr.co.lantadex.ui.gathering.GatheringNavigationActivity
import kr.co.lantadex.ui.main.MainActivity
import kr.co.lantadex.util.intent.EntryArgument
import kr.co.lantadex.util.intent.EntryInAppArgument
import kr.co.lantadex.util.intent.IntentArgument

class GatheringDeepLink : DeepLink {

    override val host: DeepLinkHost = DeepLinkHost.GATHERING

    override val isLoginRequired: Boolean = true

    override fun toIntent(context: Context, uri: Uri): Intent? {
        val entry: String? = uri.getQueryParameter("entry")
        val entryInApp: String? = uri.getQueryParameter("entry_inapp")

        val intent: Intent? =
            when (uri.pathSegments.getOrNull(0)) {
                "guide"
                -> buildNavigationIntent(context, GatheringNavigationActivity.Path.GUIDE)

                "invite"
                -> buildInviteIntent(context, uri)

                "create"
                -> buildNavigationIntent(context, GatheringNavigationActivity.Path.CREATE)

                else
                -> null
            }

        // Both arguments are added even when their query values are null.
        return intent?.apply {
            val entryArgument: IntentArgument = EntryArgument(entry)
            putExtra(entryArgument.key, entryArgument as Parcelable)
            val entryInAppArgument: IntentArgument = EntryInAppArgument(entryInApp)
            putExtra(
                entryInAppArgument.key,
                entryInAppArgument as Parcelable
            )
        }
    }

    /**
     * This needs a second path segment: invite/AB12 yields AB12, while a bare invite link returns
     * null. The flags clear the existing task, so MainActivity becomes its root.
     */
    private fun buildInviteIntent(context: Context, uri: Uri): Intent? =
        uri.pathSegments.getOrNull(1)
            ?.let { inviteCode ->
                Intent(context, MainActivity::class.java)
                    .putExtra("GATHERING_INVITE_KEY", inviteCode)
                    .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            }

    private fun buildNavigationIntent(context: Context, path: GatheringNavigationActivity.Path): Intent =
        GatheringNavigationActivity.newIntent(context, path)
}
