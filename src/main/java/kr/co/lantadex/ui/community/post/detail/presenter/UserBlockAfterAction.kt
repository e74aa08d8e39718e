/*
 * Runs after a user is blocked and chooses whether the detail screen refreshes or closes,
 * recording the choice in the presenter's resultType.
 */
package kr.co.lantadex.ui.community.post.detail.presenter

import kr.co.lantadex.ui.community.post.detail.CommunityCommentsDetailActivity

internal class UserBlockAfterAction(
    private val presenter: CommunityCommentsDetailPresenter,
    private val postId: Long?
) : () -> Unit {

    override fun invoke() {
        // A null postId, or one that differs from the presenter's post, refreshes the screen. For
        // example, postId 5 on post 7 refreshes, while postId 7 closes.
        if (postId == null || presenter.postId != postId) {
            presenter.resultType = CommunityCommentsDetailActivity.ResultType.REFRESH
            presenter.refresh()
        } else {
            // This is set before finish because the result argument reads presenter.resultType.
            presenter.resultType = CommunityCommentsDetailActivity.ResultType.FINISH
            presenter.view.finish(
                CommunityCommentsDetailActivity.ResultArgument(
                    presenter.resultType,
                    presenter.community,
                    presenter.commentItems
                )
            )
        }
    }
}
