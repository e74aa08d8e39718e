/*
 * Callback given a Community: it stores it on the presenter, then calls replyComment for the
 * comment item fixed when the handler was built.
 */
package kr.co.lantadex.ui.community.post.detail.presenter

import kr.co.lantadex.data.entity.community.Community
import kr.co.lantadex.ui.community.comment.CommentItem

class CommentReplyCommunityHandler(
    private val presenter: CommunityPostDetailPresenter,
    private val commentItem: CommentItem
) : (Community) -> Unit
{
    override fun invoke(community: Community) {
        presenter.community = community
        presenter.replyComment(commentItem)
    }
}
