/*
 * Resumes a pending comment reaction once the community is known. The community is stored on the
 * presenter first, then the captured comment gets the captured reaction type.
 */
package kr.co.lantadex.ui.community.post.detail.presenter

import kr.co.lantadex.data.entity.community.Community
import kr.co.lantadex.data.entity.community.ReactionType
import kr.co.lantadex.ui.community.comment.CommentItem

internal class ReactionCommunityHandler(
    private val presenter: CommunityCommentsDetailPresenter,
    private val commentItem: CommentItem,
    private val reactionType: ReactionType
) : (Community) -> Unit {

    override fun invoke(community: Community) {
        presenter.community = community
        presenter.reactComment(commentItem.comment, reactionType)
    }
}
