/*
 * Maps each recommendation row to its CommunityRecommendationUIType ordinal. The adapter decodes
 * this with the same ordinals.
 */
package kr.co.lantadex.ui.community.list.adapter

fun CommunityRecommendationUIModel.getViewType(): Int {
    return when (this) {
        is CommunityRecommendationUIModel.RecommendationLoadingModel -> CommunityRecommendationUIType.LOADING_TYPE.ordinal
        is CommunityRecommendationUIModel.PostModel -> CommunityRecommendationUIType.POST_TYPE.ordinal
        is CommunityRecommendationUIModel.GuideModel -> CommunityRecommendationUIType.GUIDE_TYPE.ordinal
    }
}
