package kr.co.lantadex.ui.expert.update.main

import kr.co.lantadex.R
import kr.co.lantadex.data.helper.expert.ExpertProfileHelper
import kr.co.lantadex.data.observer.DataBus
import kr.co.lantadex.data.observer.DataResult
import kr.co.lantadex.third.analytics2.AnalyticsTracker
import kr.co.lantadex.ui.base.presenter.BasePresenter
import kr.co.lantadex.util.RxThreadUtils
import rx.subscriptions.CompositeSubscription
import rx.functions.Func0

/**
 * Saves the career year of the expert profile identified by profileId on an IO thread, then
 * reports the result through the view.
 */
class CareerYearPresenter(subscription: CompositeSubscription,
                          val view: BasePresenter.BaseView2,
                          val profileId: Long) : BasePresenter(subscription, view) {

    val helper = ExpertProfileHelper()

    fun save(year: String?) {
        // A blank or non-numeric entry such as "abc" becomes null instead of throwing, while "12"
        // becomes 12; either value goes to updateCareerYear.
        val yearInt = year?.toIntOrNull()

        // The view is switched off before the request, and only the success path switches it back
        // on; errors go to fail.
        view.offView()
        subscription.add(RxThreadUtils.runOnIOThreadObservable(Func0 {
            helper.updateCareerYear(profileId, yearInt)
        }).subscribe({
            view.onView()
            view.showToast(R.string.expert_career_year_save_complete)
            AnalyticsTracker.sendEvent("save_profileYears")
            // update profile
            DataBus.get().notify(DataResult.updated(it))

            // The update is published on DataBus before onFinish runs, so listeners get it first.
            view.onFinish()
        }, {
            fail(it)
        }))
    }
}
