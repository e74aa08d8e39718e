/*
 * Loads a sharebook's memos page by page and pushes each result into a SharebookMemoListView.
 * onViewCreated must run first, because it stores the team and sharebook ids that refresh, paging
 * and clicks reuse. The cursor field is shared by both loads. loadFirstPage resets it before
 * fetching, and every successful load rebuilds it from the response's nextCursor. Each fetch runs
 * through fromCallable and toNetworkObservable, and its subscription goes into the shared
 * CompositeSubscription.
 */
package kr.co.lantadex.ui.teams.teambook.memo

import com.lantadex.util.add
import kr.co.lantadex.common.network.toNetworkObservable
import kr.co.lantadex.data.entity.log.team.TeamPayload
import kr.co.lantadex.data.entity.sharebook.SharebookMemoDetail
import kr.co.lantadex.data.helper.CursorPageRequest
import kr.co.lantadex.data.helper.sharebook.SharebookMemoListSource
import kr.co.lantadex.ui.base.presenter.BasePresenter
import kr.co.lantadex.ui.teams.TeamLogger
import kr.co.lantadex.util.scheduler.SchedulerProvider
import rx.Observable
import rx.subscriptions.CompositeSubscription

class SharebookMemoListPresenter(
    subscription: CompositeSubscription,
    private val view: SharebookMemoListView,
    private val scheduler: SchedulerProvider,
    private val sharebookMemoHelper: SharebookMemoListSource)
    : BasePresenter(subscription, view) {

    /**
     * These are the calls the presenter makes on its screen; SharebookMemoListFragment implements
     * them.
     */
    interface SharebookMemoListView : BasePresenter.BaseView2 {
        fun initList()
        fun setRefreshing(isRefreshing: Boolean)
        fun setIsLoading(isLoading: Boolean)
        fun setBoxEmptyVisibility(isVisible: Boolean)
        fun setListVisibility(isVisible: Boolean)
        fun replaceItems(memos: List<SharebookMemoDetail>)
        fun addItems(memos: List<SharebookMemoDetail>)
        fun goToSharebookStackActivity(
            teamId: Long, sharebookId: Long, stackId: Long, isMemo: Boolean, memoId: Long, logCategory: String)
        fun notifyLogEntry(label: String)
    }

    /**
     * These stay 0 until onViewCreated stores the real ids.
     */
    private var teamId: Long = 0L
    private var sharebookId: Long = 0L
    /**
     * Makes the list or empty label go out after the first successful load only, never on later
     * refreshes.
     */
    private var hasLoggedList = false
    /**
     * The request sent by the next fetch; each successful page replaces it.
     */
    private var cursor: CursorPageRequest =
        CursorPageRequest(null, "0", 10)
    private val teambookLogger = TeamLogger("teambookMemos")

    fun onViewCreated(teamId: Long, sharebookId: Long) {
        this.teamId = teamId
        this.sharebookId = sharebookId
        view.initList()
        // Shows the footer spinner for the first load, and both the success and error handlers
        // turn it off.
        view.setIsLoading(true)
        loadFirstPage(teamId, sharebookId)
    }

    fun onRefresh() {
        loadFirstPage(teamId, sharebookId)
    }

    fun onScrollBottom() {
        // No request is made while the stored cursor's endCursor is null.
        if(cursor.endCursor == null) return

        view.setIsLoading(true)
        Observable.fromCallable { sharebookMemoHelper.list(teamId, sharebookId, cursor) }
            .toNetworkObservable(scheduler)
            .subscribe({
                view.setIsLoading(false)
                view.addItems(it.list)
                // Stores the response's nextCursor so the following bottom scroll requests the
                // page after this one.
                cursor = CursorPageRequest(null, it.metaInfo.nextCursor, 10)
            }, {
                // On error the cursor keeps its value, so the next bottom scroll retries the same
                // page.
                fail(it)
                view.setIsLoading(false) })
            .add(subscription)

    }

    fun onClickMemo(memo: SharebookMemoDetail) {
        teambookLogger.log("click", null, TeamPayload(teamId = teamId))
        // A memo with no stack or no id falls back to 0L for that value.
        view.goToSharebookStackActivity(
            teamId = teamId, sharebookId = sharebookId,
            stackId = memo.stack?.id ?: 0L, isMemo = true, memoId = memo.id ?: 0L,
            logCategory = "teambookStackDetail")
    }

    private fun loadFirstPage(teamId: Long, sharebookId: Long) {
        // Resetting first makes a refresh start over from the first page, however far paging had
        // got.
        cursor = CursorPageRequest(null, "0", 10)
        Observable.fromCallable { sharebookMemoHelper.list(teamId, sharebookId, cursor) }
            .toNetworkObservable(scheduler)
            .subscribe({
                view.setRefreshing(false)
                view.setIsLoading(false)
                // Exactly one of the list and the empty box is shown. A page with 0 memos hides
                // the list and shows the box.
                view.setListVisibility(it.list.isNotEmpty())
                view.setBoxEmptyVisibility(it.list.isEmpty())
                view.replaceItems(it.list)
                cursor = CursorPageRequest(null, it.metaInfo.nextCursor, 10)
                if (!hasLoggedList) {
                    // For example, a first page with 3 memos logs "list", and one with 0 memos
                    // logs "empty".
                    view.notifyLogEntry((it.list.isNotEmpty()).let { label ->
                        if (label) "list" else "empty"
                    })
                }
                // This is set on every success, so once the first load has logged, later refreshes
                // never log again.
                hasLoggedList = true
            }, {
                // The shown items stay as they were, and the cursor keeps the first-page request
                // set above.
                fail(it)
                view.setRefreshing(false)
                view.setIsLoading(false) })
            .add(subscription)
    }
}
