/*
 * Builds the intent for team/invite/{code} links. The optional entry query, which may be null, is
 * wrapped in a TeamEntryAction and stored in ArgumentStore, and the key that comes back goes with
 * the invite code to the main screen.
 */
package kr.co.lantadex.util.deeplink

import android.content.Context
import android.content.Intent
import android.net.Uri
import kr.co.lantadex.ui.common.ArgumentStore
import kr.co.lantadex.ui.main.MainActivity
import kr.co.lantadex.ui.main.action.TeamEntryAction

/**
 * 팀 Deep link
 */
class TeamDeepLink : DeepLink {
    override val host: DeepLinkHost = DeepLinkHost.TEAM

    override val isLoginRequired: Boolean = true

    /**
     * /team/invite/{teamInviteCode)?entry={teamEntryType}
     */
    override fun toIntent(context: Context, uri: Uri): Intent? {
        val subPath = uri.pathSegments.getOrNull(0) ?: return null
        val teamEntryType = uri.getQueryParameter("entry")

        return when (subPath) {
            "invite" -> {
                // With no invite code, as in /team/invite, this returns before anything is put
                // into ArgumentStore.
                val inviteCode = uri.pathSegments.getOrNull(1) ?: return null

                val argumentKey = TeamEntryAction(teamEntryType).let { action ->
                    ArgumentStore.put(action)
                }

                // The flags clear the existing task and start the main screen in a new one.
                Intent(context, MainActivity::class.java)
                    .putExtra("INVITE_CODE_INTENT_KEY", inviteCode)
                    .putExtra("MAIN_ARGUMENT_KEY", argumentKey)
                    .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            }
            else -> null
        }
    }
}
