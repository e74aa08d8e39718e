/*
 * Dispatches a notification to the handler registered for its action and returns that handler's
 * intent. Handlers are created once in the init block and indexed by every action they report.
 * Intent lookup, the validity check and the team-action check all read that one map.
 */
package kr.co.lantadex.util.intent.noti

import android.content.Context
import android.content.Intent
import kr.co.lantadex.data.entity.noti.Noti
import kr.co.lantadex.util.ActivityStarter
import kr.co.lantadex.util.intent.NotificationIntentResolver

// 알림 action 별로 Intent 를 만드는 핸들러를 찾아 준다
object NotiIntentRouter {

    private val handlersByAction = hashMapOf<String, NotiIntentHandler>()

    /**
     * When two handlers report the same action, the later register call overwrites the earlier
     * entry, so this order decides the winner.
     */
    init {
        register(MainNotiIntentHandler())
        register(DeeplinkNotiIntentHandler())
        register(WebViewNotiHandler())
        register(StackNotiIntentHandler())
        register(DeferCardNotiIntentHandler())
        register(UncertificatedCardNotiHandler())
        register(ContactSyncNotiIntentHandler())
        register(NoticeNotiIntentHandler())
        register(BirthdayNotiIntentHandler())
        register(NetworkingNotiIntentHandler())
        register(LiveCandidateNotiIntentHandler())
        register(NotificationIntentResolver())
        register(GatheringNotiIntentHandler())
        register(CommunityNotiIntentHandler())
        register(JobOfferNotiIntentHandler())
        register(FillRequestNotiIntentHandler())
    }

    @JvmStatic
    fun getNotiIntent(context: Context, noti: Noti, fromNotification: Boolean): Intent? {
        val action = noti.action ?: return null
        // A null or empty action returns null. An unknown action gets the update intent instead.
        if (action.isEmpty()) return null

        val handler = handlersByAction[action]
        // 알 수 없는 action 이면 업데이트 안내 화면으로 보낸다
        return if (handler != null) {
            handler.toIntent(context, noti, fromNotification)
        } else {
            ActivityStarter.getUpdateDeeplinkIntent(context)
        }
    }

    @JvmStatic
    fun isValidAction(action: String?): Boolean {
        // This is true only when a handler is registered. Unknown actions, which getNotiIntent
        // sends to the update screen, count as invalid here.
        return action?.let { handlersByAction[it] } != null
    }

    @JvmStatic
    fun isTeamAction(noti: Noti): Boolean {
        // Rescans the map on every call for NotificationIntentResolver entries; a null action
        // matches none of them and yields false.
        return handlersByAction.filterValues {
            it is NotificationIntentResolver
        }.keys.any { action ->
            action == noti.action
        }
    }

    private fun register(handler: NotiIntentHandler) {
        handler.getActions().forEach {
            handlersByAction[it] = handler
        }
    }
}
