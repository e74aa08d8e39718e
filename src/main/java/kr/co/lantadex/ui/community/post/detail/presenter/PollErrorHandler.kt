/*
 * Poll error callback with the same effect as PollClearAction: the message is ignored, the poll is
 * hidden and a null id is emitted.
 */
package kr.co.lantadex.ui.community.post.detail.presenter

import kr.co.lantadex.ui.community.post.ShowPollType
import rx.Emitter

class PollErrorHandler(
    private val presenter: CommunityPostDetailPresenter,
    private val emitter: Emitter<Long?>
) : (String?) -> Unit
{
    override fun invoke(message: String?) {
        presenter.pollItem?.showPollType = ShowPollType.NONE
        presenter.view.notifyPollChanged()
        emitter.onNext(null)
    }
}
