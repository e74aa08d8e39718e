/*
 * Logs the team entry point, and leaves the key out when the entry is empty.
 */
package kr.co.lantadex.data.entity.log.team

import kr.co.lantadex.data.entity.log.Payload
import kr.co.lantadex.ui.teams.TeamEntryStore

/**
 * The default value is read from TeamEntryStore.TEAM_ENTRY each time the constructor runs without
 * an argument.
 */
class BaseTeamPayload(
    private val entry: String = TeamEntryStore.TEAM_ENTRY
) : Payload {
    override fun parameterize(params: MutableMap<String, Any>) {
        if (entry.isNotEmpty()) {
            params["entry"] = entry
        }
    }
}
