/*
 * Holds a view count and a last-viewed time, and the time may be null.
 */
package kr.co.lantadex.data.entity.test

import java.util.Date

data class ProfileView(
    val count: Int,
    val lastViewedAt: Date?,
)
