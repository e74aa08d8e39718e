/*
 * Declares the storage operations for saved job posting keywords: read them all, insert one,
 * delete one, or clear every one.
 */
package com.lantadex.data.local.dao

import com.lantadex.data.local.entity.JobPostingKeywordEntity

interface KeywordDao {
    fun getAll(): List<JobPostingKeywordEntity>

    fun insert(jobPostingKeyword: JobPostingKeywordEntity)

    fun delete(jobPostingKeyword: JobPostingKeywordEntity)

    fun deleteAll()
}
