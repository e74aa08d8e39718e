/*
 * Saves an expert's career year as a partial profile update off the UI thread, then publishes the
 * returned profile on the shared data bus. offView is called before the request and onView only on
 * success, while errors go to the inherited fail handler.
 */
package kr.co.lantadex.ui.expert.update.extra

import kr.co.lantadex.data.entity.expert.ExpertProfile
import kr.co.lantadex.data.helper.expert.ExpertProfileService
import kr.co.lantadex.data.observer.DataBus
import kr.co.lantadex.data.observer.DataResult
import kr.co.lantadex.ui.base.presenter.BasePresenter
import kr.co.lantadex.util.scheduler.SchedulerProvider

class ExpertCareerYearPresenter(private val scheduler: SchedulerProvider,
                                private val helper: ExpertProfileService,
                                private val view: CareerYearView,
                                subscription: rx.subscriptions.CompositeSubscription) : BasePresenter(subscription, view) {
    fun saveCareerYear(profile: ExpertProfile, careerYear: Int?) {
        // Only careerYear is given here, so every other field keeps its constructor default and
        // the passed profile supplies nothing but its id. A null careerYear is sent as is.
        val newProfile = ExpertProfile(careerYear = careerYear)
        view.offView()
        subscriptions.add(rx.Observable.fromCallable { helper.updateProfile(profile.id, newProfile) }
                .subscribeOn(scheduler.io())
                .observeOn(scheduler.ui())
                .subscribe({
                    view.onView()
                    DataBus.broadcast(DataResult.updated(it))
                }, this::fail))
    }

    interface CareerYearView : BasePresenter.BaseView2
}
