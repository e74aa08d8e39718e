/*
 * Implements the domain job posting repository by forwarding each search to the remote source,
 * with all six arguments in the same order.
 */
package com.lantadex.data.repository.career

import com.lantadex.data.remote.JobPostingRemoteSource
import com.lantadex.domain.entity.ListEntity
import com.lantadex.domain.entity.career.JobPosting
import com.lantadex.domain.entity.career.JobPostingSearch
import com.lantadex.domain.entity.career.JobPostingSortType
import com.lantadex.domain.repository.career.JobPostingRepository
import java.io.IOException

class JobPostingRepositoryImpl(
    private val remote: JobPostingRemoteSource
) : JobPostingRepository {
    @Throws(IOException::class)
    override fun search(
        page: Int?,
        per: Int?,
        sort: JobPostingSortType,
        jobPostingSearch: JobPostingSearch,
        deviceUid: String,
        refresh: Boolean
    ): ListEntity<JobPosting> {
        // Nothing is cached or retried here, so an IOException reaches the caller. The refresh
        // flag is passed on without being read.
        return remote.search(page, per, sort, jobPostingSearch, deviceUid, refresh)
    }
}
