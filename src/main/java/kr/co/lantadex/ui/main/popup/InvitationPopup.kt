/*
 * Always returns a result whose consume step pops the invitation argument from ArgumentStore; the
 * Boolean that pop returns decides whether the chain stops here.
 */
package kr.co.lantadex.ui.main.popup

import android.content.Intent
import kr.co.lantadex.common.constant.IntentKeyConstant
import kr.co.lantadex.ui.common.ArgumentStore
import kr.co.lantadex.ui.main.popup.PopupManager.PopupListener

class InvitationPopup : PopupHandler {
    override fun show(intent: Intent, listener: PopupListener) =
        PopupHandler.PopupResult {
            ArgumentStore.pop(IntentKeyConstant.INTENT_ARGUMENT_INVITATION_KEY.name, false)
        }
}
