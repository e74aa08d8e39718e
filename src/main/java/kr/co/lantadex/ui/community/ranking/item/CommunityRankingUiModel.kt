/*
 * Rows of the ranking list: a ranked member, or a spacer.
 */
package kr.co.lantadex.ui.community.ranking.item

sealed class CommunityRankingUiModel {
    class RankingUiModel(val rankingItem: RankingItem) : CommunityRankingUiModel()
    object SpaceUiModel : CommunityRankingUiModel()
}
