/*
 * Maps each community-list row to its CommunityUIType ordinal. The when has no else branch, so any
 * new subclass needs a type here before the code compiles.
 */
package kr.co.lantadex.ui.community.list.adapter

fun CommunityUIModel.getViewType(): Int {
    return when (this) {
        is CommunityUIModel.CommunityLoadingModel -> CommunityUIType.LOADING_TYPE.ordinal
        is CommunityUIModel.SpaceModel -> CommunityUIType.SPACE_TYPE.ordinal
        is CommunityUIModel.CategoryTitleModel -> CommunityUIType.CATEGORY_TITLE_TYPE.ordinal
        is CommunityUIModel.NameModel -> CommunityUIType.NAME_TYPE.ordinal
        is CommunityUIModel.CommunitySelectJobCategoryModel -> CommunityUIType.SELECT_JOB_CATEGORY_TYPE.ordinal
        is CommunityUIModel.CommunityNoticeModel -> CommunityUIType.NOTICE_TYPE.ordinal
    }
}
