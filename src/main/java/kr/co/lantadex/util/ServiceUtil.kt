/*
 * Starts and stops services in this app's own package by action string, using the application from
 * BaseApplication. Each intent is given the app's package, so it only reaches this app. clear
 * stops two named services and then runs clearSync. clearSync alone tears down both sync job
 * services and the upload service.
 */
package kr.co.lantadex.util

import android.content.Intent
import androidx.core.content.ContextCompat
import kr.co.lantadex.background.service.sync.SyncGroupJobIntentService
import kr.co.lantadex.background.service.sync.SyncStackJobIntentService
import kr.co.lantadex.ui.base.BaseApplication

object ServiceUtil {

    @JvmStatic
    fun startService(action: String?) {
        val intent = Intent()
        startServiceWithAction(intent, action)
    }

    @JvmStatic
    fun startForegroundService(action: String?) {
        // A fresh Intent is passed, so only the action and package get set. The overload below
        // lets callers put extras on the intent first.
        startForegroundService(Intent(), action)
    }

    @JvmStatic
    fun startForegroundService(intent: Intent, action: String?) {
        val application = BaseApplication.get()
        // Overwrites any action already on the given intent, including with null.
        intent.action = action
        intent.setPackage(application.packageName)
        ContextCompat.startForegroundService(application, intent)
    }

    @JvmStatic
    fun stopService(action: String?) {
        val application = BaseApplication.get()
        val intent = Intent(action)
        intent.setPackage(application.packageName)
        application.stopService(intent)
    }

    @JvmStatic
    fun clear() {
        stopService("kr.co.lantadex.CallService.ACTION")
        stopService("kr.co.lantadex.MigrationMainService.ACTION")
        clearSync()
    }

    @JvmStatic
    fun clearSync() {
        // The two job services are ended through their own destroy methods, while the upload
        // service is stopped by action.
        SyncStackJobIntentService.destroy()
        SyncGroupJobIntentService.destroy()
        stopService("kr.co.lantadex.UploadService.ACTION")
    }

    private fun startServiceWithAction(intent: Intent, action: String?) {
        val application = BaseApplication.get()
        intent.action = action
        intent.setPackage(application.packageName)
        application.startService(intent)
    }
}
