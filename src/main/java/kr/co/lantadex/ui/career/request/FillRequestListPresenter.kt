/*
 * Keeps a growing, page-by-page list of fill requests for a list screen and tells the view when
 * rows change. Each load reads the current page, 15 items at a time, from the repository on the
 * scheduler's threads, then appends the rows and moves the page counter forward. A refresh or
 * first load clears the list and cancels any load still running before it starts again from page
 * 1. Update events change a row in place by id, so the list never has to be fetched again for
 * that.
 */
package kr.co.lantadex.ui.career.request

import com.lantadex.util.add
import java.util.concurrent.Callable
import kr.co.lantadex.common.network.toNetworkObservable
import kr.co.lantadex.data.entity.career.FillRequest
import kr.co.lantadex.data.helper.career.FillRequestRepository
import kr.co.lantadex.data.observer.DataResult
import kr.co.lantadex.data.retrofit.PagedResponse
import kr.co.lantadex.ui.base.presenter.BasePresenter
import kr.co.lantadex.util.scheduler.SchedulerProvider
import rx.Observable
import rx.Subscription
import rx.subscriptions.CompositeSubscription

class FillRequestListPresenter internal constructor(
    private val scheduler: SchedulerProvider,
    private val interactor: FillRequestRepository,
    subscription: CompositeSubscription,
    private val view: RequestListView,
) : BasePresenter(subscription, view) {

    /**
     * Set once the server's total page count matches the page just loaded. Later load calls then
     * skip the request until resetPaging clears it.
     */
    private var lastPageReached = false
    private var page = 1
    /**
     * Fixed page size sent with every repository call.
     */
    private val pageCount = 15
    private val items = mutableListOf<FillRequest>()
    /**
     * Holds only the latest load, so resetPaging can cancel a response that is still on its way.
     */
    private var loadSubscription: Subscription? = null

    fun getItemCount(): Int = items.size

    private fun fetchPage(): PagedResponse<FillRequest> {
        return interactor.list(page, pageCount)
    }

    fun loadFirst() {
        view.offView()
        resetPaging()
        load(true)
    }

    /**
     * Only updated results are applied. A request that is not in the loaded pages is ignored, and
     * nothing is ever inserted here.
     */
    fun handleEvent(dataResult: DataResult<FillRequest>) {
        if (dataResult.updated()) {
            val resultFillRequest = dataResult.data
            val index = items.indexOfFirst { it.id == resultFillRequest.id }
            if (index != -1) {
                items[index] = resultFillRequest
                view.onItemUpdated(index)
            }
        }
    }

    private fun resetPaging() {
        // Cancelling first stops an older page from arriving after the clear and being appended to
        // the new list.
        loadSubscription?.unsubscribe()
        lastPageReached = false
        page = 1
        items.clear()
        view.notifyDataSetChanged()
    }

    fun getItem(position: Int): FillRequest {
        return items[position]
    }

    interface RequestListView : BasePresenter.BaseView2 {
        fun notifyDataSetChanged()

        fun onItemUpdated(position: Int)

        fun showEmpty(show: Boolean)

        fun updateTotalCount(count: Int)
    }

    fun loadRefresh() {
        resetPaging()
        load(true)
    }

    fun load(isRefresh: Boolean) {
        // No request is made once the last page is loaded; the view is still told through onView.
        if (lastPageReached) {
            view.onView()
            return
        }

        view.showEmpty(false)
        // fromCallable defers fetchPage until subscription, so the blocking repository call runs
        // on whatever thread toNetworkObservable picks, and it reads the page value current at
        // that time.
        val request: Observable<PagedResponse<FillRequest>> = Observable.fromCallable(Callable(::fetchPage))
        val subscriber: Subscription = request.toNetworkObservable(scheduler)
            .subscribe({ updateView(isRefresh, it) }, { printStackTrace(it) })
        loadSubscription = subscriber
        subscriber.add(subscription)
    }

    private fun updateView(isRefresh: Boolean, response: PagedResponse<FillRequest>) {
        view.onView()

        // The empty state can only appear on a refresh; an empty later page leaves the list
        // already shown as it is.
        view.showEmpty(isRefresh && response.list.isEmpty())

        // For example, with totalPages 3, the third load sees page == 3, sets the flag and leaves
        // page at 4.
        if (response.metaInfo.totalPages == page) {
            lastPageReached = true
        }

        page++
        items.addAll(response.list)
        view.updateTotalCount(response.totalCount)
        view.notifyDataSetChanged()
    }

    private fun printStackTrace(it: Throwable) {
        it.printStackTrace()
        view.onView()
    }
}
