/*
 * Declares what comment rows need from their host: the comment count, an item for each position
 * and the member, plus one callback for each action a row can raise. CommentAdapterBinder forwards
 * these callbacks without changing their arguments.
 */
package kr.co.lantadex.ui.community.post.detail.adapter.binder

import kr.co.lantadex.data.entity.community.Comment
import kr.co.lantadex.data.entity.community.Member
import kr.co.lantadex.data.entity.community.ReactionType
import kr.co.lantadex.ui.community.comment.CommentItem
import kr.co.lantadex.ui.community.post.menu.CommunityMenuBottomSheet

interface CommentsInterface {

    fun scrollToPositionBelowTop(position: Int, offset: Int = 0)

    /**
     * The binder reads this both as its row count and as the itemCount it hands to each holder.
     */
    val commentsSize: Int

    /**
     * May be null, and the binder passes it to the holder as it is.
     */
    val member: Member?

    fun getCommentItem(position: Int): CommentItem?

    fun onClickCommentBox(commentItem: CommentItem)

    fun onClickCommentMember(commentId: Long, commentItem: CommentItem)

    fun onClickCommentReplyButton(commentItem: CommentItem)

    fun onClickCommentUpdateMenu(commentItem: CommentItem)

    /**
     * Takes the Comment entity rather than the CommentItem, together with the confirmation text
     * supplied by the holder's callback.
     */
    fun onClickCommentDeleteMenu(
        comment: Comment,
        confirmMessage: String
    )

    fun onClickCommentReportsMenu(commentId: Long)

    fun onClickUserBlockMenu(
        isPostAuthor: Boolean,
        commentId: Long
    )

    fun onClickCommentReaction(
        commentItem: CommentItem,
        reactionType: ReactionType
    )

    fun onClickCommentMenu(actions: List<CommunityMenuBottomSheet.Argument>)
}
