/*
 * Contract a post detail screen implements to supply the current ad banner and receive its clicks,
 * video plays and load events.
 */
package kr.co.lantadex.ui.community.post.detail

import kr.co.lantadex.domain.entity.ad.AdBanner

interface AdBannerListener {

    val adBanner: AdBanner?

    fun onClickAdBanner(adBanner: AdBanner)

    fun onResourceReady(adBanner: AdBanner)

    fun onClickPlayVideo(cell: AdBanner.Cell, id: Long, action: String)

    fun onClickAdBannerCell(cellAction: String)
}
