/*
 * Holds the inflated banner layout; on bind, it hands the listener's current banner, which may be
 * null, to the banner view under the community-detail space value.
 */
package kr.co.lantadex.ui.community.post.detail.adapter.binder

import androidx.recyclerview.widget.RecyclerView
import kr.co.lantadex.binding.CommunityPostDetailAdBannerBinding
import kr.co.lantadex.domain.entity.ad.AdBannerSpace
import kr.co.lantadex.ui.community.post.detail.AdBannerListener

class AdBannerViewHolder(val binding: CommunityPostDetailAdBannerBinding) : RecyclerView.ViewHolder(binding.root) {
    fun bind(listener: AdBannerListener) {
        binding.viewAdBanner.setAdBanner(listener.adBanner, AdBannerSpace.COMMUNITY_DETAIL.rawText)
    }
}
