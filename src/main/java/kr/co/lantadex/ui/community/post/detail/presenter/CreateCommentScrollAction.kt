/*
 * Given the comment list after a comment is created, refreshes the view and scrolls to the new
 * comment.
 */
package kr.co.lantadex.ui.community.post.detail.presenter

import kr.co.lantadex.data.entity.community.Comment
import kr.co.lantadex.ui.community.comment.CommentItem

class CreateCommentScrollAction(
    private val presenter: CommunityPostDetailPresenter,
    private val createdComment: Comment
) : (List<CommentItem>) -> Unit
{
    override fun invoke(list: List<CommentItem>) {
        presenter.view.notifyDataSetChanged()
        val index = list.indexOfFirst { item -> item.id == createdComment.id }
        // indexOfFirst returns -1 if no item matches the created id, and then nothing scrolls.
        if(index >= 0)
        {
            presenter.view.scrollToCommentTop(index)
        }
    }
}
