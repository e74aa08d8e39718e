package kr.co.lantadex.ui.community.ranking

import androidx.recyclerview.widget.DiffUtil
import kr.co.lantadex.ui.community.ranking.item.CommunityRankingUiModel

/**
 * Ranking rows are the same row when they hold the same rank and member name; the space row only
 * matches itself.
 */
class EmptyDiffCallBack : DiffUtil.ItemCallback<CommunityRankingUiModel>() {
    override fun areItemsTheSame(oldItem: CommunityRankingUiModel, newItem: CommunityRankingUiModel): Boolean {
        return if (oldItem is CommunityRankingUiModel.RankingUiModel && newItem is CommunityRankingUiModel.RankingUiModel) {
            oldItem.rankingItem.ranking == newItem.rankingItem.ranking && oldItem.rankingItem.name == newItem.rankingItem.name
        } else {
            oldItem === newItem
        }
    }

    override fun areContentsTheSame(oldItem: CommunityRankingUiModel, newItem: CommunityRankingUiModel): Boolean {
        return if (oldItem is CommunityRankingUiModel.RankingUiModel && newItem is CommunityRankingUiModel.RankingUiModel) {
            oldItem.rankingItem == newItem.rankingItem
        } else {
            oldItem === newItem
        }
    }
}
