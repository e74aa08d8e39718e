/*
 * Maps three gathering actions to screens: the gathering list, a gathering's member list, or a
 * member detail stack. toIntent reads the gathering and member ids once and hands them to a
 * private builder chosen by the action. The list screen needs no ids, while both member screens
 * return null when the gathering id is missing.
 */
package kr.co.lantadex.util.intent.noti

import android.content.Context
import android.content.Intent
import kr.co.lantadex.data.entity.noti.Noti
import kr.co.lantadex.ui.gathering.list.GatheringListActivity
import kr.co.lantadex.ui.gathering.member.GatheringMemberListActivity
import kr.co.lantadex.ui.gathering.member.GatheringNotiMemberStackActivity

class GatheringNotiIntentHandler : NotiIntentHandler {

    override fun getActions(): List<String> {
        return listOf("gathering_main", "gathering_member_list", "gathering_member_detail")
    }

    override fun toIntent(context: Context, noti: Noti, fromNotification: Boolean): Intent? {
        // Both ids are read before the action is checked, so both are null whenever args is
        // absent.
        val gatheringId = noti.args?.gatheringId
        val memberId = noti.args?.memberId

        return when (noti.action) {
            "gathering_main" -> gatheringListIntent(context)
            "gathering_member_list" -> memberListIntent(context, gatheringId)
            "gathering_member_detail" -> memberDetailIntent(context, gatheringId, memberId)
            else -> null
        }
    }

    /**
     * The gathering list ignores the notification entirely, so this action never yields null.
     */
    private fun gatheringListIntent(context: Context): Intent {
        return Intent(context, GatheringListActivity::class.java)
    }

    private fun memberListIntent(context: Context, gatheringId: Long?): Intent? {
        if (gatheringId == null) return null
        return Intent(context, GatheringMemberListActivity::class.java)
            .putExtra("GATHERING_ID_INTENT_KEY", gatheringId)
    }

    private fun memberDetailIntent(context: Context, gatheringId: Long?, memberId: Long?): Intent? {
        // Only the gathering id is checked; a null memberId is still put as the member extra.
        if (gatheringId == null) return null
        return Intent(context, GatheringNotiMemberStackActivity::class.java)
            .putExtra("GATHERING_ID_INTENT_KEY", gatheringId)
            .putExtra("GATHERING_MEMBER_ID_INTENT_KEY", memberId)
    }
}
