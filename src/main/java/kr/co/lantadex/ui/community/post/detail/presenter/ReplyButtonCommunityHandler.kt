/*
 * Continues a reply started from a comment's reply button: once the community is resolved, it is
 * stored on the presenter and a reply opens for that comment.
 */
package kr.co.lantadex.ui.community.post.detail.presenter

import kr.co.lantadex.data.entity.community.Community
import kr.co.lantadex.ui.community.comment.CommentItem

internal class ReplyButtonCommunityHandler(
    private val presenter: CommunityCommentsDetailPresenter,
    private val commentItem: CommentItem
) : (Community) -> Unit {

    override fun invoke(community: Community) {
        presenter.community = community
        presenter.replyComment(commentItem.comment)
    }
}
