/*
 * Converts keywords between the domain form, which keeps a Date, and the storage form, which keeps
 * epoch milliseconds.
 */
package com.lantadex.data.local.entity

import com.lantadex.domain.entity.career.JobPostingKeyword
import java.util.Date

fun JobPostingKeyword.toDataEntity(): JobPostingKeywordEntity = JobPostingKeywordEntity(
    keyword = keyword,
    savedAt = savedAt.time
)

/**
 * Rebuilds the Date from the stored milliseconds, so a round trip keeps the same instant.
 */
fun JobPostingKeywordEntity.toDomainEntity(): JobPostingKeyword = JobPostingKeyword(
    keyword = keyword,
    savedAt = Date(savedAt)
)
