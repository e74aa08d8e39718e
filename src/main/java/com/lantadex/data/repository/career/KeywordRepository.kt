/*
 * Exposes saved job searches to the domain by delegating every call to the local keyword source.
 * The keywords it lists are therefore exactly those the local source keeps.
 */
package com.lantadex.data.repository.career

import com.lantadex.data.remote.KeywordLocalSource
import com.lantadex.domain.entity.career.JobPostingKeyword
import com.lantadex.domain.repository.career.SavedJobSearchRepository

class KeywordRepository(
    private val local: KeywordLocalSource
) : SavedJobSearchRepository {
    /**
     * Returns the list as the local source gives it, with no filtering or de-duplication here.
     */
    override fun list(): List<JobPostingKeyword> {
        return local.list()
    }

    override fun add(jobPostingKeyword: JobPostingKeyword) {
        local.add(jobPostingKeyword)
    }

    override fun remove(jobPostingKeyword: JobPostingKeyword) {
        local.remove(jobPostingKeyword)
    }

    override fun removeAll() {
        local.removeAll()
    }
}
