/*
 * Logs whether a skill preset was present, stored under the key "preset".
 */
package kr.co.lantadex.data.entity.log.profile

import kr.co.lantadex.data.entity.log.Payload

class ProfileSkillPayload(
    private val hasPreset: Boolean
) : Payload {
    override fun parameterize(params: MutableMap<String, Any>) {
        params["preset"] = hasPreset
    }
}
