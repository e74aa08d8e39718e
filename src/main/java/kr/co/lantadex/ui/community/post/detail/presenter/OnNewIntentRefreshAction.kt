/*
 * A no-argument callback that likewise just calls the presenter's refresh.
 */
package kr.co.lantadex.ui.community.post.detail.presenter

class OnNewIntentRefreshAction(
    private val presenter: CommunityPostDetailPresenter
) :
    () -> Unit {
    override fun invoke() {
        presenter.refresh()
    }
}
