/*
 * Logs whether a career year was added; addBool defaults to false and is always written.
 */
package kr.co.lantadex.data.entity.log.profile

import kr.co.lantadex.data.entity.log.Payload

class ProfileCareerYearPayload(
    private val addBool: Boolean = false
) : Payload {
    override fun parameterize(params: MutableMap<String, Any>) {
        params["addBool"] = addBool
    }
}
