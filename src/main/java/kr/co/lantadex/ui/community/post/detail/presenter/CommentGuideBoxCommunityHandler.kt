/*
 * Callback given a Community: it stores it on the presenter, opens the comment editor, then hides
 * the user action view.
 */
package kr.co.lantadex.ui.community.post.detail.presenter

import kr.co.lantadex.data.entity.community.Community

class CommentGuideBoxCommunityHandler(
    private val presenter: CommunityPostDetailPresenter
) : (Community) -> Unit
{
    override fun invoke(community: Community) {
        presenter.community = community
        presenter.showCommentEditor()
        presenter.view.setUserActionViewVisibility(false)
    }
}
