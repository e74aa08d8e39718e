/*
 * Comment reaction failure callback: finishes the view with a fail result.
 */
package kr.co.lantadex.ui.community.post.detail.presenter

class CommentReactionFailAction(
    private val presenter: CommunityPostDetailPresenter
) : () -> Unit
{
    override fun invoke() {
        presenter.view.finishWithFailResult()
    }
}
