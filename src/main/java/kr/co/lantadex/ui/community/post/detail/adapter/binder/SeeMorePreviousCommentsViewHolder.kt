/*
 * Wraps the see-more-previous layout, using the binding only to give RecyclerView its root view.
 */
package kr.co.lantadex.ui.community.post.detail.adapter.binder

import androidx.recyclerview.widget.RecyclerView

import kr.co.lantadex.binding.CommunityCommentSeeMorePreviousItemBinding

class SeeMorePreviousCommentsViewHolder(
    binding: CommunityCommentSeeMorePreviousItemBinding
): RecyclerView.ViewHolder(binding.root) {

}
