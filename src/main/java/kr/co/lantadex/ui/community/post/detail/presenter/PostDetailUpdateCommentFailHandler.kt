/*
 * Passes any Throwable it receives straight to the presenter's fail method.
 */
package kr.co.lantadex.ui.community.post.detail.presenter

class PostDetailUpdateCommentFailHandler(
    private val presenter: CommunityPostDetailPresenter
) :
    (Throwable) -> Unit {
    override fun invoke(e: Throwable) {
        presenter.fail(e)
    }
}
