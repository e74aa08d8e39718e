/*
 * Wraps the empty-comments layout as a recyclable row with no per-item data.
 */
package kr.co.lantadex.ui.community.post.detail.adapter.binder

import androidx.recyclerview.widget.RecyclerView

import kr.co.lantadex.binding.CommunityCommentEmptyItemBinding

class EmptyCommentsViewHolder(
    private val binding: CommunityCommentEmptyItemBinding
): RecyclerView.ViewHolder(binding.root) {

}
