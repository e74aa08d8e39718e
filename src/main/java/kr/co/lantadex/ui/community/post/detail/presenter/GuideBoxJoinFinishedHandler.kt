/*
 * When the guide box's join flow finishes, the view closes with the community join result.
 */
package kr.co.lantadex.ui.community.post.detail.presenter

internal class GuideBoxJoinFinishedHandler(
    private val presenter: CommunityCommentsDetailPresenter
) : () -> Unit {

    override fun invoke() {
        presenter.view.finishWithCommunityJoinResult()
    }
}
