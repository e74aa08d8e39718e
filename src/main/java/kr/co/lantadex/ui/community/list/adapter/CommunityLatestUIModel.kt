/*
 * Defines the closed set of rows a latest-posts list can show: posts, a job-category selector, a
 * loading row, a divider, an ad banner, a notice and a recommendation prompt banner. Each row
 * wraps the item its view holder needs, and getViewType maps each row to an integer view type.
 */
package kr.co.lantadex.ui.community.list.adapter

import kr.co.lantadex.domain.entity.ad.AdBanner
import kr.co.lantadex.ui.community.list.item.CommunityRecommendationInduceBannerItem
import kr.co.lantadex.ui.community.list.item.SelectJobCategoryItem
import kr.co.lantadex.ui.community.viewholder.LatestPostItem
import kr.co.lantadex.ui.community.viewholder.NoticeItem

sealed class CommunityLatestUIModel {
    class LatestPostModel(val latestPostItem: LatestPostItem) : CommunityLatestUIModel()

    class SelectJobCategoryModel(
        val selectJobCategoryItem: SelectJobCategoryItem
    ) : CommunityLatestUIModel()

    class LatestLoadingModel : CommunityLatestUIModel()

    class LatestDividerModel : CommunityLatestUIModel()

    /**
     * adSpace is a free-form string that travels with the banner, so the same AdBanner can be
     * placed in different slots.
     */
    class AdBannerModel(
        val adBanner: AdBanner,
        val adSpace: String
    ) : CommunityLatestUIModel()

    class NoticeModel(
        val noticeItem: NoticeItem
    ) : CommunityLatestUIModel()

    class RecommendationInduceBannerModel(
        val communityRecommendationInduceBannerItem: CommunityRecommendationInduceBannerItem
    ) : CommunityLatestUIModel()
}
