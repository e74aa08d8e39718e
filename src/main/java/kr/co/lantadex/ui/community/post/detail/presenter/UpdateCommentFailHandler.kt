/*
 * Passes a comment-update failure to the presenter's shared fail routine.
 */
package kr.co.lantadex.ui.community.post.detail.presenter

internal class UpdateCommentFailHandler(
    private val presenter: CommunityCommentsDetailPresenter
) : (Throwable) -> Unit {

    override fun invoke(it: Throwable) {
        presenter.fail(it)
    }
}
