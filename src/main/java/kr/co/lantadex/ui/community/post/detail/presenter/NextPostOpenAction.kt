/*
 * If the item has an id, logs a nextpost event and asks the view to show that post; with a null id
 * nothing happens.
 */
package kr.co.lantadex.ui.community.post.detail.presenter

import kr.co.lantadex.ui.community.post.IdTitleItem

class NextPostOpenAction(
    private val otherItem: IdTitleItem,
    private val presenter: CommunityPostDetailPresenter
) :
    () -> Unit {
    override fun invoke() {
        otherItem.id?.let { postId ->
            presenter.logEvent("nextpost", null, presenter.buildBasePayloads())

            with(presenter) { view.showCommunityPostDetail(postItem, postId) }
        }
    }
}
