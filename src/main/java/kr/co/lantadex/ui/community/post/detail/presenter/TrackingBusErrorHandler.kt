package kr.co.lantadex.ui.community.post.detail.presenter

/**
 * Tracking errors go to presenter.printError, not to presenter.fail like the comment handlers.
 */
class TrackingBusErrorHandler(
    private val presenter: CommunityPostDetailPresenter
) : (Throwable) -> Unit
{
    override fun invoke(throwable: Throwable) {
        presenter.printError(throwable)
    }
}
