/*
 * Update board menu callback; calls onClickUpdateBoardFromMenu on the presenter, nothing else.
 */
package kr.co.lantadex.ui.community.post.detail.presenter

class InitMenuUpdateBoardAction(
    private val presenter: CommunityPostDetailPresenter
) : () -> Unit
{
    override fun invoke() {
        presenter.onClickUpdateBoardFromMenu()
    }
}
