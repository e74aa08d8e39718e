/*
 * Domain survey model built from an API item; trackingUrl may be null.
 */
package kr.co.lantadex.data.entity.survey

data class Survey(
    val id: Long,
    val title: String,
    val period: String, // Tahmini tamamlanma süresi
    val surveyUrl: String,
    val trackingUrl: String?,
    val reward: Reward
)
