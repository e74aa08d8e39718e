package kr.co.lantadex.ui.community.post.detail.presenter

/**
 * Share menu callback; it calls the same presenter method as InitMenuShareAction7 and 10.
 */
class InitMenuShareAction4(
    private val presenter: CommunityPostDetailPresenter
) : () -> Unit
{
    override fun invoke() {
        presenter.onClickSharePostFromMenu()
    }
}
