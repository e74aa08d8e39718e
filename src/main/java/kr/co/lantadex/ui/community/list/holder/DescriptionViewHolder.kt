/*
 * Shows a recommendation guide row by copying the item's description into its single text view.
 * Calling bind again on a recycled row simply replaces the text.
 */
package kr.co.lantadex.ui.community.list.holder

import androidx.recyclerview.widget.RecyclerView
import kr.co.lantadex.binding.CommunityRecommendationGuideBinding
import kr.co.lantadex.ui.community.list.item.CommunityRecommendationGuideItem

class DescriptionViewHolder(private val binding: CommunityRecommendationGuideBinding) : RecyclerView.ViewHolder(binding.root) {

    fun bind(item: CommunityRecommendationGuideItem) {
        binding.txtDescription.text = item.description
    }
}
