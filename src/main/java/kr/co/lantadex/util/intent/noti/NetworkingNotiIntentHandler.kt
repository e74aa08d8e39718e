/*
 * Opens the networking screen on the requested-member tab for "relation_requesters" notifications.
 * The notification itself is not read, so the result never varies and is never null.
 */
package kr.co.lantadex.util.intent.noti

import android.content.Context
import android.content.Intent
import kr.co.lantadex.data.entity.noti.Noti
import kr.co.lantadex.ui.networking.NetworkingActivity
import kr.co.lantadex.ui.networking.NetworkingTab

class NetworkingNotiIntentHandler : NotiIntentHandler {

    override fun getActions(): List<String> {
        return listOf("relation_requesters")
    }

    override fun toIntent(context: Context, noti: Noti, fromNotification: Boolean): Intent {
        return NetworkingActivity.newIntent(context, NetworkingTab.REQUESTED_MEMBER)
    }
}
