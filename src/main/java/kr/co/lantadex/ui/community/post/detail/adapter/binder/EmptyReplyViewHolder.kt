/*
 * Holds the inflated empty-reply layout and keeps no reference to the binding, since nothing in it
 * is updated.
 */
package kr.co.lantadex.ui.community.post.detail.adapter.binder

import androidx.recyclerview.widget.RecyclerView
import kr.co.lantadex.binding.CommunityReplyCommentEmptyItemBinding

class EmptyReplyViewHolder(binding: CommunityReplyCommentEmptyItemBinding) : RecyclerView.ViewHolder(binding.root)
