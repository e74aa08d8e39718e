package kr.co.lantadex.ui.community.post.detail.presenter

/**
 * Share menu callback; it calls the same presenter method as InitMenuAuthorShareAction and
 * InitMenuViewerShareAction.
 */
class InitMenuAdminShareAction(
    private val presenter: CommunityPostDetailPresenter
) : () -> Unit
{
    override fun invoke() {
        presenter.onClickSharePostFromMenu()
    }
}
