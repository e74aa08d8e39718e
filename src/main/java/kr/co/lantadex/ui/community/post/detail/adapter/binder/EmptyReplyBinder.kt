/*
 * Supplies a placeholder row for a post that has no reply comments. The layout is static, so bind
 * has nothing to fill in.
 */
package kr.co.lantadex.ui.community.post.detail.adapter.binder

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import kr.co.lantadex.binding.CommunityReplyCommentEmptyItemBinding
import kr.co.lantadex.ui.common.adapter.ItemBinder

class EmptyReplyBinder(
    private val context: Context,

    private val replyCommentsInterface: ReplyCommentsInterface,
) : ItemBinder {

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val binding = CommunityReplyCommentEmptyItemBinding.inflate(
            LayoutInflater.from(context),
            parent,
            false
        )

        return EmptyReplyViewHolder(binding)
    }

    override fun bind(holder: RecyclerView.ViewHolder, position: Int) {
    }

    override fun itemCount(): Int {
        // There is one row while replyCommentsSize is 0 and none otherwise; with 3 replies, the
        // placeholder contributes 0 rows.
        return if (replyCommentsInterface.replyCommentsSize == 0) 1 else 0
    }
}
