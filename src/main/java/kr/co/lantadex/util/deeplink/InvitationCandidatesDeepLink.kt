/*
 * Opens LiveCandidateListActivity for an invitation-candidates deep link and never returns null,
 * despite the nullable type. The entry query value serves two purposes. It is the invitation type
 * when present, falling back to the LIVE_CONNECT_DEEPLINK type name. It is also stored, along with
 * entry_inapp, as a parcelable argument. The link's host is passed as the log label.
 */
package kr.co.lantadex.util.deeplink

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Parcelable
import kr.co.lantadex.data.entity.live.InvitationType
import kr.co.lantadex.ui.live.candidate.LiveCandidateListActivity
import kr.co.lantadex.util.intent.EntryArgument
import kr.co.lantadex.util.intent.EntryInAppArgument
import kr.co.lantadex.util.intent.IntentArgument

class InvitationCandidatesDeepLink : DeepLink {

    override val host: DeepLinkHost = DeepLinkHost.INVITATION_CANDIDATES

    override val isLoginRequired: Boolean = true

    override fun toIntent(context: Context, uri: Uri): Intent? {
        val entry: String? = uri.getQueryParameter("entry")
        val entryInApp: String? = uri.getQueryParameter("entry_inapp")

        return Intent(context, LiveCandidateListActivity::class.java)
            .putExtra(
                "LIVE_CANDIDATE_LIST_INVITATION_TYPE_KEY",
                entry ?: InvitationType.LIVE_CONNECT_DEEPLINK.toTypeName()
            )
            .putExtra("LOG_LABEL_KEY", uri.host)
            .apply {
                // These arguments are added even when both query values are null.
                val entryArgument: IntentArgument = EntryArgument(entry)
                putExtra(entryArgument.key, entryArgument as Parcelable)
                val entryInAppArgument: IntentArgument = EntryInAppArgument(entryInApp)
                putExtra(
                    entryInAppArgument.key,
                    entryInAppArgument as Parcelable
                )
            }
    }
}
