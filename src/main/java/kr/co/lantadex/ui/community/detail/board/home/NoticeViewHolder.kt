/*
 * Shows a pinned notice row with the post's title preview, and reports a tap on it together with
 * that post.
 */
package kr.co.lantadex.ui.community.detail.board.home

import androidx.recyclerview.widget.RecyclerView
import kr.co.lantadex.binding.CommunityBoardHomeNoticeItemBinding
import kr.co.lantadex.ui.community.post.PostItem

class NoticeViewHolder(
    private val binding: CommunityBoardHomeNoticeItemBinding,
    private val onClickNotice: ((PostItem) -> Unit)
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(model: CommunityHomeItem.NoticeItem) {
        val postItem: PostItem = model.postItem
        binding.txtNotice.text = postItem.titlePreview
        // The listener is replaced on each bind, so a recycled holder reports the post it
        // currently shows.
        binding.root.setOnClickListener { onClickNotice(postItem) }
    }
}
