/*
 * Declares list, add, remove and clear operations on keywords kept locally, all in domain form.
 */
package com.lantadex.data.remote

import com.lantadex.domain.entity.career.JobPostingKeyword

interface KeywordLocalSource {
    fun list(): List<JobPostingKeyword>
    fun add(keyword: JobPostingKeyword)
    fun remove(keyword: JobPostingKeyword)
    fun removeAll()
}
