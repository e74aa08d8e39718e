/*
 * Writes a job application click as snake_case parameters: the posting id always, the open profile
 * id only when it is non-null, and the status as its lowercased enum name.
 */
package kr.co.lantadex.data.entity.log.career

import com.lantadex.domain.entity.career.JobApplicationStatus
import kr.co.lantadex.data.entity.log.Payload

class JobApplicationClickPayload(
    private val jobPostingId: Int,
    private val profileId: Long?,
    private val applicationStatus: JobApplicationStatus
) : Payload {

    override fun parameterize(params: MutableMap<String, Any?>) {
        params["job_posting_id"] = jobPostingId
        profileId?.let {
            params["open_profile_id"] = profileId
        }
        // The constant's name is lowercased with the default locale and written as a plain string,
        // not as the enum itself.
        params["application_status"] = applicationStatus.name.lowercase()
    }
}
