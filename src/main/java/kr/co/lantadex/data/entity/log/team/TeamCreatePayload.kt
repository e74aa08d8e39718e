/*
 * Logs the grade chosen when creating a team; a null grade adds no key.
 */
package kr.co.lantadex.data.entity.log.team

import kr.co.lantadex.data.entity.log.Payload

class TeamCreatePayload(private val selectedGrade: String?) : Payload {
    override fun parameterize(params: MutableMap<String, Any>) {
        selectedGrade?.let {
            params["selected_grade"] = it
        }
    }
}
