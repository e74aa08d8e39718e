package com.lantadex.domain.entity.career

import java.util.Date

data class ProfileView(
    val count: Int,
    val lastViewedAt: Date?,
) {
    /**
     * The label drops the 2 suffix; a missing lastViewedAt prints as null.
     */
    override fun toString(): String = "ProfileView(count=$count, lastViewedAt=$lastViewedAt)"
}
