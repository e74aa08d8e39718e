/*
 * Fills a recommendation induce banner row with the item's tab name and guide text. Both texts are
 * set on every bind, so a recycled row keeps nothing from its earlier item.
 */
package kr.co.lantadex.ui.community.list.holder

import androidx.recyclerview.widget.RecyclerView
import kr.co.lantadex.binding.CommunityRecommendationInduceBannerBinding
import kr.co.lantadex.ui.community.list.item.CommunityRecommendationInduceBannerItem

class RecommendationTabViewHolder(private val binding: CommunityRecommendationInduceBannerBinding) :
    RecyclerView.ViewHolder(binding.root) {

    fun bind(item: CommunityRecommendationInduceBannerItem) {
        binding.txtRecommendationTabName.text = item.tabName
        binding.txtRecommendationInduceGuide.text = item.guide
    }
}
