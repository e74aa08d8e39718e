/*
 * Maps each ranking row to its enum ordinal, so reordering the enum changes every view-type
 * number.
 */
package kr.co.lantadex.ui.community.ranking.item

fun CommunityRankingUiModel.getViewType(): Int {
    return when (this) {
        is CommunityRankingUiModel.RankingUiModel -> CommunityRankingUIType.RANKING_TYPE.ordinal
        CommunityRankingUiModel.SpaceUiModel -> CommunityRankingUIType.SPACE_TYPE.ordinal
    }
}
