/*
 * Shows an ad banner as one RecyclerView row and forwards its clicks to the three callbacks given
 * to the constructor. The listener is attached once in init, so a recycled holder keeps the same
 * callbacks.
 */
package kr.co.lantadex.ui.community.list.holder

import androidx.recyclerview.widget.RecyclerView
import kr.co.lantadex.binding.AdBannerItemBinding
import kr.co.lantadex.domain.entity.ad.AdBanner
import kr.co.lantadex.ui.ads.view.AdBannerView

class AdBannerViewHolder(
    private val binding: AdBannerItemBinding,
    onClickAdBanner: (AdBanner) -> Unit,
    onClickPlayVideo: (AdBanner.Cell, Long, String) -> Unit,
    onClickCell: (String) -> Unit
) : RecyclerView.ViewHolder(binding.root) {

    init {
        binding.viewAdBanner.setOnAdBannerListener(object : AdBannerView.AdBannerListener {
            override fun onClickPlayVideo(cell: AdBanner.Cell, time: Long, action: String) {
                onClickPlayVideo.invoke(cell, time, action)
            }

            override fun onClickAdBannerCell(cellAction: String) {
                onClickCell.invoke(cellAction)
            }

            override fun onClickAdBanner(adBanner: AdBanner) {
                onClickAdBanner.invoke(adBanner)
            }

            override fun onExposureAdBanner(adBanner: AdBanner) {
            }
        })
    }

    /**
     * Called on each bind. Only the banner data and the ad space string change here; the listener
     * from init stays attached.
     */
    fun bind(adBanner: AdBanner, adSpace: String) {
        binding.viewAdBanner.setAdBanner(adBanner, adSpace)
    }
}
