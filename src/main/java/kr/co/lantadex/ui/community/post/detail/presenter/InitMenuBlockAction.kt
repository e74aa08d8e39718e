/*
 * Block user menu callback; calls onClickUserBlockFromMenu on the presenter, nothing else.
 */
package kr.co.lantadex.ui.community.post.detail.presenter

class InitMenuBlockAction(
    private val presenter: CommunityPostDetailPresenter
) : () -> Unit
{
    override fun invoke() {
        presenter.onClickUserBlockFromMenu()
    }
}
