/*
 * Once the guide box resolves the community, stores it on the presenter and opens a reply to the
 * first loaded comment.
 */
package kr.co.lantadex.ui.community.post.detail.presenter

import kr.co.lantadex.data.entity.community.Community

internal class GuideBoxCommunityHandler(
    private val presenter: CommunityCommentsDetailPresenter
) : (Community) -> Unit {

    override fun invoke(community: Community) {
        presenter.community = community
        // With no loaded comments, no reply is opened.
        presenter.commentItems.firstOrNull()?.let {
            presenter.replyComment(it.comment)
        }
    }
}
