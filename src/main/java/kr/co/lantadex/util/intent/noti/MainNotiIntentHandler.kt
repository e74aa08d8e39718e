/*
 * Maps "main" to the main activity in a fresh task and never returns null.
 */
package kr.co.lantadex.util.intent.noti

import android.content.Context
import android.content.Intent
import kr.co.lantadex.data.entity.noti.Noti
import kr.co.lantadex.ui.main.MainActivity

class MainNotiIntentHandler : NotiIntentHandler {

    override fun getActions(): List<String> {
        return listOf("main")
    }

    override fun toIntent(context: Context, noti: Noti, fromNotification: Boolean): Intent {
        // NEW_TASK together with CLEAR_TASK clears the existing task before MainActivity starts,
        // so no earlier screens remain beneath it.
        return Intent(context, MainActivity::class.java).setFlags(
            Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        )
    }
}
