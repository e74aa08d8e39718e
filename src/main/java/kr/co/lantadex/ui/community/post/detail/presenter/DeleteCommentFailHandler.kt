/*
 * Passes a comment-deletion failure to the presenter's shared fail routine and does nothing else.
 */
package kr.co.lantadex.ui.community.post.detail.presenter

internal class DeleteCommentFailHandler(
    private val presenter: CommunityCommentsDetailPresenter
) : (Throwable) -> Unit {

    override fun invoke(it: Throwable) {
        presenter.fail(it)
    }
}
