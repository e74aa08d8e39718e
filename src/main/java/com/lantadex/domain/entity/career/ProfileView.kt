/*
 * Immutable value pairing an integer count with a nullable lastViewedAt date.
 */
package com.lantadex.domain.entity.career

import java.util.Date

data class ProfileView(
    val count: Int,
    val lastViewedAt: Date?,
)
