/*
 * Routes "defer_card" notifications to deferred card requests. Several request card ids open the
 * request list set to the "defer" state, and a single id opens that request's detail screen.
 */
package kr.co.lantadex.util.intent.noti

import android.content.Context
import android.content.Intent
import kr.co.lantadex.data.entity.noti.Noti
import kr.co.lantadex.ui.cards.request.detail.RequestCardActivity
import kr.co.lantadex.ui.cards.request.list.RequestCardsActivity

class DeferCardNotiIntentHandler : NotiIntentHandler {

    override fun getActions(): List<String> {
        return listOf("defer_card")
    }

    override fun toIntent(context: Context, noti: Noti, fromNotification: Boolean): Intent? {
        val cardIds = noti.args?.requestCardIds
        // Null args or an empty id list return null instead of an empty list screen.
        if (cardIds.isNullOrEmpty()) return null

        val intent = Intent()
        if (cardIds.size > 1) {
            intent.setClass(context, RequestCardsActivity::class.java)
                .putExtra("REQUEST_STATE_INTENT_KEY", "defer")
        } else {
            // With exactly one id, the detail screen gets that id plus a "push" value under
            // FROM_KEY.
            val requestCardId = cardIds.first()
            intent.setClass(context, RequestCardActivity::class.java)
                .putExtra("REQUEST_CARD_INTENT_KEY", requestCardId)
                .putExtra("FROM_KEY", "push")
        }

        return intent
    }
}
