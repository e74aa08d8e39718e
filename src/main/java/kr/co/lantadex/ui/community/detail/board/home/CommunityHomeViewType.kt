/*
 * Maps each home row model to an integer view type, taken from the ordinal of a
 * CommunityHomeUIType constant.
 */
package kr.co.lantadex.ui.community.detail.board.home

/**
 * Ordinals follow the enum's declaration order, so reordering CommunityHomeUIType changes these
 * numbers. The `when` is exhaustive over the sealed class, so a new row case won't compile until
 * it is mapped here.
 */
fun CommunityHomeItem.getViewType(): Int {
    return when (this) {
        is CommunityHomeItem.NoticeItem -> CommunityHomeUIType.COMMUNITY_NOTICE_TYPE.ordinal
        is CommunityHomeItem.BestListItem -> CommunityHomeUIType.COMMUNITY_BEST_TYPE.ordinal
        is CommunityHomeItem.LatestItem -> CommunityHomeUIType.COMMUNITY_POST_TYPE.ordinal
        is CommunityHomeItem.LoadingItem -> CommunityHomeUIType.COMMUNITY_FOOTER_TYPE.ordinal
        is CommunityHomeItem.AdBannerItem -> CommunityHomeUIType.AD_BANNER_TYPE.ordinal
        is CommunityHomeItem.DividerItem -> CommunityHomeUIType.DIVIDER_TYPE.ordinal
    }
}
