/*
 * Lists request cards page by page for the view, filtered by an optional state string, and deletes
 * selected cards in the background. Each page comes from RequestCardApiHelper.list with the
 * current state, and fetchAll returns null. A delete request shows an offline toast and stops when
 * there is no network. Otherwise it hands the card ids to a RequestCardRemover, whose completion
 * callbacks tell the view that removal finished.
 */
package kr.co.lantadex.ui.cards.request.list

import kr.co.lantadex.R
import kr.co.lantadex.data.entity.card.request.RequestCard
import kr.co.lantadex.data.helper.stack.RequestCardApiHelper
import kr.co.lantadex.data.retrofit.PagedResponse
import kr.co.lantadex.ui.base.DialogHost
import kr.co.lantadex.ui.base.presenter.ListPresenter
import kr.co.lantadex.ui.cards.request.RequestCardRemover
import kr.co.lantadex.ui.common.progress.ProgressResult
import kr.co.lantadex.util.validation.NetworkUtils
import rx.Observable

class RequestCardListPresenter(private val listView: RequestCardListView) : ListPresenter<RequestCard>(listView.subscription(), listView) {
    /**
     * Stays null until setState is called and is passed to list unchanged, so pages fetched before
     * setState are requested with a null state.
     */
    private var state: String? = null
    private val repository = RequestCardApiHelper.INSTANCE
    private val deleteProcessor = RequestCardRemover(repository, listView, RemovalCompletionListener(listView))

    /**
     * Both callbacks make the same view call, so the view gets the same notification whichever
     * completion path the remover reports.
     */
    class RemovalCompletionListener(private val listView: RequestCardListView) : RequestCardRemover.RemoveListener {
        override fun onProcessingOnceCompleted(result: ProgressResult) {
            listView.onCompletedRemovingCards()
        }

        override fun onProcessingByChunkCompleted(result: ProgressResult) {
            listView.onCompletedRemovingCards()
        }
    }

    fun setState(state: String) {
        this.state = state
    }

    override fun fetchPage(page: Int): Observable<PagedResponse<RequestCard>> =
            repository.list(state, page)

    override fun fetchAll(): Observable<List<RequestCard>>? = null

    fun delete(cardIds: List<Long>) {
        // The check comes before any argument is built, so no removal run or progress dialog
        // starts while offline.
        if (!NetworkUtils.isOnline()) {
            listView.showToast(R.string.alert_offline_mode)
            return
        }

        val argument = RequestCardRemover.RemoveArgument(cardIds)
        deleteProcessor.startProcessing(argument)
    }

    interface RequestCardListView : ListPresenter.ListView<RequestCard>, DialogHost {
        fun onCompletedRemovingCards()
    }
}
