/*
 * Shows community ranking models as two kinds of rows, ranking entries and spacer rows, and passes
 * taps on a ranking entry to a listener. getItemViewType takes an int from each model's
 * getViewType. onCreateViewHolder turns that int back into a CommunityRankingUIType by ordinal to
 * pick a layout, and onBindViewHolder fills only ranking rows. The click handler looks up the
 * model at the holder's position when the tap happens, so it follows list updates without setting
 * a new listener.
 */
package kr.co.lantadex.ui.community.ranking

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import kr.co.lantadex.binding.RankingItemBinding
import kr.co.lantadex.binding.RankingSpaceItemBinding
import kr.co.lantadex.ui.community.ranking.item.CommunityRankingUiModel
import kr.co.lantadex.ui.community.ranking.item.CommunityRankingUIType
import kr.co.lantadex.ui.community.ranking.item.RankingItem
import kr.co.lantadex.ui.community.ranking.item.getViewType
import kr.co.lantadex.ui.community.ranking.viewholder.RankingBindingHolder
import kr.co.lantadex.ui.community.ranking.viewholder.RankingItemViewHolder

class CommunityRankingAdapter(
    private val rankingItemListener: RankingItemListener
) : ListAdapter<CommunityRankingUiModel, RecyclerView.ViewHolder>(EmptyDiffCallBack()) {

    interface RankingItemListener {
        fun onClickItem(rankingItem: RankingItem)
    }

    override fun getItemViewType(position: Int): Int {
        val item = getItem(position)
        return item.getViewType()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // The int is matched against enum ordinals, so a value that matches no ordinal gives null
        // and falls to the spacer branch below.
        val viewType = CommunityRankingUIType.values().find { it.ordinal == viewType }
        return when (viewType) {
            CommunityRankingUIType.RANKING_TYPE -> {
                val binding = RankingItemBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
                RankingItemViewHolder(binding = binding).apply {
                    itemView.setOnClickListener {
                        // adapterPosition is negative (NO_POSITION) while the holder is not tied
                        // to an item, and getItem with that index would fail.
                        if (adapterPosition < 0) return@setOnClickListener
                        // The cast assumes every model reported as RANKING_TYPE is a
                        // RankingUiModel; any other subtype would throw ClassCastException here.
                        val item = getItem(adapterPosition) as CommunityRankingUiModel.RankingUiModel
                        rankingItemListener.onClickItem(item.rankingItem)
                    }
                }
            }

            // Unknown view types fall back to the space holder
            CommunityRankingUIType.SPACE_TYPE, null -> {
                val binding = RankingSpaceItemBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
                RankingBindingHolder(binding = binding)
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        // Spacer holders have no data to bind, so only ranking holders receive the item.
        when (holder) {
            is RankingItemViewHolder -> {
                holder.bind(item as CommunityRankingUiModel.RankingUiModel)
            }
            else -> {}
        }
    }
}
