/*
 * Loads the profile on the IO scheduler and keeps its non-main careers in a local list that the
 * adapter reads by position. Later, handle() patches single entries of that list when an updated
 * Career with a matching id arrives. The view is turned off while loading and turned back on when
 * a result arrives. Every change to the list re-evaluates the complete button, which is enabled
 * while at least one listed career has a non-empty description.
 */
package kr.co.lantadex.ui.expert.update.career.description

import com.lantadex.util.StringUtils

import rx.subscriptions.CompositeSubscription

import kr.co.lantadex.data.downloader.ExpertOptionsSource
import kr.co.lantadex.data.entity.expert.Career
import kr.co.lantadex.data.entity.expert.ExpertProfile
import kr.co.lantadex.data.observer.DataResult
import kr.co.lantadex.ui.base.presenter.BasePresenter
import kr.co.lantadex.util.RxThreadUtils
import kr.co.lantadex.util.scheduler.SchedulerProvider

class CareerDescriptionPresenter(
        private val scheduler: SchedulerProvider,
        private val downloader: ExpertOptionsSource,
        subscription: CompositeSubscription,
        view: CareerDescriptionView
) : BasePresenter(subscription, view) {

    private val descriptionView = view

    var profile: ExpertProfile? = null
    private val careers = mutableListOf<Career>()

    interface CareerDescriptionView : BasePresenter.BaseView2 {

        fun onCareersLoaded()

        fun onCareersLoadFailed()

        fun onCareerUpdated(index: Int)

        fun enableBtnComplete(enable: Boolean)

    }

    fun getItemCount(): Int {
        return careers.size
    }

    fun getItem(position: Int): Career {
        return careers[position]
    }

    fun loadProfile() {
        descriptionView.offView()

        subscriptions.add(RxThreadUtils
                .runOnIOThreadObservable(scheduler, {
                    downloader.me(false)
                })
                .subscribe({
                    descriptionView.onView()

                    // A null profile counts as a load failure, and the previous list is kept as it
                    // is.
                    if (it == null) descriptionView.onCareersLoadFailed()
                    else {
                        // The whole profile is kept, including main careers that are left out of
                        // the list.
                        profile = it

                        // Only careers explicitly marked as non-main are listed
                        val subCareers = it.careers.filter { it.main == false }

                        // The list is cleared before refilling, so a reload replaces the entries
                        // instead of appending to them.
                        careers.clear()
                        careers.addAll(subCareers)

                        descriptionView.onCareersLoaded()
                        updateCompleteButton()
                    }
                }, {
                    fail(it)
                    descriptionView.onCareersLoadFailed()
                }))
    }

    fun handle(event: DataResult<Career>) {
        // Any event that is not an update is ignored.
        if (!event.updated()) return

        val career = event.data ?: return
        // This finds the position of the first listed career with the same id; for ids [4, 7, 9]
        // and an event id of 7 it gives 1. An id that is not in the list, such as a main career's
        // id, leaves everything unchanged.
        val index = careers
                .mapIndexed { i, v -> i to v }
                .filter { it.second.id == career.id }
                .map { it.first }
                .firstOrNull() ?: return

        careers[index] = career
        descriptionView.onCareerUpdated(index)
        updateCompleteButton()
    }

    /**
     * This uses the same test as updateCompleteButton, so the button is enabled exactly when this
     * count is above zero.
     */
    fun getDescriptionCount(): Int {
        return careers
                .count { StringUtils.isNotNullNorEmpty(it.description) }
    }

    private fun updateCompleteButton() {
        val isEnabled = careers.any { StringUtils.isNotNullNorEmpty(it.description) }
        descriptionView.enableBtnComplete(isEnabled)
    }
}
