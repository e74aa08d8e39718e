/*
 * Loads the live-candidate stacks for a list screen and sends invitations to a chosen set of them
 * in batches, reporting progress to the view. fetchAll runs the blocking lookup on its own single
 * thread. invite disables the view, shows a progress total equal to the number of ids, then runs
 * createInviteObservable on the io scheduler and delivers on the main thread. Each batch emits a
 * running total of sent invitations. The subscription is added to the presenter's shared
 * subscriptions.
 */
package kr.co.lantadex.ui.live.candidate

import java.util.concurrent.Executors
import kr.co.lantadex.data.entity.stack.Stack
import kr.co.lantadex.data.helper.stack.StackApiHelper
import kr.co.lantadex.data.repository.live.StackService
import kr.co.lantadex.data.retrofit.PagedResponse
import kr.co.lantadex.ui.base.presenter.ListPresenter
import kr.co.lantadex.util.RxThreadUtils
import rx.Emitter
import rx.Observable
import rx.android.schedulers.AndroidSchedulers
import rx.functions.Func0
import rx.schedulers.Schedulers
import rx.subscriptions.CompositeSubscription

class LiveCandidatePresenter(
    subscription: CompositeSubscription,
    val view: LiveCandidateView,
    val stackHelper: StackApiHelper,
) : ListPresenter<Stack>(subscription, view) {

    /**
     * Number of stack ids sent per helper call; for example, 250 ids become chunks of 100, 100 and
     * 50.
     */
    private val chunkSize = 100

    override fun fetchAll(): Observable<List<Stack>> {
        // The lookup runs on a single-thread scheduler created for each subscription, not on the
        // caller's thread; its executor is shut down when the subscription ends.
        return Observable.defer {
            // Created inside defer, so each resubscription gets a fresh executor instead of one
            // that has already been shut down.
            val executor = Executors.newSingleThreadExecutor()
            RxThreadUtils.runOnThreadObservable(Schedulers.from(executor), Func0 {
                StackService.findLiveCandidateStacks()
            })
                .doAfterTerminate { executor.shutdown() }
                .doOnUnsubscribe { executor.shutdown() }
        }
    }

    override fun fetchPage(page: Int): Observable<PagedResponse<Stack>>? {
        return null
    }

    fun invite(stackIds: List<Long>, inviteMessage: String?) {
        view.offView()
        // The total is the number of ids, not the number of chunks, to match the running counts
        // that onProgress receives.
        view.showProgress(stackIds.size)
        subscriptions.add(
            createInviteObservable(stackIds, inviteMessage)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { sentCount -> view.onProgress(sentCount) },
                    { t -> fail(t) },
                    {
                        // Runs only after every chunk has been sent; this is the only place in
                        // this class that turns the view back on after offView.
                        view.onSent()
                        view.hideProgress()
                        view.onView()
                    },
                ),
        )
    }

    private fun createInviteObservable(stackIds: List<Long>, inviteMessage: String?): Observable<Int> {
        return Observable.create<Int>(
            { emitter ->
                var sentCount = 0
                try {
                    // Each chunk is one blocking helper call on the io thread. The count adds the
                    // size of what the helper returns, so it can differ from the ids requested. If
                    // each call returns one entry per id, chunks of 100 and 50 emit 100 and then
                    // 150.
                    stackIds.chunked(chunkSize).forEach { chunk ->
                        sentCount += stackHelper.invite(chunk, inviteMessage).size
                        emitter.onNext(sentCount)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    // Stops the remaining chunks; invitations from chunks already sent are not
                    // undone.
                    emitter.onError(e)
                }
                emitter.onCompleted()
            },
            Emitter.BackpressureMode.BUFFER,
        )
    }

    /**
     * Callbacks the presenter drives during invite: showProgress once with the total, onProgress
     * per chunk, and onSent then hideProgress on completion.
     */
    interface LiveCandidateView : ListPresenter.ListView<Stack> {
        fun onProgress(sentCount: Int)

        fun showProgress(totalCount: Int)

        fun hideProgress()

        fun onSent()
    }
}
