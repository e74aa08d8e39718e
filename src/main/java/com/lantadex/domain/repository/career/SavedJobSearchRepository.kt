/*
 * Stores saved job search keywords, which the save interactor reads, trims and extends.
 */
package com.lantadex.domain.repository.career

import com.lantadex.domain.entity.career.JobPostingKeyword

interface SavedJobSearchRepository {
    fun list(): List<JobPostingKeyword>

    fun add(rankedText: JobPostingKeyword)

    fun remove(rankedText: JobPostingKeyword)

    fun removeAll()
}
