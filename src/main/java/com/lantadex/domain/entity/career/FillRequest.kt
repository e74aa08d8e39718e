/*
 * Immutable value holding two integer counts, accumulated and unread, compared by value.
 */
package com.lantadex.domain.entity.career

data class FillRequest(
    val accumulated: Int,
    val unread: Int,
)
