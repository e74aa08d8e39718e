/*
 * Report menu callback bound to one category and string resource id; given a comment id, it
 * submits that report.
 */
package kr.co.lantadex.ui.community.post.detail.presenter

class CommentReportsMenuAction(
    private val presenter: CommunityPostDetailPresenter,
    private val category: String,
    private val stringResId: Int
) : (Long) -> Unit
{
    override fun invoke(commentId: Long) {
        presenter.submitCommentReport(commentId, category, stringResId)
    }
}
