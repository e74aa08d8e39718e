package kr.co.lantadex.ui.community.post.detail.presenter

/**
 * Report menu callback; same presenter call as InitMenuReportsAction3, no other logic.
 */
class InitMenuReportsAction9(
    private val presenter: CommunityPostDetailPresenter
) : () -> Unit
{
    override fun invoke() {
        presenter.onClickReportsPostFromMenu()
    }
}
