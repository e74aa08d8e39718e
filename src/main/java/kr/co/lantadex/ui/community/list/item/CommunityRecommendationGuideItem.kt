/*
 * Carries the single description text for a recommendation guide row.
 */
package kr.co.lantadex.ui.community.list.item

data class CommunityRecommendationGuideItem(
    val description: String,
)
