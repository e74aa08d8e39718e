/*
 * Contract to page through job postings and set or clear a posting's bookmark.
 */
package kr.co.lantadex.data.helper.career

import com.lantadex.domain.entity.career.JobPosting

interface CareerRepository {
    fun list(
        page: Int?,
        per: Int?,
        order: String?,
        status: String?
    ): List<JobPosting>

    fun bookmark(id: Int)

    fun bookmarkOff(id: Int)
}
