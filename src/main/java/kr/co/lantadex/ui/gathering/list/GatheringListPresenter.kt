/*
 * Drives a gathering list screen that loads all gatherings in one request and offers no paging.
 * onViewCreated saves the source screen and sets up the toolbar, so it has to run before
 * onItemsLoaded if the first log should carry that source. onItemsLoaded keeps the latest list and
 * logs "enter" only once per presenter, with an empty flag. Both create clicks log "create" with
 * the same flag, based on the most recently loaded items.
 */
package kr.co.lantadex.ui.gathering.list

import kr.co.lantadex.data.analytics.Logger
import kr.co.lantadex.data.downloader.GatheringLoader
import kr.co.lantadex.data.entity.gathering.Gathering
import kr.co.lantadex.data.entity.log.LogPayloadBuilder
import kr.co.lantadex.data.retrofit.PagedResponse
import kr.co.lantadex.ui.base.presenter.ListPresenter
import rx.Observable
import rx.subscriptions.CompositeSubscription

class GatheringListPresenter constructor(
    subscription: CompositeSubscription,
    private val listView: GatheringListView,
    private val downloader: GatheringLoader,
    private val logger: Logger,
) : ListPresenter<Gathering>(subscription, listView) {

    /**
     * Source screen attached to every log call; it stays null until onViewCreated sets it.
     */
    private var fromScreen: String? = null
    /**
     * Starts empty, so a create click before any load logs empty as true.
     */
    private var items: List<Gathering> = emptyList()
    /**
     * Limits the enter log to the first load; later reloads only replace items.
     */
    private var hasLoggedEnter = false

    /**
     * The whole list comes from the downloader's load call, with the flag passed as true.
     */
    override fun fetchAll(): Observable<List<Gathering>> = this.downloader.load(true)

    /**
     * Paging is not supported here, so no paged stream is returned.
     */
    override fun fetchPage(page: Int): Observable<PagedResponse<Gathering>>? = null

    fun onViewCreated(showToolbar: Boolean, fromScreen: String?) {
        this.fromScreen = fromScreen
        if (showToolbar) {
            listView.initToolbar()
            listView.hideBottomPadding()
        } else {
            listView.hideToolbar()
        }
    }

    fun onItemsLoaded(items: List<Gathering>) {
        this.items = items
        if (!hasLoggedEnter) {
            logger.log("enter", fromScreen, LogPayloadBuilder().add("empty", items.isEmpty()).build())
            hasLoggedEnter = true
        }
    }

    fun onClickCreateFromList() {
        logger.log("create", fromScreen, LogPayloadBuilder().add("empty", this.items.isEmpty()).build())
    }

    fun onClickCreateFromEmpty() {
        logger.log("create", fromScreen, LogPayloadBuilder().add("empty", this.items.isEmpty()).build())
    }

    interface GatheringListView : ListPresenter.ListView<Gathering> {
        fun initToolbar()
        fun hideToolbar()
        fun hideBottomPadding()
    }
}
