/*
 * Drives a paged, single-choice bottom sheet list of accepted job offers and hands the chosen
 * offer to the view on confirm. onViewCreated must run first: it seeds the preselected offer, sets
 * up the view and loads the first page, and onScrollBottom loads the later ones. The items list is
 * the only source of what is shown, and each change is pushed to the view through submitItems. A
 * trailing LoadingItem blocks a second request, and a null cursor stops paging.
 */
package kr.co.lantadex.ui.career.offer.reward.bottomsheet

import com.lantadex.util.add
import kr.co.lantadex.common.network.toNetworkObservable
import kr.co.lantadex.data.entity.career.JobOffer
import kr.co.lantadex.data.helper.career.JobOfferDataSource
import kr.co.lantadex.data.helper.career.JobOfferStatus
import kr.co.lantadex.data.retrofit.PagedResponse
import kr.co.lantadex.util.scheduler.SchedulerProvider
import rx.Observable
import rx.subscriptions.CompositeSubscription

class RewardBottomSheetPresenter(
    private val interactor: JobOfferDataSource,
    private val scheduler: SchedulerProvider,
    private val view: RewardBottomSheetView
) {

    /**
     * Cleared in onDestroyView so a page request still running no longer reaches the view.
     */
    private val subscriptions = CompositeSubscription()
    private val items = mutableListOf<BottomSheetItem>()
    // "0" requests the first page; null means there is nothing more to load
    private var cursor: String? = "0"
    private var selectedOffer: JobOffer? = null

    fun onCreateView() {
        view.initOnShowDialog()
    }

    fun onViewCreated(selectedOffer: JobOffer?) {
        setSelectedOffer(selectedOffer)
        view.initList()
        view.initInputListener()
        loadMore()
    }

    fun onDestroyView() {
        subscriptions.clear()
    }

    fun onClickClose() {
        view.closeDialog()
    }

    fun onClickConfirm() {
        val selectedOffer = selectedOffer ?: return
        view.onClickConfirm(selectedOffer)
        view.closeDialog()
    }

    fun onScrollBottom() {
        loadMore()
    }

    private fun setSelectedOffer(offer: JobOffer?) {
        selectedOffer = offer
        view.setConfirmEnabled(offer != null)
    }

    private fun loadMore() {
        // A trailing LoadingItem means a request is already running, so repeated scroll-bottom
        // events do not start a second one.
        if (items.lastOrNull() == BottomSheetItem.LoadingItem || cursor == null) return
        setLoading(true)
        Observable.fromCallable { fetchOffers() }
            .toNetworkObservable(scheduler)
            .subscribe(
                { response -> onOffersLoaded(response) },
                ::onOffersFailed
            )
            .add(subscriptions)
    }

    private fun setLoading(loading: Boolean) {
        if (loading) {
            items.add(BottomSheetItem.LoadingItem)
        } else {
            items.remove(BottomSheetItem.LoadingItem)
        }
        submitItems()
    }

    private fun onCheckedPosition(offer: JobOffer) {
        setSelectedOffer(offer)

        // Rebuilds every position row so only the row with a matching id is checked, and other row
        // kinds pass through unchanged.
        items.map { item ->
            when (item) {
                is BottomSheetItem.PositionModel -> item.copy(checked = item.jobOffer.id == offer.id)
                else                             -> item
            }
        }.let {
            items.clear()
            items.addAll(it)
        }
        submitItems()
    }

    /**
     * Requests 10 accepted offers from the current cursor; the null and true arguments are passed
     * through as they stand.
     */
    private fun fetchOffers() = interactor.list(
        null,
        cursor,
        10,
        listOf(JobOfferStatus.ACCEPTED),
        true
    )

    private fun onOffersLoaded(response: PagedResponse<JobOffer>) {
        setLoading(false)
        when {
            // Only an empty first page shows the empty row and hides confirm; an empty later page
            // adds nothing and takes the next cursor.
            cursor == "0" && response.list.isEmpty() -> {
                items.add(BottomSheetItem.EmptyItem)
                cursor = null
                view.setConfirmVisible(false)
            }
            else                                     -> {
                response.list
                    .map { item ->
                        BottomSheetItem.PositionModel(item, selectedOffer?.id == item.id, ::onCheckedPosition)
                    }
                    .also { items.addAll(it) }
                cursor = response.metaInfo.nextCursor
                view.setConfirmVisible(true)
            }
        }
        submitItems()
    }

    private fun onOffersFailed(throwable: Throwable) {
        setLoading(false)
        view.showToast(throwable)
        // A failed first page closes the sheet because it would list nothing; after any failure
        // paging stops.
        if (cursor == "0") view.closeDialog()
        cursor = null
    }

    private fun submitItems() {
        // toList gives the view a separate copy, so later edits to items do not change a list the
        // view already holds.
        view.submitList(items.toList())
    }

    interface RewardBottomSheetView {
        fun initOnShowDialog()
        fun initList()
        fun initInputListener()
        fun setConfirmEnabled(enabled: Boolean)
        fun setConfirmVisible(visible: Boolean)
        fun submitList(items: List<BottomSheetItem>)
        fun closeDialog()
        fun onClickConfirm(offer: JobOffer)
        fun showToast(throwable: Throwable)
    }

    companion object
}
