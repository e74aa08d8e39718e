/*
 * Decides whether to offer the team free-trial countdown dialog, and only while the listener
 * reports the mybook tab. It waits for the team load, checks a client config switch, picks a trial
 * team and throttles by a stored timestamp. Each failed check returns NOT_CONSUMED; only when all
 * pass does it return an action that shows the dialog for the chosen team.
 */
package kr.co.lantadex.ui.main.popup

import android.content.Intent
import com.lantadex.util.days
import com.lantadex.util.daysUntil
import com.lantadex.util.plus
import java.util.Date
import kr.co.lantadex.data.downloader.SharebookDownloader
import kr.co.lantadex.data.entity.clientconfig.TeamFreeTrialCounterPopupConfig
import kr.co.lantadex.data.preferences.SessionPreferences2
import kr.co.lantadex.ui.main.popup.PopupManager.PopupListener
import kr.co.lantadex.ui.main.popup.PopupHandler.PopupResult
import kr.co.lantadex.util.clientconfig.ClientConfigArgumentKey
import kr.co.lantadex.util.clientconfig.ClientConfigManager

class TeamFreeTrialCounterPopup(
    private val teamDownloader: SharebookDownloader
) : PopupHandler {
    
    override fun show(intent: Intent, listener: PopupListener): PopupResult {
        if (!listener.isAtMybookTab()) return PopupResult.NOT_CONSUMED
        
        // Blocks the calling thread until the team list's first emission arrives.
        val teams = teamDownloader.loadTeams(
            true,
            true
        ).toBlocking().first()
        
        if (teams.isEmpty()) return PopupResult.NOT_CONSUMED
        
        val config = ClientConfigManager.getConfig(
            ClientConfigArgumentKey.TEAM_FREE_TRIAL_COUNTER_POPUP,
            TeamFreeTrialCounterPopupConfig::class.java
        ) ?: return PopupResult.NOT_CONSUMED
        
        if (!config.show) return PopupResult.NOT_CONSUMED
        
        // Teams administered by the current user without a payment instrument, earliest trial expiry first
        val team = teams.filter { it.adminUserId == SessionPreferences2.getLong("ID", 0L) && it.instrument == null }
            .sortedBy { it.contract.trialExpiresAt }
            .find {
                // sortedBy puts null expiry dates first, but they are rejected here, so the
                // earliest non-null qualifying expiry wins.
                val date = Date()
                val trialExpiresAt = it.contract.trialExpiresAt ?: return@find false
                
                // Only trials not yet expired and at most 14 days away, as measured by daysUntil,
                // qualify.
                return@find trialExpiresAt > date && date.daysUntil(trialExpiresAt) <= 14
            } ?: return PopupResult.NOT_CONSUMED
        
        // Show again only after two days have passed since the last time
        val previousShownAt = SessionPreferences2.getLong("TEAM_FREE_TRIAL_COUNTER_DIALOG_SHOWN_AT_IN_MILLIS", 0L)
        // With no stored timestamp, the default of 0 puts the epoch plus two days long in the
        // past, so the first check passes.
        return if ((Date(previousShownAt) + days(2)) < Date()) {
            PopupResult {
                listener.showFreeTrialCounterDialog(team)
                return@PopupResult true
            }
        } else {
            PopupResult.NOT_CONSUMED
        }
    }
}
