/*
 * Hands its optional Intent to the base class. On preAction, it stores a non-null teamEntry in
 * TeamEntryStore, and null changes nothing.
 */
package kr.co.lantadex.ui.main.action

import android.content.Intent
import kr.co.lantadex.ui.teams.TeamEntryStore

class TeamEntryAction(
    private val teamEntry: String? = null,
    intent: Intent? = null,
) : IntentAction(intent) {
    override fun preAction() {
        if (teamEntry == null) return

        TeamEntryStore.TEAM_ENTRY = teamEntry
    }
}
