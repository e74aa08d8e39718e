/*
 * Logs its count into the parameter map under the "licenseCount" key.
 */
package kr.co.lantadex.data.entity.log.profile

import kr.co.lantadex.data.entity.log.Payload

class ProfileUrlPayload(
    val count: Int
) : Payload {
    override fun parameterize(params: MutableMap<String, Any>) {
        params["licenseCount"] = count
    }
}
