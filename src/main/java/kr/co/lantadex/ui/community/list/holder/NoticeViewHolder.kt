package kr.co.lantadex.ui.community.list.holder

import androidx.recyclerview.widget.RecyclerView
import kr.co.lantadex.binding.CommunityBoardHomeNoticeItemBinding

class NoticeViewHolder(private val binding: CommunityBoardHomeNoticeItemBinding) : RecyclerView.ViewHolder(binding.root) {

    fun bind(text: String, badgeText: String?) {
        binding.txtNotice.text = text

        // Only non-blank badge text is applied; null or blank clears the badge text.
        binding.txtNoticeBadge.text = ""
        badgeText?.takeIf {
            it.isNotBlank()
        }?.let {
            binding.txtNoticeBadge.text = it
        }
    }
}
