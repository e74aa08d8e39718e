/*
 * Closed set of rows for the recommendation list: a guide description, a loading placeholder and a
 * post. None are data classes, so equality is by instance.
 */
package kr.co.lantadex.ui.community.list.adapter

import kr.co.lantadex.ui.community.list.item.CommunityRecommendationGuideItem
import kr.co.lantadex.ui.community.list.item.CommunityRecommendationItem

sealed class CommunityRecommendationUIModel {
    class GuideModel(
        val communityRecommendationGuideItem: CommunityRecommendationGuideItem
    ) : CommunityRecommendationUIModel()

    class RecommendationLoadingModel : CommunityRecommendationUIModel()

    class PostModel(
        val communityRecommendationItem: CommunityRecommendationItem
    ) : CommunityRecommendationUIModel()
}
