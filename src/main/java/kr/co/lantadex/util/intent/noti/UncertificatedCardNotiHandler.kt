/*
 * Turns an "uncertificated_card" notification into an intent that opens the profile screen on the
 * MASTER_CARD tab for the card named in the notification, after recording the entry point.
 */
package kr.co.lantadex.util.intent.noti

import android.content.Context
import android.content.Intent
import kr.co.lantadex.data.analytics.EntryPointHolder
import kr.co.lantadex.data.entity.noti.Noti
import kr.co.lantadex.ui.myprofile.MyProfileActivity
import kr.co.lantadex.ui.myprofile.MyProfileTab

class UncertificatedCardNotiHandler : NotiIntentHandler {
    override fun getActions(): List<String> = listOf("uncertificated_card")

    override fun toIntent(context: Context, noti: Noti, appOpened: Boolean): Intent? {
        val requestCardId = noti.args?.requestCardId
        EntryPointHolder.point = "uncertificated_card"
        // A notification with no args or no requestCardId passes 0L as the card id.
        return MyProfileActivity.newIntent(context, MyProfileTab.MASTER_CARD, requestCardId ?: 0L)
    }
}
