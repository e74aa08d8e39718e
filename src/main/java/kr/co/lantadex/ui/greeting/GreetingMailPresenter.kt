/*
 * Sends a greeting mail to the checked recipients in batches and reports progress to both the view
 * and the request's listener. sendGreetingMail turns the view off and starts the progress display.
 * It then subscribes to createGreetingObservable on the IO scheduler and observes on the Android
 * main thread. Each emission carries one batch's items and ids plus the running sent total.
 * Completion notifies the listener, then the view, then turns the view back on. The subscription
 * is added to the shared CompositeSubscription, so it ends together with the others held there.
 */
package kr.co.lantadex.ui.greeting

import kr.co.lantadex.data.helper.stack.StackApiHelper
import kr.co.lantadex.ui.base.presenter.BasePresenter
import rx.Emitter
import rx.Observable
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

class GreetingMailPresenter constructor(
    subscription: rx.subscriptions.CompositeSubscription,
    val view: GreetingMailView,
    val stackHelper: StackApiHelper
) : BasePresenter(subscription, view) {
    /**
     * Example: 250 checked ids become three calls, with 100, 100 and 50 ids.
     */
    private val chunkSize: Int = 100

    interface GreetingMailView : BasePresenter.BaseView2 {
        fun onStart(max: Int)
        fun onProgress(progress: Int)
        fun onComplete()
    }

    fun sendGreetingMail(request: GreetingArgs) {
        view!!.offView()
        view.onStart(request.totalCount)

        subscriptions.add(
            createGreetingObservable(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ sentStackResult: SentStackResult ->
                    request.listener.onProgress(
                        sentStackResult.sentStack,
                        sentStackResult.sentIds,
                        request.totalCount - sentStackResult.sentCount
                    )
                    view.onProgress(sentStackResult.sentCount)
                }, { throwable: Throwable ->
                    fail(throwable)
                }, {
                    request.listener.onFinish()
                    view.onComplete()
                    view.onView()
                })
        )
    }

    private fun createGreetingObservable(request: GreetingArgs): Observable<SentStackResult> {
        return Observable.create<SentStackResult>({ e: Emitter<SentStackResult> ->
            try {
                // Ids and items are chunked by the same size, so index i pairs an id batch with
                // its items. This requires checkedIds and checkedItems to have the same length and
                // order.
                val chunked = request.checkedIds.chunked(chunkSize)
                val chunkedItems = request.checkedItems.chunked(chunkSize)

                var sentCount = 0

                for (i in chunked.indices) {
                    // 발송
                    val sentStack: Int = stackHelper.greeting(
                        chunked[i], request.subject,
                        request.contents, request.type
                    )

                    // sentCount adds the number the server reports for each batch, which can
                    // differ from the batch size.
                    sentCount += sentStack
                    e.onNext(SentStackResult(chunkedItems[i], chunked[i], sentCount))
                }
            } catch (ex: Exception) {
                ex.printStackTrace()
                e.onError(ex)
            }

            e.onCompleted()
        }, Emitter.BackpressureMode.BUFFER)
    }
}
