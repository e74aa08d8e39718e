/*
 * Presents the list of greeting candidate Stack items through ListPresenter, which handles the
 * view side. The whole list is loaded in one fetchAll call, and fetchAll reads the candidates from
 * StackService on a background thread.
 */
package kr.co.lantadex.ui.greeting

import java.util.concurrent.Executors
import kr.co.lantadex.data.entity.stack.Stack
import kr.co.lantadex.data.helper.stack.StackApiHelper
import kr.co.lantadex.data.repository.live.StackService
import kr.co.lantadex.data.retrofit.PagedResponse
import kr.co.lantadex.ui.base.presenter.ListPresenter
import kr.co.lantadex.util.RxThreadUtils
import rx.Observable
import rx.functions.Func0
import rx.schedulers.Schedulers

class GreetingCandidateListPresenter(
    subscription: rx.subscriptions.CompositeSubscription,
    val view: GreetingCandidateListView,
    val stackHelper: StackApiHelper
) : ListPresenter<Stack>(subscription, view) {
    /**
     * Declares no methods of its own; the view contract is ListPresenter.ListView specialized to
     * Stack.
     */
    interface GreetingCandidateListView : ListPresenter.ListView<Stack>

    /**
     * Loads all candidate stacks from StackService. Each call creates a new single-thread executor
     * for the work, shut down when the subscription ends.
     */
    override fun fetchAll(): Observable<List<Stack>> {
        val executor = Executors.newSingleThreadExecutor()
        /**
         * The scheduler is built from this call's own executor, so every fetch has its own thread,
         * and a later fetch never waits behind an earlier one.
         */
        return RxThreadUtils.runOnThreadObservable(
            Schedulers.from(executor),
            Func0 { StackService.findGreetingCandidateStacks() })
            .doOnUnsubscribe { executor.shutdown() }
    }

    override fun fetchPage(page: Int): Observable<PagedResponse<Stack>>? {
        return null
    }
}
