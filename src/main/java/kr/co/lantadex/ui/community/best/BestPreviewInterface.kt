/*
 * Supplies the best-preview items, their count and tap handling that BestPreviewBinder reads.
 */
package kr.co.lantadex.ui.community.best

import kr.co.lantadex.ui.community.list.item.CommunityBestPreviewItem

interface BestPreviewInterface {
    fun getBestPreviewItem(position: Int): CommunityBestPreviewItem
    fun getBestPreviewItemCount(): Int
    fun onClickBestPreviewBox(position: Int)
}
