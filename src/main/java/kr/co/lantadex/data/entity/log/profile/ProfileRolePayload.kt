/*
 * Logs the number of roles on a profile under the "roleCount" key.
 */
package kr.co.lantadex.data.entity.log.profile

import kr.co.lantadex.data.entity.log.Payload

class ProfileRolePayload(
    val count: Int
) : Payload {
    override fun parameterize(params: MutableMap<String, Any>) {
        params["roleCount"] = count
    }
}
