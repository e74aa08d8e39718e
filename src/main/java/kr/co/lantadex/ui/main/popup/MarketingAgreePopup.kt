/*
 * Offers the marketing-consent prompt to users who have not subscribed, at most once per 30 days
 * counted from the latest of three stored timestamps.
 */
package kr.co.lantadex.ui.main.popup

import android.content.Intent
import com.lantadex.util.DateUtils
import java.util.Collections
import java.util.Date
import kr.co.lantadex.data.preferences.SessionPreferences2 as SessionPreferences
import kr.co.lantadex.ui.main.popup.PopupManager.PopupListener

class MarketingAgreePopup : PopupHandler {
    override fun show(intent: Intent, listener: PopupListener): PopupHandler.PopupResult =
        if (SessionPreferences.getBoolean("MARKETING_SUBSCRIPTION", false)) PopupHandler.PopupResult.NOT_CONSUMED
        else {
            val hotAt = SessionPreferences.getLong("MARKETING_SUBSCRIPTION_HOLT_AT_MILLIS", 0L)
            val updatedAt = SessionPreferences.getLong("MARKETING_SUBSCRIPTION_UPDATED_AT_MILLIS", 0L)
            val disagreeAt = SessionPreferences.getLong("MARKETING_SUBSCRIPTION_DISAGREE_TIME", 0L)
            // All three default to 0, so a user with no history gets the prompt; if the latest of
            // them was 10 days ago, the prompt stays hidden for 20 more days.
            val lastAt = Collections.max(listOf(hotAt, updatedAt, disagreeAt))
            if (DateUtils.plus(Date(lastAt), DateUtils.days(30)).after(Date())) PopupHandler.PopupResult.NOT_CONSUMED
            else PopupHandler.PopupResult {
                listener.showMarketingAgree()
                // Not reported as consumed
                false
            }
        }
}
