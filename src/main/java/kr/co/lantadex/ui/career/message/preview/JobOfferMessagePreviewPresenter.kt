/*
 * Shows a paged list of job offer message previews, filtered by read status, and keeps it in step
 * with message changes made elsewhere. onViewCreated calls onStatusSelected, which picks a filter
 * and calls loadFirst; resetList then clears the state and load fetches a page on the scheduler.
 * Each page's previews are appended to the shared items list, and every change to that list is
 * sent to the view as a copy. A loading placeholder at the end of the list, the cursor and
 * reachedEnd decide whether another page may be requested.
 */
package kr.co.lantadex.ui.career.message.preview

import com.lantadex.util.add
import kr.co.lantadex.R
import kr.co.lantadex.common.network.toNetworkObservable
import kr.co.lantadex.data.analytics.PayloadLogger
import kr.co.lantadex.data.entity.career.JobOffer
import kr.co.lantadex.data.entity.career.JobOfferMessage
import kr.co.lantadex.data.entity.career.JobOfferMessagePreview
import kr.co.lantadex.data.entity.third.remoteconfig.RemoteConfigJobOfferMessageUpdateBanner
import kr.co.lantadex.data.helper.career.JobOfferMessageSource
import kr.co.lantadex.data.observer.DataResult
import kr.co.lantadex.data.retrofit.PagedResponse
import kr.co.lantadex.ui.base.presenter.BasePresenter
import kr.co.lantadex.util.resource.ResourceProvider
import kr.co.lantadex.util.scheduler.SchedulerProvider
import rx.Observable
import rx.Subscription
import rx.subscriptions.CompositeSubscription

