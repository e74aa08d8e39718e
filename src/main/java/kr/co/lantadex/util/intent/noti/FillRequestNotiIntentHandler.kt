/*
 * Sends the "open_profile_fill_request_detail" action to the fill request navigation screen,
 * together with the request id and a fixed source string.
 */
package kr.co.lantadex.util.intent.noti

import android.content.Context
import android.content.Intent
import kr.co.lantadex.data.entity.noti.Noti
import kr.co.lantadex.ui.career.request.FillRequestNavigationActivity

class FillRequestNotiIntentHandler : NotiIntentHandler {

    override fun getActions(): List<String> {
        return listOf("open_profile_fill_request_detail")
    }

    override fun toIntent(context: Context, noti: Noti, fromNotification: Boolean): Intent {
        // A missing id falls back to 0L instead of returning null, so the screen still opens and
        // receives 0.
        val fillRequestId = noti.args?.fillRequestId ?: 0L
        return FillRequestNavigationActivity.newIntent(
            context,
            fillRequestId,
            "notification_b2c_pfadd_infoRequest"
        )
    }
}
