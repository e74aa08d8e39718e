/*
 * Builds and binds the comment rows of a RecyclerView section, with CommentsInterface as both the
 * data source and the click handler. The row count, the item at each position and the member all
 * come from that interface. Rows are inflated from the comment item layout, and every click a row
 * raises is forwarded back to the same interface.
 */
package kr.co.lantadex.ui.community.post.detail.adapter.binder

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import kr.co.lantadex.binding.CommunityCommentItemBinding
import kr.co.lantadex.ui.base.DialogHost
import kr.co.lantadex.ui.common.adapter.ItemBinder
import kr.co.lantadex.ui.community.comment.CommentItem

/**
 * Holds no comment data of its own: environment only supplies the Context for inflation, and
 * commentsInterface is read again on every count and bind.
 */
class CommentAdapterBinder(
    private val environment: DialogHost,
    private val commentsInterface: CommentsInterface
) : ItemBinder {

    /**
     * Only delegates to the ItemBinder default, passing the same supplier.
     */
    override fun setStartIndexHolder(startIndex: () -> Int) {
        super.setStartIndexHolder(startIndex)
    }

    /**
     * The row count equals commentsSize, so 5 comments give 5 rows and 0 leaves the section empty.
     */
    override fun itemCount(): Int {
        return commentsInterface.commentsSize
    }

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        // Uses the host's context instead of parent.context, and passes false because RecyclerView
        // attaches the row view itself.
        val binding: CommunityCommentItemBinding = CommunityCommentItemBinding.inflate(
            LayoutInflater.from(environment.context()), parent, false
        )
        return BestCommentViewHolder(binding)
    }

    override fun bind(holder: RecyclerView.ViewHolder, position: Int) {
        // If there is no item for this position, nothing on the row is touched.
        val commentItem: CommentItem = commentsInterface.getCommentItem(position) ?: return
        // A tap anywhere on the row goes to onClickCommentBox, the same callback the holder
        // receives below as onClickCommentBox.
        holder.itemView.setOnClickListener { commentsInterface.onClickCommentBox(commentItem) }
        (holder as? BestCommentViewHolder)?.let {
            // Each lambda passes its arguments unchanged to the matching interface method, and
            // commentsSize and position go along with the item, for example position 4 of 5. A
            // holder of any other type gets only the row click.
            it.bind(
                itemCount = commentsInterface.commentsSize,
                position = position,
                commentItem = commentItem,
                member = commentsInterface.member,
                onClickMember = { commentId, commentItem -> commentsInterface.onClickCommentMember(commentId, commentItem) },
                onClickReply = { commentItem -> commentsInterface.onClickCommentReplyButton(commentItem) },
                onClickUpdate = { commentItem -> commentsInterface.onClickCommentUpdateMenu(commentItem) },
                onClickDelete = { comment, confirmMessage -> commentsInterface.onClickCommentDeleteMenu(comment, confirmMessage) },
                onClickReports = { commentId -> commentsInterface.onClickCommentReportsMenu(commentId) },
                onClickUserBlock = { isPostAuthor, commentId -> commentsInterface.onClickUserBlockMenu(isPostAuthor, commentId) },
                onClickReaction = { commentItem, reaction -> commentsInterface.onClickCommentReaction(commentItem, reaction) },
                onClickCommentBox = { commentItem -> commentsInterface.onClickCommentBox(commentItem) },
                onClickCommentMenu = { menus -> commentsInterface.onClickCommentMenu(menus) },
            )
        }
    }
}
