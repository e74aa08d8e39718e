package kr.co.lantadex.ui.community.post.detail.presenter

/**
 * Hands each visible item event to presenter.onPostVisible without changes.
 */
class TrackingBusViewResponseHandler(
    private val presenter: CommunityPostDetailPresenter
) : (CommunityPostDetailPresenter.VisibleItem) -> Unit
{
    override fun invoke(visibleItem: CommunityPostDetailPresenter.VisibleItem) {
        presenter.onPostVisible(visibleItem)
    }
}
