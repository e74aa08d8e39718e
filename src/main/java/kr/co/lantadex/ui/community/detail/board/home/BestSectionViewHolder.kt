/*
 * Shows a horizontally scrolling row of best posts inside the community home list. Each holder
 * creates one nested adapter and keeps it, and every bind swaps that adapter's contents for the
 * model's posts. Taps on a card go straight to the callback passed in at construction.
 */
package kr.co.lantadex.ui.community.detail.board.home

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import kr.co.lantadex.binding.ViewCommunityHomeBestBinding
import kr.co.lantadex.ui.community.detail.board.home.adapter.BestPostAdapter
import kr.co.lantadex.ui.community.viewholder.LatestPostItem

class BestSectionViewHolder(
    binding: ViewCommunityHomeBestBinding,
    onBestPostItemClicked: ((LatestPostItem) -> Unit)
) : RecyclerView.ViewHolder(binding.root) {

    private var bestAdapter: BestPostAdapter = BestPostAdapter(ArrayList(), onBestPostItemClicked)

    init {
        binding.list.layoutManager =
            LinearLayoutManager(binding.root.context, LinearLayoutManager.HORIZONTAL, false)
        binding.list.adapter = bestAdapter
    }

    fun bind(model: CommunityHomeItem.BestListItem) {
        // Replaces the whole row and redraws it through updateItems, so rebinding this holder to
        // another model drops the previous cards.
        bestAdapter.updateItems(model.bests.toMutableList() as ArrayList<LatestPostItem>)
    }
}
