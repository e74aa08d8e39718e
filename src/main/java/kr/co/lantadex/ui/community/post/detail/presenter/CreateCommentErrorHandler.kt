/*
 * On a comment-creation error, the throwable is ignored and the view's comment-editor nickname
 * check is called with false.
 */
package kr.co.lantadex.ui.community.post.detail.presenter

internal class CreateCommentErrorHandler(
    private val presenter: CommunityCommentsDetailPresenter
) : (Throwable) -> Unit {

    override fun invoke(throwable: Throwable) {
        presenter.view.checkNicknameInCommentEditor(false)
    }
}
