/*
 * Shows the title row of a best-preview group. It only toggles the view-all button by the model's
 * showViewAllButton flag and sets no text or listener.
 */
package kr.co.lantadex.ui.community.list.holder

import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import kr.co.lantadex.binding.BestPreviewGroupTitleBinding
import kr.co.lantadex.ui.community.list.adapter.CommunityBestUIModel

class ViewAllViewHolder(val binding: BestPreviewGroupTitleBinding) : RecyclerView.ViewHolder(binding.root) {

    fun bind(model: CommunityBestUIModel.BestPreviewGroupTitleModel) {

        binding.txtViewAll.isVisible = model.showViewAllButton
    }

}
