/*
 * Implements the local keyword source on top of the DAO. Each domain keyword is mapped to its
 * storage form before an insert or delete, and each stored row is mapped back to the domain form
 * when listing.
 */
package com.lantadex.data.local.repository

import com.lantadex.data.local.dao.KeywordDao
import com.lantadex.data.local.entity.toDataEntity
import com.lantadex.data.local.entity.toDomainEntity
import com.lantadex.data.remote.KeywordLocalSource
import com.lantadex.domain.entity.career.JobPostingKeyword

class KeywordLocalRepository(
    private val dao: KeywordDao
) : KeywordLocalSource {
    override fun list(): List<JobPostingKeyword> {
        // The list keeps whatever order the DAO returns, because nothing is sorted here.
        return dao.getAll().map { jobPostingKeywordEntity -> jobPostingKeywordEntity.toDomainEntity() }
    }

    override fun add(jobPostingKeyword: JobPostingKeyword) {
        dao.insert(jobPostingKeyword.toDataEntity())
    }

    override fun remove(jobPostingKeyword: JobPostingKeyword) {
        // The entity passed to delete is rebuilt from the domain keyword, so it carries both the
        // keyword text and its save time.
        dao.delete(jobPostingKeyword.toDataEntity())
    }

    override fun removeAll() {
        dao.deleteAll()
    }
}
