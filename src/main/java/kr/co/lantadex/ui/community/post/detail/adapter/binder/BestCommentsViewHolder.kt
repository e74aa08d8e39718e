/*
 * Holds the inflated best-comment title layout as a recyclable row that has no per-item behaviour.
 */
package kr.co.lantadex.ui.community.post.detail.adapter.binder

import androidx.recyclerview.widget.RecyclerView

import kr.co.lantadex.binding.CommunityBestCommentTitleItemBinding

class BestCommentsViewHolder(
    val binding: CommunityBestCommentTitleItemBinding,
): RecyclerView.ViewHolder(binding.root) {
}
