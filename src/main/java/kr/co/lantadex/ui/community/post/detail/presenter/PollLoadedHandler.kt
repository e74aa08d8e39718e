/*
 * Poll loaded callback: converts the poll to the presenter's poll item, refreshes the poll view
 * and emits the poll id, where the clear and error paths emit null.
 */
package kr.co.lantadex.ui.community.post.detail.presenter

import kr.co.lantadex.data.entity.community.Poll
import rx.Emitter

class PollLoadedHandler(
    private val presenter: CommunityPostDetailPresenter,
    private val emitter: Emitter<Long?>
) : (Poll) -> Unit
{
    override fun invoke(poll: Poll) {
        presenter.pollItem = with(presenter) { poll.toPollItem() }
        presenter.view.notifyPollChanged()
        emitter.onNext(poll.id)
    }
}
