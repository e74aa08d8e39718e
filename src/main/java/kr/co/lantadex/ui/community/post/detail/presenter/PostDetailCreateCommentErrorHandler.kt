/*
 * Forwards any Throwable it is invoked with to the presenter's fail method, unchanged.
 */
package kr.co.lantadex.ui.community.post.detail.presenter

/**
 * As a (Throwable) -> Unit, it can serve wherever an error lambda is expected.
 */
class PostDetailCreateCommentErrorHandler(
    private val presenter: CommunityPostDetailPresenter
) : (Throwable) -> Unit
{
    override fun invoke(throwable: Throwable) {
        presenter.fail(throwable)
    }
}
