/*
 * Models each kind of row the community home list can show, as a closed set, so every `when`
 * expression over it, such as the one in getViewType, must handle each case.
 */
package kr.co.lantadex.ui.community.detail.board.home

import kr.co.lantadex.domain.entity.ad.AdBanner
import kr.co.lantadex.ui.community.post.PostItem
import kr.co.lantadex.ui.community.viewholder.LatestPostItem

sealed class CommunityHomeItem {
    class NoticeItem(val postItem: PostItem) : CommunityHomeItem()
    class BestListItem(val bests: ArrayList<LatestPostItem>) : CommunityHomeItem()
    class LatestItem(val latestPostItem: LatestPostItem) :
        CommunityHomeItem()

    /**
     * This is the only case with a mutable field; LoadingFooterViewHolder reads it on each bind to
     * show or hide the progress bar.
     */
    class LoadingItem(var showLoading: Boolean) : CommunityHomeItem()
    class AdBannerItem(val adBanner: AdBanner, val adSpace: String) : CommunityHomeItem()
    class DividerItem : CommunityHomeItem()
}
