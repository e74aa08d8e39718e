/*
 * Works with a separate companion app known by a fixed package name. It can start that app's
 * clearing service in the foreground, and it can report whether the app is installed. Both go
 * through the application context.
 */
package kr.co.lantadex.util

import android.content.Intent
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import kr.co.lantadex.ui.base.BaseApplication

object CallAppUtil {
    @JvmStatic
    fun notifySignedOut() {
        // Setting the package makes this an explicit intent aimed at the companion app. On newer
        // Android the started service must call startForeground soon after it starts.
        val intent = Intent().setAction("kr.co.lantadex.caller.service.InformationClearService.ACTION")
            .setPackage("kr.co.lantadex.caller")
        ContextCompat.startForegroundService(BaseApplication.getContext(), intent)
    }

    @JvmStatic
    val isRememberCallAppInstalled: Boolean
        get() {
            var installed: Boolean
            try {
                // Only the thrown NameNotFoundException signals that the app is absent; the
                // returned package info is ignored.
                BaseApplication.getContext().packageManager.getPackageInfo("kr.co.lantadex.caller", 0)
                installed = true
            } catch (e: PackageManager.NameNotFoundException) {
                installed = false
            }
            return installed
        }
}
