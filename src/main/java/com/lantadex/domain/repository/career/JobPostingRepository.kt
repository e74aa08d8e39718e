package com.lantadex.domain.repository.career

import com.lantadex.domain.entity.ListEntity
import com.lantadex.domain.entity.career.JobPosting
import com.lantadex.domain.entity.career.JobPostingSearch
import com.lantadex.domain.entity.career.JobPostingSortType
import java.io.IOException

interface JobPostingRepository {
    /**
     * page and per may be null, but sortType, search and deviceUid are always required.
     */
    @Throws(IOException::class)
    fun search(
        page: Int?,
        per: Int?,
        sortType: JobPostingSortType,
        search: JobPostingSearch,
        deviceUid: String,
        logging: Boolean
    ): ListEntity<JobPosting>
}
