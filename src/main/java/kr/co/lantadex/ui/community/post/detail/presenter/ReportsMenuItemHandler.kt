/*
 * Report-menu callback fixed to one category and one string resource. Given a comment id, it asks
 * the presenter to report that comment.
 */
package kr.co.lantadex.ui.community.post.detail.presenter

internal class ReportsMenuItemHandler(
    private val presenter: CommunityCommentsDetailPresenter,
    private val category: String,
    private val stringResId: Int
) : (Long) -> Unit {

    override fun invoke(commentId: Long) {
        presenter.reportsComment(commentId, category, stringResId)
    }
}
