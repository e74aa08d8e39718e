/*
 * Turns a latest-list row into the integer view type a RecyclerView adapter uses to choose a
 * layout.
 */
package kr.co.lantadex.ui.community.list.adapter

/**
 * The when has no else branch, so adding a subclass to the sealed class fails to compile until it
 * gets a type here. The value is the enum ordinal, so reordering CommunityLatestUIType constants
 * changes every number, and any code that decodes these numbers must use the same ordinals.
 */
fun CommunityLatestUIModel.getViewType(): Int {
    return when (this) {
        is CommunityLatestUIModel.LatestPostModel -> CommunityLatestUIType.LATEST_POST_TYPE.ordinal
        is CommunityLatestUIModel.SelectJobCategoryModel -> CommunityLatestUIType.SELECT_JOB_CATEGORY_TYPE.ordinal
        is CommunityLatestUIModel.LatestLoadingModel -> CommunityLatestUIType.LOADING_TYPE.ordinal
        is CommunityLatestUIModel.LatestDividerModel -> CommunityLatestUIType.DIVIDER_TYPE.ordinal
        is CommunityLatestUIModel.AdBannerModel -> CommunityLatestUIType.AD_BANNER_TYPE.ordinal
        is CommunityLatestUIModel.NoticeModel -> CommunityLatestUIType.NOTICE_TYPE.ordinal
        is CommunityLatestUIModel.RecommendationInduceBannerModel -> CommunityLatestUIType.RECOMMENDATION_INDUCE_BANNER_TYPE.ordinal
    }
}
