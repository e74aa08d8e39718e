/*
 * When the join flow for a reaction completes, the view closes with the community join result.
 */
package kr.co.lantadex.ui.community.post.detail.presenter

internal class ReactionJoinFinishedHandler(
    private val presenter: CommunityCommentsDetailPresenter
) : () -> Unit {

    override fun invoke() {
        presenter.view.finishWithCommunityJoinResult()
    }
}
