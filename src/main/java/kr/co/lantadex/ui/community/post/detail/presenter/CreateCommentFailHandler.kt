/*
 * Passes a comment-creation failure unchanged to the presenter's shared fail routine.
 */
package kr.co.lantadex.ui.community.post.detail.presenter

internal class CreateCommentFailHandler(
    private val presenter: CommunityCommentsDetailPresenter
) : (Throwable) -> Unit {

    override fun invoke(throwable: Throwable) {
        presenter.fail(throwable)
    }
}
