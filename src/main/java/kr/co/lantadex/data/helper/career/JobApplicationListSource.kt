/*
 * Contract to list job postings by application status, with optional paging by page and size.
 */
package kr.co.lantadex.data.helper.career

import com.lantadex.domain.entity.career.JobApplicationStatus
import com.lantadex.domain.entity.career.JobPosting

interface JobApplicationListSource {
    fun list(
        statuses: List<JobApplicationStatus>,
        page: Int?,
        size: Int?
    ):List<JobPosting>
}
