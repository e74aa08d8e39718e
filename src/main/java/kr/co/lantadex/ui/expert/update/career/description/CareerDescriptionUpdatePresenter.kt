/*
 * Sends one career's new description to the server and, once the edited career is confirmed,
 * broadcasts the results. The call goes through updateProfile on the IO scheduler under the
 * "careers_attributes" key. On success, the returned profile is searched for the career by id. If
 * it is found, the whole profile and then that career are broadcast as updates on DataBus, and the
 * view finishes. If no returned career matches, the callback throws, and the error handler fail
 * receives the exception.
 */
package kr.co.lantadex.ui.expert.update.career.description

import java.util.NoSuchElementException

import rx.subscriptions.CompositeSubscription

import kr.co.lantadex.data.entity.expert.Career
import kr.co.lantadex.data.entity.expert.ExpertProfile
import kr.co.lantadex.data.entity.expert.api.request.CareerEditRequest
import kr.co.lantadex.data.helper.expert.ExpertProfileService
import kr.co.lantadex.data.observer.DataBus
import kr.co.lantadex.data.observer.DataResult
import kr.co.lantadex.ui.base.presenter.BasePresenter
import kr.co.lantadex.util.RxThreadUtils
import kr.co.lantadex.util.scheduler.SchedulerProvider

class CareerDescriptionUpdatePresenter(
        private val scheduler: SchedulerProvider,
        private val helper: ExpertProfileService,
        subscription: CompositeSubscription,
        view: BasePresenter.BaseView2
) : BasePresenter(subscription, view) {

    private val baseView = view

    fun updateDescription(profile: ExpertProfile, career: Career, description: String) {
        // The request is built from the existing career, and only its description is replaced.
        val request = CareerEditRequest(career).apply {
            this.description = description
        }

        baseView.offView()

        subscriptions.add(RxThreadUtils
                .runOnIOThreadObservable(scheduler, {
                    helper.updateProfile(profile.id, listOf(request), "careers_attributes")
                })
                .subscribe({
                    baseView.onView()

                    for (value in it.careers) {
                        if (value.id == career.id) {
                            // Both broadcasts go out before onFinish, so listeners such as a
                            // handler of DataResult<Career> get the new data before the screen
                            // closes.
                            DataBus.broadcast(DataResult.updated(it))
                            DataBus.broadcast(DataResult.updated(value))
                            baseView.onFinish()
                            return@subscribe
                        }
                    }
                    // This is reached only when no returned career has the edited id.
                    throw NoSuchElementException("Collection contains no element matching the predicate.")
                }, ::fail))
    }
}
