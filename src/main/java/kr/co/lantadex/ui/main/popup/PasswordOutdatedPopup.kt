/*
 * Prompts for a password change when both the last password update and the last action on this
 * prompt are more than 180 days old.
 */
package kr.co.lantadex.ui.main.popup

import android.content.Intent
import com.lantadex.util.DateUtils
import java.util.Date
import kr.co.lantadex.data.preferences.SessionPreferences2 as SessionPreferences
import kr.co.lantadex.ui.main.popup.PopupManager.PopupListener

class PasswordOutdatedPopup : PopupHandler {
    override fun show(intent: Intent, listener: PopupListener): PopupHandler.PopupResult {
        val lastPasswordUpdatedAt = SessionPreferences.getLong("USER_LAST_PASSWORD_UPDATED_AT", 0L)
        // With no recorded update time, no prompt is shown.
        if (lastPasswordUpdatedAt <= 0L) return PopupHandler.PopupResult.NOT_CONSUMED
        // Example: an update 200 days ago and a dialog action 10 days ago give the later time, so
        // the prompt stays hidden for 170 more days.
        val updatedAt = Math.max(lastPasswordUpdatedAt, SessionPreferences.getLong("USER_OUTDATED_PASSWORD_DIALOG_ACTIONED_AT", 0L))
        if (DateUtils.plus(Date(updatedAt), DateUtils.days(180)) < Date())
            return PopupHandler.PopupResult {
                listener.showPasswordOutdatedPopup()
                true
            }
        return PopupHandler.PopupResult.NOT_CONSUMED
    }
}
