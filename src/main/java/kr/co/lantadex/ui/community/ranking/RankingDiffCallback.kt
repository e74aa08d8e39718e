/*
 * Compares ranking UI models for list diffing; identity and content checks both use plain
 * equality, so a row whose fields change counts as a different item, not an updated one.
 */
package kr.co.lantadex.ui.community.ranking

import androidx.recyclerview.widget.DiffUtil
import kr.co.lantadex.ui.community.ranking.item.CommunityRankingUiModel

class RankingDiffCallback : DiffUtil.ItemCallback<CommunityRankingUiModel>() {
    override fun areItemsTheSame(
        oldItem: CommunityRankingUiModel,
        newItem: CommunityRankingUiModel
    ): Boolean = oldItem == newItem

    override fun areContentsTheSame(oldItem: CommunityRankingUiModel, newItem: CommunityRankingUiModel): Boolean {
        return oldItem == newItem
    }
}
