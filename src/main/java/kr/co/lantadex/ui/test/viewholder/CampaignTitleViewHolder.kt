/*
 * Shows the heading text above the campaign banners and sets no click listener.
 */
package kr.co.lantadex.ui.test.viewholder

import androidx.recyclerview.widget.RecyclerView
import kr.co.lantadex.binding.CareerCampaignTitleTestBinding
import kr.co.lantadex.ui.test.item.CareerListItem

class CampaignTitleViewHolder(
    val binding: CareerCampaignTitleTestBinding,
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(modelBeautiful: CareerListItem.CampaignBannerTitle) {
        binding.txtCampaignTitle.text = modelBeautiful.title
    }
}