class JobOfferMessagePreviewPresenter(
    private val scheduler: SchedulerProvider,
    private val resourceManager: ResourceProvider,
    private val interactor: JobOfferMessageSource,
    private val updateBanner: RemoteConfigJobOfferMessageUpdateBanner?,
    subscription: CompositeSubscription,
    private val view: PreviewView
) : BasePresenter(subscription, view) {

    /**
     * The first page is always requested with cursor "0", and resetList restores this value.
     */
    private val initialCursor = "0"
    private var cursor = initialCursor
    private var readStatus = JobOfferMessagePreview.ReadStatus.ALL
    /**
     * Set when a response has no next cursor, and it blocks any further load until resetList
     * clears it.
     */
    private var reachedEnd = false
    private var totalCount = 0
    private val analytics = PayloadLogger("crJobMessages")
    private var logAction: String? = null
    /**
     * Holds the latest page request so that resetList can cancel it; otherwise a late page for the
     * old filter would be appended to the cleared list.
     */
    private var pageSubscription: Subscription? = null

    private val items = mutableListOf<JobOfferMessagePreviewUIModel>()
    /**
     * Keyed by localized display strings, so onStatusSelected must receive the same resource text;
     * any other string is silently ignored.
     */
    private val filters = createFilters()

    fun onViewCreated(status: String) {
        view.initEvent()
        view.initSelectToolbar()
        view.initList()
        onStatusSelected(status)
    }

    fun onStatusSelected(status: String) {
        val selectedFilter = filters[status] ?: return
        this.readStatus = selectedFilter.readStatus
        this.logAction = selectedFilter.logAction
        view.onStatusChanged(selectedFilter.emptyDescription)
        loadFirst()
    }

    fun load(isFirst: Boolean, shouldShowLoadingUI: Boolean = true) {
        // A trailing LoadingModel means a request is in flight, so repeated scroll callbacks do
        // not start duplicate page requests.
        if (items.lastOrNull() == JobOfferMessagePreviewUIModel.LoadingModel || reachedEnd) return

        view.showEmpty(false)
        // A refresh passes false here, so no placeholder row is shown while the request runs.
        setLoadingItem(shouldShowLoadingUI)
        val observable = Observable.fromCallable { fetchPreviews() }
            .toNetworkObservable(scheduler)
            .subscribe(
                { onPreviewsLoaded(isFirst, it) },
                { onPreviewsError(isFirst, it) }
            )
        observable.add(subscription)
        pageSubscription = observable
    }

    private fun fetchPreviews() =
        interactor.previews(
            10,
            null,
            cursor,
            readStatus.status
        )

    private fun onPreviewsLoaded(
        isFirst: Boolean,
        response: PagedResponse<JobOfferMessagePreview>
    ) {
        // The placeholder comes off before new rows are appended, so on a first page the banner
        // lands at index 0.
        setLoadingItem(false)
        view.onStopRefresh()

        // A null next cursor marks the last page, and the stored cursor then keeps its previous
        // value.
        val nextCursor = response.metaInfo.nextCursor
        if (nextCursor != null) {
            cursor = nextCursor
        }
        if (nextCursor == null) {
            reachedEnd = true
        }

        // The banner is added only on the first page, only when remote config enables it and only
        // when that page has rows; an empty first page shows the empty state without a banner.
        updateBanner
            .takeIf { isFirst && it?.showBanner == true && response.list.isNotEmpty() }
            ?.let { items.add(JobOfferMessagePreviewUIModel.UpdateBannerModel(it)) }

        items += response.list.map { JobOfferMessagePreviewUIModel.PreviewModel(it) }
        view.showEmpty(isFirst && response.list.isEmpty())
        // Under the unread filter the toolbar stays visible even with no rows, so the user can
        // switch back to the all filter.
        view.showSelectToolbar(items.isNotEmpty() || readStatus != JobOfferMessagePreview.ReadStatus.ALL)
        totalCount = response.totalCount
        view.updateTotalCount(totalCount)
        publishItems()
    }

    private fun onPreviewsError(isFirst: Boolean, error: Throwable) {
        setLoadingItem(false)
        view.onStopRefresh()
        // The error is not shown to the user here; on a first load the list may end up holding
        // only the banner.
        view.showSelectToolbar(readStatus != JobOfferMessagePreview.ReadStatus.ALL)
        if (isFirst) {
            updateBanner?.takeIf { it.showBanner == true }?.let {
                items.add(JobOfferMessagePreviewUIModel.UpdateBannerModel(it))
            }
        }
        publishItems()
    }

    fun loadFirst() {
        resetList()
        load(true)
    }

    fun onChangeJobOfferMessage(result: DataResult<JobOfferMessage>) {
        // Deleted results are ignored, added results move the matching preview up, and anything
        // else updates it in place.
        if (result.deleted()) return
        replaceItem(result.added(), result.data)
    }

    fun loadRefresh() {
        resetList()
        load(true, false)
    }

    fun onPageSelected() {
        logEvent("exposure")
        view.setCurrentScreen()
    }

    fun onScrollAlmostBottom() {
        load(false)
    }

    fun onClickJobOfferMessageUpdateBanner(action: String) {
        view.goToDeepLink(action)
    }

    fun onClickJobOfferMessagePreview(preview: JobOfferMessagePreview) {
        logEvent("preview")
        view.goToJobOfferMessagesActivity(preview.jobOffer)
    }

    private fun resetList() {
        pageSubscription?.unsubscribe()
        reachedEnd = false
        cursor = initialCursor
        items.clear()
        publishItems()
    }

    private fun setLoadingItem(isAdd: Boolean) {
        if (isAdd) items.add(JobOfferMessagePreviewUIModel.LoadingModel)
        else items.remove(JobOfferMessagePreviewUIModel.LoadingModel)

        publishItems()
    }

    private fun replaceItem(add: Boolean, newItem: JobOfferMessage) {
        // Only a preview whose job offer id equals the message's jobOfferId is touched; if none
        // matches, nothing changes.
        val oldItem =
            items.filterIsInstance<JobOfferMessagePreviewUIModel.PreviewModel>()
                .find { it.preview.jobOffer.id == newItem.jobOfferId }
                ?: return
        val index = items.indexOf(oldItem)

        val updatedItem = JobOfferMessagePreviewUIModel.PreviewModel(
            oldItem.preview.copy(jobOfferMessage = newItem)
        )
        if (add) {
            // Moved items go right below the update banner, if there is one
            val updateBannerIndex =
                items.indexOfFirst { it is JobOfferMessagePreviewUIModel.UpdateBannerModel }
            // For example, with the banner at index 0 the target is 1, and with no banner it is 0.
            // Removing the old item first does not shift the target, because previews always sit
            // after the banner.
            val targetIndex = if (updateBannerIndex != -1) {
                updateBannerIndex + 1
            } else {
                0
            }

            items.removeAt(index)
            items.add(targetIndex, updatedItem)
        } else {
            items[index] = updatedItem
        }
        publishItems()
    }

    private fun publishItems() {
        // The view gets a snapshot copy, so later changes to items do not alter a list it has
        // already received.
        view.submitList(items.toList())
    }

    private fun logEvent(event: String) {
        // Before any filter has been chosen logAction is null, and it is logged as an empty
        // action.
        analytics.log(logAction.orEmpty(), event)
    }

    private fun createFilters(): Map<String, JobOfferMessageItem> {
        return mapOf(
            resourceManager.getString(R.string.job_offer_message_read_status_all) to JobOfferMessageItem(
                JobOfferMessagePreview.ReadStatus.ALL,
                "allReceivedJobMsg",
                resourceManager.getString(R.string.job_offer_message_all_empty_description)
            ),
            resourceManager.getString(R.string.job_offer_message_read_status_unread) to JobOfferMessageItem(
                JobOfferMessagePreview.ReadStatus.UNREAD,
                "unreadJobMsg",
                resourceManager.getString(R.string.job_offer_message_unread_empty_description)
            )
        )
    }

    /**
     * Links a filter's read status to its analytics action name and its empty-state text.
     */
    data class JobOfferMessageItem(
        val readStatus: JobOfferMessagePreview.ReadStatus,
        val logAction: String,
        val emptyDescription: String?
    )

    interface PreviewView : BasePresenter.BaseView2 {

        fun initEvent()

        fun initSelectToolbar()

        fun initList()

        fun submitList(result: List<JobOfferMessagePreviewUIModel>)

        fun showEmpty(visible: Boolean)

        fun onStatusChanged(emptyDescription: String?)

        fun showSelectToolbar(needsToShow: Boolean)

        fun goToDeepLink(action: String)

        fun updateTotalCount(totalCount: Int)

        fun onStopRefresh()

        fun goToJobOfferMessagesActivity(jobOffer: JobOffer)

        fun setCurrentScreen()
    }
}
