/*
 * Holds one saved keyword and the time it was saved, in epoch milliseconds.
 */
package com.lantadex.data.local.entity

data class JobPostingKeywordEntity(
    val keyword: String,
    val savedAt: Long
)
