/*
 * Callback given a Community: it stores it on the presenter, then calls reactComment with the
 * comment item and reaction type fixed when the handler was built.
 */
package kr.co.lantadex.ui.community.post.detail.presenter

import kr.co.lantadex.data.entity.community.Community
import kr.co.lantadex.data.entity.community.ReactionType
import kr.co.lantadex.ui.community.comment.CommentItem

class CommentReactionCommunityHandler(
    private val presenter: CommunityPostDetailPresenter,
    private val commentItem: CommentItem,
    private val reactionType: ReactionType
) : (Community) -> Unit
{
    override fun invoke(community: Community) {
        presenter.community = community
        presenter.reactComment(commentItem, reactionType)
    }
}
