/*
 * Activity helpers for making the status bar transparent and for dispatching a ResultStatus. Each
 * status kind maps to one action: a server status update, a message callback or fail toast, the
 * update screen, or an EventBus broadcast. Objects expose both helpers as static calls.
 */
package kr.co.lantadex.common.network

import android.app.Activity
import android.graphics.Color
import android.view.View
import android.view.WindowManager
import com.lantadex.domain.exception.ResultStatus
import kr.co.lantadex.data.event.EventBus
import kr.co.lantadex.ui.base.activity.BaseActivity
import kr.co.lantadex.util.ActivityStarter
import kr.co.lantadex.util.network.NetworkMonitor

/**
 * Translucent mode must be cleared and system-bar background drawing enabled, or the transparent
 * statusBarColor has no effect.
 */
fun Activity.makeStatusBarTransparent() = window.run {
    clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
    addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
    // Content is laid out under the status bar, and the status bar icons are drawn dark for light
    // backgrounds.
    decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
    statusBarColor = Color.TRANSPARENT
}

fun BaseActivity.handleResultStatus(resultStatus: ResultStatus, messageAction: (String) -> Unit) {
    when (resultStatus) {
        is ResultStatus.ServerOffline -> NetworkMonitor.updateServerStatus(false, resultStatus.message)
        is ResultStatus.ResultStatusErrorMessage -> {
            // A status with no message falls back to a failToast of UnknownError instead of
            // calling messageAction.
            resultStatus.message?.let { messageAction(it) } ?: failToast(UnknownError())
        }
        is ResultStatus.UpdateRequired -> ActivityStarter.showUpdateDeeplinkActivity(context(), resultStatus.message)
        // Forced logout is signalled with a fixed event code on EventBus, not handled here.
        ResultStatus.ForceLogout -> EventBus.broadcast(9002)
    }
}

// Lets callers write StatusBarHelper.f(activity).
object StatusBarHelper {
    @JvmStatic
    fun makeStatusBarTransparent(activity: Activity) = activity.makeStatusBarTransparent()
}

// Lets callers write ResultStatusHandler.f(activity, ...).
object ResultStatusHandler {
    /**
     * The caller's callback becomes messageAction and is called only for ResultStatusErrorMessage
     * with a message.
     */
    @JvmStatic
    fun handleResultStatus(activity: BaseActivity, resultStatus: ResultStatus, showServerErrorDialog: (String) -> Unit) =
        activity.handleResultStatus(resultStatus, showServerErrorDialog)
}
