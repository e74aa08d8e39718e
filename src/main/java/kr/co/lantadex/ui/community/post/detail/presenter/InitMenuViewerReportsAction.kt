package kr.co.lantadex.ui.community.post.detail.presenter

/**
 * Report menu callback; same presenter call as InitMenuAdminReportsAction, no other logic.
 */
class InitMenuViewerReportsAction(
    private val presenter: CommunityPostDetailPresenter
) : () -> Unit
{
    override fun invoke() {
        presenter.onClickReportsPostFromMenu()
    }
}
