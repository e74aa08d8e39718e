/*
 * Adds a placeholder row for the case of no comments, driven by CommentsInterface's count. The row
 * carries no data, so bind does nothing.
 */
package kr.co.lantadex.ui.community.post.detail.adapter.binder

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import kr.co.lantadex.binding.CommunityCommentEmptyItemBinding
import kr.co.lantadex.ui.common.adapter.ItemBinder

class EmptyCommentsBinder(
    private val context:Context,
    private val commentsInterface: CommentsInterface
): ItemBinder {
    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder = EmptyCommentsViewHolder(
        CommunityCommentEmptyItemBinding.inflate(LayoutInflater.from(context), parent, false)
    )

    override fun bind(holder: RecyclerView.ViewHolder, position: Int) {  }

    /**
     * Only an exact zero shows the row. For example, a commentsSize of 5 gives no row, and 0 gives
     * one.
     */
    override fun itemCount(): Int = if (commentsInterface.commentsSize == 0) 1 else 0
}
