/*
 * Opens the screen for "birthday" notifications. A single stack id is handed to the same logic the
 * "stack" action uses, and several ids open the birthday list carrying the whole notification.
 */
package kr.co.lantadex.util.intent.noti

import android.content.Context
import android.content.Intent
import kr.co.lantadex.data.entity.noti.Noti
import kr.co.lantadex.ui.notifications.birthday.BirthdayListActivity

class BirthdayNotiIntentHandler : NotiIntentHandler {

    private val stackHandler = StackNotiIntentHandler()

    override fun getActions(): List<String> {
        return listOf("birthday")
    }

    override fun toIntent(context: Context, noti: Noti, fromNotification: Boolean): Intent? {
        val stackIds = noti.args?.stackIds
        // Null args, null ids or an empty list return null, so no screen is opened.
        if (stackIds.isNullOrEmpty()) return null

        return if (stackIds.size == 1) {
            stackHandler.toIntent(context, noti, fromNotification)
        } else {
            Intent(context, BirthdayListActivity::class.java)
                .putExtra("NOTI_INTENT_KEY", noti)
        }
    }
}
