/*
 * Holds a tab name and guide text for a recommendation banner.
 */
package kr.co.lantadex.ui.community.list.item

data class CommunityRecommendationInduceBannerItem(
    val tabName: String,
    val guide: String,
)
