/*
 * Sends "relation_invitation_candidates" notifications to the live candidate list and passes the
 * notification's category under the log label key.
 */
package kr.co.lantadex.util.intent.noti

import android.content.Context
import android.content.Intent
import kr.co.lantadex.data.entity.noti.Noti
import kr.co.lantadex.ui.live.candidate.LiveCandidateListActivity

class LiveCandidateNotiIntentHandler : NotiIntentHandler {

    override fun getActions(): List<String> {
        return listOf("relation_invitation_candidates")
    }

    override fun toIntent(context: Context, noti: Noti, fromNotification: Boolean): Intent {
        // A null category is still put as the extra, with a null value.
        return Intent(context, LiveCandidateListActivity::class.java)
            .putExtra("LOG_LABEL_KEY", noti.category)
    }
}
