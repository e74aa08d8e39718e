/*
 * Supplies the list rows for best comments. Row count and items come from
 * BestCommentsBinderInterface, while the member value and every user action are delegated to
 * CommentsInterface. createViewHolder inflates a CommunityCommentItemBinding into a
 * BestCommentViewHolder. bind looks up the comment for the given position and hands it, with
 * forwarding callbacks, to that holder.
 */
package kr.co.lantadex.ui.community.post.detail.adapter.binder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import kr.co.lantadex.binding.CommunityCommentItemBinding
import kr.co.lantadex.ui.base.DialogHost
import kr.co.lantadex.ui.common.adapter.ItemBinder
import kr.co.lantadex.ui.community.comment.CommentItem

class BestCommentBinder(
    private val environment: DialogHost,
    private val commentsInterface: CommentsInterface,

    private val bestCommentsInterface: BestCommentsBinderInterface,
) : ItemBinder {

    override fun bind(holder: RecyclerView.ViewHolder, position: Int) {
        // The position is used as an index into the best comments. When no item comes back, the
        // method returns before setting a listener, so the holder keeps whatever it showed before.
        val bestCommentItem = bestCommentsInterface.getBestCommentItem(position) ?: return

        // A tap anywhere on the row goes to onClickCommentBox, the same target as the
        // onClickCommentBox callback below. This listener is set even when the cast that follows
        // fails.
        holder.itemView.setOnClickListener { onCommentBoxClicked(bestCommentItem, it) }
        (holder as? BestCommentViewHolder)?.bind(
            itemCount = bestCommentsInterface.bestCommentsSize,
            position = position,
            commentItem = bestCommentItem,
            member = commentsInterface.member,
            onClickMember = commentsInterface::onClickCommentMember,
            onClickReply = { commentItem -> commentsInterface.onClickCommentReplyButton(commentItem) },
            onClickUpdate = { commentItem ->
                commentsInterface.onClickCommentUpdateMenu(commentItem)
            },
            onClickDelete = commentsInterface::onClickCommentDeleteMenu,
            onClickReports = { commentId ->
                commentsInterface.onClickCommentReportsMenu(commentId)
            },
            onClickUserBlock = commentsInterface::onClickUserBlockMenu,
            onClickReaction = { commentItem, reactionType -> commentsInterface.onClickCommentReaction(commentItem, reactionType) },
            onClickCommentBox = { commentItem -> commentsInterface.onClickCommentBox(commentItem) },
            onClickCommentMenu = { menuArguments ->
                commentsInterface.onClickCommentMenu(menuArguments)
            },
        )
    }

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        // attachToParent is false because RecyclerView adds the row to the parent itself.
        val binding =
            CommunityCommentItemBinding.inflate(LayoutInflater.from(environment.context()), parent, false)
        return BestCommentViewHolder(binding)
    }

    private fun onCommentBoxClicked(bestCommentItem: CommentItem, view: View) {
        commentsInterface.onClickCommentBox(bestCommentItem)
    }

    override fun itemCount(): Int {
        return bestCommentsInterface.bestCommentsSize
    }
}
