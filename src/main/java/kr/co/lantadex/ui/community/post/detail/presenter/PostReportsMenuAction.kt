/*
 * A menu callback that reports the post under its fixed category and string resource id.
 */
package kr.co.lantadex.ui.community.post.detail.presenter

class PostReportsMenuAction(
    private val presenter: CommunityPostDetailPresenter,
    private val category: String,
    private val stringResId: Int
) : () -> Unit {
    override fun invoke() {
        presenter.reportPost(category, stringResId)
    }
}
