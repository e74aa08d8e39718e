/*
 * Adds the team id to log parameters under team_id, but only when it is non-null.
 */
package kr.co.lantadex.data.entity.log.team

import kr.co.lantadex.data.entity.log.Payload

class TeamPayload(
    private val teamId : Long?
) : Payload {

    override fun parameterize(params: MutableMap<String, Any>) {
        teamId?.let {
            params["team_id"] = it
        }
    }
}
