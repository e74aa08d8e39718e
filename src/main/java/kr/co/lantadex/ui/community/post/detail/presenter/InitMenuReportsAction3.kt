package kr.co.lantadex.ui.community.post.detail.presenter

/**
 * Report menu callback; same presenter call as InitMenuReportsAction9, no other logic.
 */
class InitMenuReportsAction3(
    private val presenter: CommunityPostDetailPresenter
) : () -> Unit
{
    override fun invoke() {
        presenter.onClickReportsPostFromMenu()
    }
}
