/*
 * Supplies an optional ad banner row to a list: it reports one row when the listener holds a
 * banner and none otherwise. It also builds the holder and forwards the banner view's callbacks to
 * the listener.
 */
package kr.co.lantadex.ui.community.post.detail.adapter.binder

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import kr.co.lantadex.binding.CommunityPostDetailAdBannerBinding
import kr.co.lantadex.domain.entity.ad.AdBanner
import kr.co.lantadex.ui.ads.view.AdBannerView
import kr.co.lantadex.ui.common.adapter.ItemBinder
import kr.co.lantadex.ui.community.post.detail.AdBannerListener

class AdBannerBinder(private val listener: AdBannerListener) : ItemBinder {
    override fun itemCount(): Int {
        // The banner is read on each call: null gives 0 rows, and any banner gives 1.
        return listener.adBanner?.let { 1 } ?: 0
    }

    override fun bind(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as? AdBannerViewHolder)?.bind(listener)
    }

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return AdBannerViewHolder(CommunityPostDetailAdBannerBinding.inflate(inflater, parent, false)).apply {
            // Callbacks are wired once per created holder rather than on each bind, so a rebind
            // only swaps the banner data.
            binding.viewAdBanner.setOnAdBannerListener(
                object : AdBannerView.AdBannerListener {
                    override fun onClickAdBannerCell(cellAction: String) {
                        listener.onClickAdBannerCell(cellAction)
                    }

                    override fun onClickPlayVideo(cell: AdBanner.Cell, second: Long, action: String) {
                        listener.onClickPlayVideo(cell, second, action)
                    }

                    // Exposure events stop here and are not passed to the listener.
                    override fun onExposureAdBanner(adBanner: AdBanner) = Unit

                    override fun onClickAdBanner(adBanner: AdBanner) {
                        listener.onClickAdBanner(adBanner)
                    }

                    override fun onResourceReady(adBanner: AdBanner) {
                        listener.onResourceReady(adBanner)
                    }
                }
            )
        }
    }
}
