/*
 * Lets an expert pick one job subcategory, then either updates an existing profile or creates a
 * new one with it. Listing, search text and selection are delegated to an inner
 * JobCategoryPresenter, so this class only forwards the JobCategoryView members and adds saving.
 * Both save paths call offView, run the request on the io scheduler, deliver on the ui scheduler,
 * then call onView and report the result through CategoryView.
 */
package kr.co.lantadex.ui.expert.update.extra

import kr.co.lantadex.data.downloader.ExpertOptionsSource
import kr.co.lantadex.data.entity.expert.ExpertProfile
import kr.co.lantadex.data.entity.expert.JobCategory
import kr.co.lantadex.data.helper.expert.ExpertProfileCreateSource
import kr.co.lantadex.data.helper.expert.ExpertProfileService
import kr.co.lantadex.ui.base.presenter.BasePresenter
import kr.co.lantadex.ui.expert.common.JobCategoryPresenter
import kr.co.lantadex.ui.expert.common.JobCategoryView
import kr.co.lantadex.util.scheduler.SchedulerProvider

class ExpertJobCategoryPresenter(
        private val scheduler: SchedulerProvider,
        private val downloader: ExpertOptionsSource,
        private val helper: ExpertProfileService,
        private val view: CategoryView,
        subscription: rx.subscriptions.CompositeSubscription
) : BasePresenter(subscription, view), JobCategoryView {
    /**
     * All selection and list state lives in this inner presenter. The overrides below hold no
     * fields of their own and only forward to it.
     */
    private val searchPresenter = JobCategoryPresenter(scheduler, downloader, view, subscription)

    override var searchText: String?
        get() = searchPresenter.searchText
        set(value) {
            searchPresenter.searchText = value
        }
    override var selectedCategoryId: Long
        get() = searchPresenter.selectedCategoryId
        set(value) {
            searchPresenter.selectedCategoryId = value
        }
    override fun getItemCount(): Int = searchPresenter.getItemCount()

    override fun list() {
        searchPresenter.list()
    }

    override fun getItem(position: Int): JobCategory = searchPresenter.getItem(position)

    override fun updateSelectedItem(groupPosition: Int, childPosition: Int) {
        searchPresenter.updateSelectedItem(groupPosition, childPosition)
    }

    fun save(profile: ExpertProfile) {
        // Any negative selected id makes save return with no request and no view call at all.
        if (selectedCategoryId < 0) {
            return
        }

        with(profile) {
            // A positive id takes the update path, while zero or a negative id creates a new
            // profile. For example, a profile with id 0 is created with source CAREER.
            if (id > 0) {
                view.offView()
                // The id and the request are fixed here, before the background call starts.
                val profileId = id
                val profileRequest = ExpertProfile(jobCategories = listOf(selectedCategoryId))
                subscriptions.add(rx.Observable.fromCallable {
                    helper.updateProfile(profileId, profileRequest)
                }.subscribeOn(scheduler.io())
                        .observeOn(scheduler.ui())
                        .subscribe({
                            view.onView()
                            view.onProfileUpdated(it)
                        }, this@ExpertJobCategoryPresenter::fail))
            } else {
                view.offView()
                // Unlike the update path, this mutates the caller's profile object and sends the
                // whole profile, not only the category.
                val newProfile = profile.apply { jobCategories = listOf(selectedCategoryId) }
                subscriptions.add(rx.Observable.fromCallable {
                    helper.create(newProfile, ExpertProfileCreateSource.CAREER)
                }.subscribeOn(scheduler.io())
                        .observeOn(scheduler.ui())
                        .subscribe({
                            view.onView()
                            view.onProfileCreated(it)
                        }, this@ExpertJobCategoryPresenter::fail))
            }
        }
    }

    interface CategoryView : JobCategoryView.Callback {
        fun onProfileCreated(profile: ExpertProfile)
        fun onProfileUpdated(profile: ExpertProfile)
    }
}
