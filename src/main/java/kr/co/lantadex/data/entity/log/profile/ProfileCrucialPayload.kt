/*
 * Logs whether the profile name and job changed; both flags default to false and are always
 * written.
 */
package kr.co.lantadex.data.entity.log.profile

import kr.co.lantadex.data.entity.log.Payload

class ProfileCrucialPayload(
    private val nameChange: Boolean = false,
    private val jobChange: Boolean = false
) : Payload {
    override fun parameterize(params: MutableMap<String, Any>) {
        params["nameChange"] = nameChange
        params["jobChange"] = jobChange
    }
}
