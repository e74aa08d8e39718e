/*
 * A time window with start, end and update dates that holds its ad banners.
 */
package kr.co.lantadex.domain.entity.ad

import java.util.Date

data class Schedule(
    val id: Int,
    val ordering: String,
    val startedAt: Date,
    val endedAt: Date,
    val updatedAt: Date,
    val adBanners: List<AdBanner>
)
