/*
 * Holder for the spacer row, built on the root view of the spacer layout binding.
 */
package kr.co.lantadex.ui.community.ranking.viewholder

import androidx.recyclerview.widget.RecyclerView

import kr.co.lantadex.binding.RankingSpaceItemBinding

class RankingBindingHolder(binding: RankingSpaceItemBinding): RecyclerView.ViewHolder(binding.root) {

}
