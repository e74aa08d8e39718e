/*
 * Contract for a handler: the action strings it claims and how it turns a notification into an
 * intent, or null.
 */
package kr.co.lantadex.util.intent.noti

import android.content.Context
import android.content.Intent
import kr.co.lantadex.data.entity.noti.Noti

interface NotiIntentHandler {

    fun getActions(): List<String>
    fun toIntent(context: Context, noti: Noti, fromNotification: Boolean): Intent?
}
