/*
 * Maps each best-list model to its view-type ordinal. Because this when is an exhaustive
 * expression over the sealed class, any new subclass needs a branch here before the code compiles.
 */
package kr.co.lantadex.ui.community.list.adapter

fun CommunityBestUIModel.getViewType(): Int {
    return when (this) {
        is CommunityBestUIModel.BestPreviewGroupTitleModel -> CommunityBestUIType.BEST_PREVIEW_GROUP_TITLE.ordinal
        is CommunityBestUIModel.BestPreviewModel -> CommunityBestUIType.BEST_PREVIEW.ordinal
        is CommunityBestUIModel.SpaceModel -> CommunityBestUIType.SPACE_TYPE.ordinal
    }
}
