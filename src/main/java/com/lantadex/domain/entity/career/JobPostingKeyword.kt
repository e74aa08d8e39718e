/*
 * Immutable value pairing a keyword string with its non-null savedAt date.
 */
package com.lantadex.domain.entity.career

import java.util.Date

data class JobPostingKeyword(
    val keyword: String,
    val savedAt: Date,
)
