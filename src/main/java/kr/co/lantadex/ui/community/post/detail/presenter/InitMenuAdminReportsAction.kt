package kr.co.lantadex.ui.community.post.detail.presenter

/**
 * Report menu callback; same presenter call as InitMenuViewerReportsAction, no other logic.
 */
class InitMenuAdminReportsAction(
    private val presenter: CommunityPostDetailPresenter
) : () -> Unit
{
    override fun invoke() {
        presenter.onClickReportsPostFromMenu()
    }
}
