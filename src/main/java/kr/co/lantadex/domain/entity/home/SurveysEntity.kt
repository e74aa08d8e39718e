/*
 * Immutable survey record; expectedElapsedTime is stored as a string rather than a number or
 * duration.
 */
package kr.co.lantadex.domain.entity.home

data class SurveysEntity(
    val id: String,
    val title: String,
    val expectedElapsedTime: String,
    val rewardImageUrl: String,
    val rewardDescription: String,
    val action: String
)
