/*
 * Turns an invite code carried in the intent's extras into a deferred popup action that passes the
 * code to the listener's teambook invite handler.
 */
package kr.co.lantadex.ui.main.popup

import android.content.Intent
import kr.co.lantadex.ui.main.popup.PopupManager.PopupListener
import kr.co.lantadex.ui.main.popup.PopupHandler.PopupResult

class InviteCodePopup : PopupHandler {
    override fun show(intent: Intent, listener: PopupListener): PopupResult {
        val inviteCode = intent.getStringExtra("INVITE_CODE_INTENT_KEY")
        // A missing or empty extra yields NOT_CONSUMED, so no action is built.
        if (inviteCode.isNullOrEmpty()) return PopupResult.NOT_CONSUMED
        return PopupResult {
            listener.handleTeambookInvite(inviteCode)
            return@PopupResult true
        }
    }
}
