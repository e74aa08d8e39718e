/*
 * Maps the "sync" action to the contact sync screen, ignoring the notification and the flag, so
 * the intent never varies and is never null.
 */
package kr.co.lantadex.util.intent.noti

import android.content.Context
import android.content.Intent
import kr.co.lantadex.data.entity.noti.Noti
import kr.co.lantadex.ui.more.sync.ContactSyncActivity

class ContactSyncNotiIntentHandler : NotiIntentHandler {

    override fun getActions(): List<String> {
        return listOf("sync")
    }

    override fun toIntent(context: Context, noti: Noti, fromNotification: Boolean): Intent {
        return Intent(context, ContactSyncActivity::class.java)
    }
}
