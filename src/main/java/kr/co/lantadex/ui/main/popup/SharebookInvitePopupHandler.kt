/*
 * Offers the sharebook invite dialog only when the launching intent carries SHAREBOOK_INVITE_KEY
 * set to true; a missing extra counts as false.
 */
package kr.co.lantadex.ui.main.popup

import android.content.Intent
import kr.co.lantadex.ui.main.popup.PopupHandler.PopupResult

/**
 * 공유책 초대 팝업을 표시하는 핸들러.
 */
class SharebookInvitePopupHandler : PopupHandler {

    override fun show(intent: Intent, listener: PopupManager.PopupListener): PopupResult {
        if (!intent.getBooleanExtra("SHAREBOOK_INVITE_KEY", false)) {
            return PopupResult.NOT_CONSUMED
        }
        return PopupResult(consume = {
            listener.showSharebookDialog()
            true
        })
    }
}
