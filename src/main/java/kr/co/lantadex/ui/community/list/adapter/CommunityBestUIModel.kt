/*
 * Row models for the best list: a group title that carries the whole preview list for see-all, a
 * single preview and a spacer. None of them overrides equals.
 */
package kr.co.lantadex.ui.community.list.adapter

import kr.co.lantadex.ui.community.list.item.CommunityBestPreviewItem

sealed class CommunityBestUIModel {
    class BestPreviewGroupTitleModel(
        val showViewAllButton: Boolean,
        val communityBestPreviewItems: List<CommunityBestPreviewItem>
    ) : CommunityBestUIModel()
    class BestPreviewModel(val communityBestPreviewItem: CommunityBestPreviewItem) : CommunityBestUIModel()
    class SpaceModel : CommunityBestUIModel()
}
