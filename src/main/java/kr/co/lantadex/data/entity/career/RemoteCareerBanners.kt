/*
 * Groups CareerBanner lists into top, mid and bottom slots, each empty by default.
 */
package kr.co.lantadex.data.entity.career

data class RemoteCareerBanners(
    val top: List<CareerBanner> = emptyList(),
    val mid: List<CareerBanner> = emptyList(),
    val bottom: List<CareerBanner> = emptyList(),
)
