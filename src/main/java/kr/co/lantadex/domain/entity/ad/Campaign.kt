/*
 * Holds one schedule list per banner frame, matching the six AdBannerFrame values in the same
 * order.
 */
package kr.co.lantadex.domain.entity.ad

data class Campaign(
    val lineSchedules: List<Schedule>,
    val screenSchedules: List<Schedule>,
    val notificationSchedules: List<Schedule>,
    val careerLineSchedules: List<Schedule>,
    val communityContentLineSchedules: List<Schedule>,
    val squareSchedules: List<Schedule>,
)
