/*
 * Chooses the screen for "stack" notifications; the birthday handler also uses it for a single id.
 * With one stack id it checks three things in order: whether the id matches the master stack from
 * StackService, whether the category is one of three card-change categories, and whether the
 * category is anything but "card_processed_complete". The first match returns its own intent.
 * Several ids, or one id with that category, fall through to the notification bundle screen.
 */
package kr.co.lantadex.util.intent.noti

import android.content.Context
import android.content.Intent
import kr.co.lantadex.data.analytics.EntryPointHolder
import kr.co.lantadex.data.entity.noti.Noti
import kr.co.lantadex.data.repository.live.StackService
import kr.co.lantadex.ui.cards.stack.detail.StackActivity
import kr.co.lantadex.ui.mybook.renewal.RenewalStackNavigationActivity
import kr.co.lantadex.ui.myprofile.MyProfileActivity
import kr.co.lantadex.ui.myprofile.MyProfileTab
import kr.co.lantadex.ui.notifications.bundle.NotificationBundleActivity

class StackNotiIntentHandler : NotiIntentHandler {

    override fun getActions(): List<String> {
        return listOf("stack")
    }

    override fun toIntent(context: Context, noti: Noti, fromNotification: Boolean): Intent? {
        val stackIds = noti.args?.stackIds
        if (stackIds.isNullOrEmpty()) return null

        val intent = Intent()
        if (stackIds.size == 1) {
            val stackId = stackIds.first()
            val masterStack = StackService.getMaster()
            // A null master stack never equals the id, so that case falls through to the category
            // checks.
            if (masterStack?.id == stackId) {
                // The entry point is set as a side effect before the profile intent is returned.
                EntryPointHolder.point = "stack"
                return MyProfileActivity.newIntent(context, MyProfileTab.MASTER_CARD)
            }

            val category = noti.category
            if (category == "live_card_job_info_changed" ||
                category == "live_card_job_address_changed" ||
                category == "live_card_contact_changed"
            ) {
                return RenewalStackNavigationActivity.newIntent(context, stackId)
            }
            if (category != "card_processed_complete") {
                return intent
                    .setClass(context, StackActivity::class.java)
                    .putExtra("STACK_ID_INTENT_KEY", stackId)
                    .putExtra("LOAD_REFRESH_KEY", true)
            }
        }

        // The bundle screen receives the whole notification and every stack id as a LongArray.
        intent.setClass(context, NotificationBundleActivity::class.java)
            .putExtra("FROM_KEY", "FROM_MYBOOK")
            .putExtra("NOTI_INTENT_KEY", noti)
            .putExtra("STACK_INTENT_KEY", stackIds.toLongArray())

        return intent
    }
}
