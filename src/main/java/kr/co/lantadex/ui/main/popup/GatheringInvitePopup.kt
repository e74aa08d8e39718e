/*
 * Reads a gathering invite code from the launching intent and, when it is present and non-empty,
 * returns a result that hands the code to the listener and stops the popup chain.
 */
package kr.co.lantadex.ui.main.popup

import android.content.Intent
import kr.co.lantadex.common.network.MainTabHelper
import kr.co.lantadex.ui.main.popup.PopupManager.PopupListener

class GatheringInvitePopup : PopupHandler {
    override fun show(intent: Intent, listener: PopupListener) =
        intent.getStringExtra("GATHERING_INVITE_KEY")
            ?.takeUnless(String::isEmpty)
            ?.let {
                // These entry-argument calls run while show is evaluated, before consume is
                // invoked, not inside the deferred step.
                MainTabHelper.handleEntryArgument(intent)
                MainTabHelper.handleEntryInAppArgument(intent)
                PopupHandler.PopupResult {
                    listener.handleGatheringInvite(it)
                    true
                }
            }
            ?: PopupHandler.PopupResult.NOT_CONSUMED
}
