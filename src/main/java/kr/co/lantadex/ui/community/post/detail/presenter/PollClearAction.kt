/*
 * Clears the poll display: sets the poll item's show type to NONE if an item exists, refreshes the
 * poll view, and emits a null id.
 */
package kr.co.lantadex.ui.community.post.detail.presenter

import kr.co.lantadex.ui.community.post.ShowPollType
import rx.Emitter

class PollClearAction(
    private val presenter: CommunityPostDetailPresenter,
    private val emitter: Emitter<Long?>
) : () -> Unit
{
    override fun invoke() {
        presenter.pollItem?.showPollType = ShowPollType.NONE
        presenter.view.notifyPollChanged()
        emitter.onNext(null)
    }
}
