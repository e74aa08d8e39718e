/*
 * Like the click payload but without a posting id, and both values are optional. An instance built
 * with two nulls adds no keys at all.
 */
package kr.co.lantadex.data.entity.log.career

import com.lantadex.domain.entity.career.JobApplicationStatus
import kr.co.lantadex.data.entity.log.Payload

class JobApplicationEntryPayload(
    private val profileId: Long?,
    private val applicationStatus: JobApplicationStatus?
) : Payload {

    override fun parameterize(params: MutableMap<String, Any?>) {
        profileId?.let {
            params["open_profile_id"] = profileId
        }
        applicationStatus?.let {
            // Uses the same lowercased-name format that JobApplicationClickPayload writes for this
            // key.
            params["application_status"] = applicationStatus.name.lowercase()
        }
    }
}
