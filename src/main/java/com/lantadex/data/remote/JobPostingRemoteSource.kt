/*
 * Declares the remote search for job postings, which returns a ListEntity of postings and may fail
 * with IOException.
 */
package com.lantadex.data.remote

import com.lantadex.domain.entity.ListEntity
import com.lantadex.domain.entity.career.JobPosting
import com.lantadex.domain.entity.career.JobPostingSearch
import com.lantadex.domain.entity.career.JobPostingSortType
import java.io.IOException

interface JobPostingRemoteSource {
    /**
     * The page and per values may be null, but the sort, search criteria, device id and refresh
     * flag must always be given.
     */
    @Throws(IOException::class)
    fun search(
        page: Int?,
        per: Int?,
        sort: JobPostingSortType,
        jobPostingSearch: JobPostingSearch,
        deviceUid: String,
        refresh: Boolean
    ): ListEntity<JobPosting>
}
