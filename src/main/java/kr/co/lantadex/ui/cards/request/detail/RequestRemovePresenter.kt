/*
 * Deletes one request card through RequestCardRemover and tells RemovalView which kind of card was
 * removed. Both completion paths of the remover, single pass and by chunk, call notifyRemoved.
 * notifyRemoved branches on the isMaster flag of the card that was captured when the callback was
 * created.
 */
package kr.co.lantadex.ui.cards.request.detail

import kr.co.lantadex.data.entity.card.request.RequestCard
import kr.co.lantadex.data.helper.stack.RequestCardApiHelper
import kr.co.lantadex.ui.base.DialogHost
import kr.co.lantadex.ui.base.presenter.BasePresenter
import kr.co.lantadex.ui.cards.request.RequestCardRemover
import kr.co.lantadex.ui.common.progress.ProgressResult

/**
 * 부탁카드 삭제 프리젠터.
 */
class RequestRemovePresenter(private val view: RemovalView) {

    private val repository = RequestCardApiHelper.INSTANCE

    fun removeRequest(requestCard: RequestCard) {
        RequestCardRemover(repository, view, createRemovalCallback(requestCard))
                .startProcessing(RequestCardRemover.RemoveArgument(listOf(requestCard.id)))
    }

    /**
     * The listener captures the card because the remover's callbacks receive only a
     * ProgressResult. Without the captured card there would be no isMaster flag to choose the view
     * method.
     */
    private fun createRemovalCallback(card: RequestCard) =
        object : RequestCardRemover.RemoveListener {

            override fun onProcessingOnceCompleted(result: ProgressResult) {
                notifyRemoved(card)
            }

            override fun onProcessingByChunkCompleted(result: ProgressResult) {
                notifyRemoved(card)
            }
        }

    private fun notifyRemoved(card: RequestCard) {
        if (card.isMaster) {
            view.onMasterRequestCardRemoved()
        } else {
            view.onGeneralRequestCardRemoved()
        }
    }

    interface RemovalView : BasePresenter.BaseView2, DialogHost {
        fun onMasterRequestCardRemoved()

        fun onGeneralRequestCardRemoved()
    }
}
