/*
 * Rebuilds an in-app deeplink from the notification's path and lets ActivityStarter resolve it
 * into an intent.
 */
package kr.co.lantadex.util.intent.noti

import android.content.Context
import android.content.Intent
import android.net.Uri
import kr.co.lantadex.common.constant.UrlConstants
import kr.co.lantadex.data.entity.noti.Noti
import kr.co.lantadex.util.ActivityStarter

class DeeplinkNotiIntentHandler : NotiIntentHandler {

    override fun getActions(): List<String> {
        return listOf("deeplink")
    }

    override fun toIntent(context: Context, noti: Noti, fromNotification: Boolean): Intent? {
        // Without a path there is nothing to open, so the handler returns null.
        val deeplinkPath = noti.args?.deeplinkPath ?: return null
        val deeplink = StringBuilder().apply {
            append(UrlConstants.SCHEME_RMBR)
            append("://")
            append(deeplinkPath)
        }.toString()
        return ActivityStarter.getIntent(context, Uri.parse(deeplink))
    }
}
