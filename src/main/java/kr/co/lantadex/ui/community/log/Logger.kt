/*
 * Label defaults to null, but payloads follows it, so callers that skip label must pass payloads
 * by name.
 */
package kr.co.lantadex.ui.community.log

import kr.co.lantadex.data.entity.log.Payload

interface Logger {
    fun log(
        action: String,
        label: String? = null,
        payloads: List<Payload>
    )
}
