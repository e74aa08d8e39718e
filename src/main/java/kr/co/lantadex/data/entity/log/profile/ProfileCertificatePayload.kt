/*
 * Logs the number of certificates under the "licenseCount" key in the parameter map.
 */
package kr.co.lantadex.data.entity.log.profile

import kr.co.lantadex.data.entity.log.Payload

class ProfileCertificatePayload(
    val count: Int
) : Payload {
    override fun parameterize(params: MutableMap<String, Any>) {
        params["licenseCount"] = count
    }
}
