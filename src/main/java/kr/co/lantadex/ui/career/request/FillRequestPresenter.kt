/*
 * Loads one fill request together with the cached expert profile, then tells the view to show the
 * request, report an organization error or close. It also marks an unread request as read. Both
 * lookups run in parallel on the IO scheduler and are zipped into a pair. The resulting
 * subscription is added to the presenter's subscriptions.
 */
package kr.co.lantadex.ui.career.request

import com.lantadex.util.SubscriptionUtils
import kr.co.lantadex.common.network.NetworkObservables
import kr.co.lantadex.data.entity.career.FillRequest
import kr.co.lantadex.data.entity.career.FillRequestStatus
import kr.co.lantadex.data.helper.career.FillRequestRepository
import kr.co.lantadex.domain.usecase.expert.GetMyExpertProfile
import kr.co.lantadex.ui.base.presenter.BasePresenter
import kr.co.lantadex.util.scheduler.SchedulerProvider
import rx.Observable
import rx.subscriptions.CompositeSubscription

class FillRequestPresenter internal constructor(
    subscription: CompositeSubscription,
    private val view: FillRequestView,
    private val scheduler: SchedulerProvider,
    private val interactor: FillRequestRepository,
    private val getCachedProfileUseCase: GetMyExpertProfile
) : BasePresenter(subscription, view) {

    interface FillRequestView : BasePresenter.BaseView2 {

        fun showFillRequest(fillRequest: FillRequest, profileName: String)

        fun showOrganizationError()
    }

    fun loadFillRequest(fillRequestId: Long) {
        // zip emits only after both callables have produced a value. The request is typed as
        // nullable so that a null result from interactor.get reaches the branch below.
        val stream = Observable
            .zip(
                Observable.fromCallable { interactor.get(fillRequestId) }.subscribeOn(scheduler.io()),
                Observable.fromCallable { getCachedProfileUseCase.invoke() }.subscribeOn(scheduler.io()),
                { fillRequest: FillRequest?, info: GetMyExpertProfile.Output ->
                    fillRequest to info
                }
            )

        SubscriptionUtils.add(NetworkObservables.toNetworkObservable(stream, scheduler)
            .subscribe(
                {
                    val fillRequest = it.first
                    val info = it.second

                    if (fillRequest == null) {
                        view.onFinish()
                    } else if (!fillRequest.isValid()) {
                        view.showOrganizationError()
                    } else {
                        // Without a profile the name falls back to an empty string, and the
                        // request is still shown.
                        val name = info.profile?.name ?: ""

                        view.showFillRequest(fillRequest, name)
                    }
                },
                {
                    // A failure in either lookup closes the screen after fail has handled the
                    // error.
                    fail(it)
                    view.onFinish()
                }
            ),
            subscriptions)
    }

    fun read(request: FillRequest) {
        // Only UNREAD requests call interactor.read. The call runs on the calling thread because
        // no scheduler is applied here.
        if (request.status != FillRequestStatus.UNREAD) return
        interactor.read(request.id)
    }
}
