/*
 * Offers a remote-config notice unless the intent came from sign-in or sign-up. It skips the
 * notice when its raw "appNoticePopUp" value is already among the stored values in
 * SessionPreferences. The returned action stores that value before asking the listener to show the
 * notice.
 */
package kr.co.lantadex.ui.main.popup

import android.content.Intent
import kr.co.lantadex.data.preferences.SessionPreferences
import kr.co.lantadex.third.RemoteConfigManager

class AppNoticePopup : PopupHandler {
    override fun show(intent: Intent, listener: PopupManager.PopupListener): PopupHandler.PopupResult {
        val fromKey = intent.getStringExtra("FROM_KEY")

        // A missing FROM_KEY extra gives null, which matches neither value, so the notice check
        // goes on.
        if (fromKey == "FROM_SIGNIN" || fromKey == "FROM_SIGNUP") {
            return PopupHandler.PopupResult.NOT_CONSUMED
        }

        val config = RemoteConfigManager.getConfig("appNoticePopUp")
        // An empty config string means no notice is set, so there is nothing to show.
        if (config.isEmpty()) {
            return PopupHandler.PopupResult.NOT_CONSUMED
        }

        val configJson = RemoteConfigManager.getConfigValue("appNoticePopUp")
        // A notice that was already shown is not shown again
        return if (SessionPreferences.REMOTE_CONFIG_APP_NOTICE_POPUP().any { it == configJson }) {
            PopupHandler.PopupResult.NOT_CONSUMED
        } else {
            PopupHandler.PopupResult({
                SessionPreferences.REMOTE_CONFIG_APP_NOTICE_POPUP(configJson)
                listener.showAppNotice(config)
                true
            })
        }
    }
}
