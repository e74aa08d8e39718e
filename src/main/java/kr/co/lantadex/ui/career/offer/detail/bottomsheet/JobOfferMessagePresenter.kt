/*
 * Sends a message about a job offer from a bottom sheet. onViewCreated creates the subscription
 * container and sets up the view. sendMessage rejects blank text, runs interactor.send through
 * toNetworkObservable and reports success or failure back to the view. onDestroyView clears any
 * pending send. onViewCreated must run before sendMessage, because sendMessage adds to the
 * lateinit subscription.
 */
package kr.co.lantadex.ui.career.offer.detail.bottomsheet

import com.lantadex.util.add
import kr.co.lantadex.common.network.toNetworkObservable
import kr.co.lantadex.data.helper.career.JobOfferMessageSource
import kr.co.lantadex.util.scheduler.SchedulerProvider
import rx.Observable
import rx.subscriptions.CompositeSubscription

class JobOfferMessagePresenter(
    private val view: JobOfferMessageView,
    private val scheduler: SchedulerProvider,
    private val interactor: JobOfferMessageSource,
) {

    private lateinit var subscription: CompositeSubscription

    fun onViewCreated(jobOfferId: Long) {
        subscription = CompositeSubscription()

        view.initInputListener(jobOfferId)
        view.setButtonLoading(false)
    }

    fun onDestroyView() {
        // This check avoids an exception when the view is destroyed before onViewCreated ever ran.
        if (::subscription.isInitialized) {
            subscription.clear()
        }
    }

    fun sendMessage(jobOfferId: Long, message: String) {
        // Whitespace-only text such as "   " counts as empty and never reaches the interactor.
        if (message.isBlank()) {
            view.showEmptyError()
            return
        }

        // Both the success path and the error path reset the loading state, so the button never
        // stays stuck loading.
        view.setButtonLoading(true)

        Observable.fromCallable {
            interactor.send(jobOfferId, message)
        }.toNetworkObservable(scheduler).subscribe(
            { _ ->
                view.setButtonLoading(false)
                view.updateMessageCount()
                view.showMessageSentBottomSheet()
            },
            { throwable ->
                view.setButtonLoading(false)
                view.showToast(throwable.message)
            }
        ).add(subscription)
    }

    interface JobOfferMessageView {
        fun initInputListener(jobOfferId: Long)
        fun setButtonLoading(loading: Boolean)
        fun showEmptyError()
        fun showToast(message: String?)
        fun updateMessageCount()
        fun showMessageSentBottomSheet()
    }
}
