/*
 * Runs the follow-up chosen at construction for a user block: REFRESH reloads through the
 * presenter, FINISH closes the view with a needs-refresh result, and other types do nothing.
 */
package kr.co.lantadex.ui.community.post.detail.presenter

class PostDetailUserBlockAfterAction(
    private val type: CommunityPostDetailPresenter.AfterUserBlockType,
    private val presenter: CommunityPostDetailPresenter
) :
    () -> Unit {
    override fun invoke() {
        when (type) {
            CommunityPostDetailPresenter.AfterUserBlockType.REFRESH -> presenter.refresh()
            CommunityPostDetailPresenter.AfterUserBlockType.FINISH -> presenter.view.finishWithNeedToRefreshResult()
            else -> {
                // Do nothing.
            }
        }
    }
}
