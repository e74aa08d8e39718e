/*
 * A no-argument callback that only calls the presenter's refresh.
 */
package kr.co.lantadex.ui.community.post.detail.presenter

class OnCreateRefreshAction(
    private val presenter: CommunityPostDetailPresenter
) :
    () -> Unit {
    override fun invoke() {
        presenter.refresh()
    }
}
