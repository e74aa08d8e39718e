/*
 * Closed set of rows for the community list: category titles, a loading row, community names, a
 * notice, a job-category selector and a spacer. Only the rows with content carry an item; the
 * loading row and the spacer hold no data.
 */
package kr.co.lantadex.ui.community.list.adapter

import kr.co.lantadex.ui.community.list.item.CategoryTitleItem
import kr.co.lantadex.ui.community.list.item.CommunityNameItem
import kr.co.lantadex.ui.community.list.item.SelectJobCategoryItem
import kr.co.lantadex.ui.community.viewholder.NoticeItem

sealed class CommunityUIModel {
    class CategoryTitleModel(val categoryTitleItem: CategoryTitleItem) : CommunityUIModel()

    class CommunityLoadingModel : CommunityUIModel()

    class NameModel(
        val communityNameItem: CommunityNameItem
    ) : CommunityUIModel()

    class CommunityNoticeModel(
        val noticeItem: NoticeItem
    ) : CommunityUIModel()

    class CommunitySelectJobCategoryModel(
        val selectJobCategoryItem: SelectJobCategoryItem
    ) : CommunityUIModel()

    class SpaceModel : CommunityUIModel()
}
