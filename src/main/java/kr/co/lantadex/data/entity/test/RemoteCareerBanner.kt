/*
 * Sorts CareerBanner values into top, mid and bottom lists, each empty unless given.
 */
package kr.co.lantadex.data.entity.test

data class RemoteCareerBanner(
    val top: List<CareerBanner> = emptyList(),
    val mid: List<CareerBanner> = emptyList(),
    val bottom: List<CareerBanner> = emptyList(),
)
