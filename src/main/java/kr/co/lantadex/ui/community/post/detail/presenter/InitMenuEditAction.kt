/*
 * Edit post menu callback; calls onClickEditPostFromMenu on the presenter, nothing else.
 */
package kr.co.lantadex.ui.community.post.detail.presenter

class InitMenuEditAction(
    private val presenter: CommunityPostDetailPresenter
) : () -> Unit
{
    override fun invoke() {
        presenter.onClickEditPostFromMenu()
    }
}
