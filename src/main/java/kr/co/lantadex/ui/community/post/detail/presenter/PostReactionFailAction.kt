/*
 * On failure, tells the presenter's view to finish with a fail result.
 */
package kr.co.lantadex.ui.community.post.detail.presenter

class PostReactionFailAction(
    private val presenter: CommunityPostDetailPresenter
) :
    () -> Unit {
    override fun invoke() {
        presenter.view.finishWithFailResult()
    }
}
