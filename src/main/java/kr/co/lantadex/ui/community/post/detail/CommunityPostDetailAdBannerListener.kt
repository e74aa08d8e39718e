/*
 * Adapts an ad banner to the screen's plain callbacks. The banner is read through the provider on
 * each access, and click, play and cell events forward their arguments unchanged. Load-ready
 * events instead gather the visible positions and the banner's adapter index from the activity.
 */
package kr.co.lantadex.ui.community.post.detail

import kr.co.lantadex.domain.entity.ad.AdBanner

internal class CommunityPostDetailAdBannerListener(
    private val adBannerProvider: () -> AdBanner?,
    private val onClickAdBannerAction: (AdBanner) -> Unit,
    private val onResourceReadyAction: (Int?, Int?, Int) -> Unit,
    private val activity: CommunityPostDetailActivity,
    private val onClickPlayVideoAction: (AdBanner.Cell, Long, String) -> Unit,
    private val onClickAdBannerCellAction: (String) -> Unit
) : AdBannerListener {

    override val adBanner: AdBanner?
        get() = adBannerProvider()

    override fun onClickAdBanner(adBanner: AdBanner) {
        onClickAdBannerAction(adBanner)
    }

    /**
     * The banner argument is not forwarded. The callback gets positions instead, so the receiver
     * can compare the banner's row with the fully visible range.
     */
    override fun onResourceReady(adBanner: AdBanner) {
        // Both positions are null when the activity has no layout manager yet, so the receiver
        // must handle nulls.
        val firstVisibleItemPosition = activity.layoutManager?.findFirstCompletelyVisibleItemPosition()
        val lastVisibleItemPosition = activity.layoutManager?.findLastCompletelyVisibleItemPosition()
        // The activity's adapter is lateinit; -1 while it has not been set yet.
        val currentPosition = try {
            activity.adapter.getAdBannerIndex()
        } catch (e: UninitializedPropertyAccessException) {
            -1
        }
        // Example: visible rows 2 to 6 with the banner at index 4 means the banner is fully on
        // screen. An index of -1 never falls in a valid range.
        onResourceReadyAction.invoke(firstVisibleItemPosition, lastVisibleItemPosition, currentPosition)
    }

    override fun onClickPlayVideo(cell: AdBanner.Cell, id: Long, action: String) {
        onClickPlayVideoAction(cell, id, action)
    }

    override fun onClickAdBannerCell(cellAction: String) {
        onClickAdBannerCellAction(cellAction)
    }
}
