/*
 * Logs how many skills a profile has under the snake_case key "skill_count".
 */
package kr.co.lantadex.data.entity.log.profile

import kr.co.lantadex.data.entity.log.Payload

class ProfileSkillCountPayload(
    private val skillCount: Int
) : Payload {
    override fun parameterize(params: MutableMap<String, Any>) {
        params["skill_count"] = skillCount
    }
}
