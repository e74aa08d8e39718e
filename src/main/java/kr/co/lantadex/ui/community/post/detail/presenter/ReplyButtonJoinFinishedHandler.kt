/*
 * When the join flow started from the reply button ends, the view closes with the community join
 * result.
 */
package kr.co.lantadex.ui.community.post.detail.presenter

internal class ReplyButtonJoinFinishedHandler(
    private val presenter: CommunityCommentsDetailPresenter
) : () -> Unit {

    override fun invoke() {
        presenter.view.finishWithCommunityJoinResult()
    }
}
