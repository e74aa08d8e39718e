/*
 * Decides whether a remotely configured app-launch deep link should be handled on this launch. It
 * reads the "appLaunchDeeplinkConfig" entry as a RemoteConfigAppLaunchAction. When the entry
 * exists and canShow allows it, it returns a result whose action first saves the config and then
 * passes its action to the listener.
 */
package kr.co.lantadex.ui.main.popup

import android.content.Intent
import kr.co.lantadex.data.entity.third.remoteconfig.RemoteConfigAppLaunchAction
import kr.co.lantadex.third.RemoteConfigManager
import kr.co.lantadex.util.DebugLog

class AppLaunchDeepLinkPopup : PopupHandler {
    override fun show(intent: Intent, listener: PopupManager.PopupListener): PopupHandler.PopupResult {
        val appLaunchConfig = RemoteConfigManager.getConfigByType(RemoteConfigAppLaunchAction::class.java, "appLaunchDeeplinkConfig")
                ?: return PopupHandler.PopupResult.NOT_CONSUMED
        if (appLaunchConfig.canShow().not()) {
            return PopupHandler.PopupResult.NOT_CONSUMED
        }
        DebugLog.d("AppLaunchConfig action: ${appLaunchConfig.action}, tag: ${appLaunchConfig.tag}")
        return PopupHandler.PopupResult({
            appLaunchConfig.save()
            listener.handleAppLaunchDeepLink(appLaunchConfig.action)
            true
        })
    }
}
