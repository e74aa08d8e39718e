/*
 * Always writes job_seeking_status, substituting the literal none when the status is null, so the
 * key is never missing.
 */
package kr.co.lantadex.data.entity.log.career

import kr.co.lantadex.data.entity.log.Payload

class ProfileJobSeekingStatusPayload(
    private val jobSeekingStatus: String?
): Payload {

    override fun parameterize(params: MutableMap<String, Any?>) {
        params["job_seeking_status"] = jobSeekingStatus ?: "none"
    }
}
