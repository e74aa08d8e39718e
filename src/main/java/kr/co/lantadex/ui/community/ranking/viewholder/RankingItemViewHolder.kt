/*
 * Binds one ranked-member row by copying its RankingItem fields into the design-system list item's
 * argument. Each call builds a new argument object, so a recycled holder shows only the newest
 * model's data.
 */
package kr.co.lantadex.ui.community.ranking.viewholder

import android.text.SpannableStringBuilder

import androidx.recyclerview.widget.RecyclerView

import com.dranotra.designsystem.component.community.RankingListItem

import kr.co.lantadex.R
import kr.co.lantadex.binding.RankingItemBinding
import kr.co.lantadex.ui.community.ranking.item.CommunityRankingUiModel

class RankingItemViewHolder(private val binding: RankingItemBinding) :
    RecyclerView.ViewHolder(binding.root) {

    /**
     * The description is passed as a SpannableStringBuilder made from the plain string, so it
     * carries no styling spans.
     */
    fun bind(model: CommunityRankingUiModel.RankingUiModel) {
        val rankingItemModel = model.rankingItem
        // The score comes from the unit_number format applied to monthlyReactionCount. Ranked
        // members are drawn without the accent that marks the viewer's own ranking.
        binding.rankingListItem.argument = (
            RankingListItem.Argument(
                rank = rankingItemModel.ranking,
                name = rankingItemModel.name,
                description = SpannableStringBuilder(rankingItemModel.description),
                badgeUrl = rankingItemModel.badgeUrl,
                reactionCount = String.format(itemView.resources.getString(R.string.unit_number), rankingItemModel.monthlyReactionCount),
                showAccent = false
            )
        )
    }
}
