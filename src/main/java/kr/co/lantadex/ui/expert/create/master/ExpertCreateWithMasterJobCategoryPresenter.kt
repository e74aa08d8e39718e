/*
 * Presenter for a job-category picking step. It forwards listing, search text, selection and item
 * access to a shared JobCategoryPresenter built from the same scheduler, source, view and
 * subscriptions. The only logic of its own is save, which writes the chosen category into the
 * profile and hands the profile back to the view.
 */
package kr.co.lantadex.ui.expert.create.master

import javax.inject.Inject
import kr.co.lantadex.data.downloader.ExpertOptionsSource
import kr.co.lantadex.data.entity.expert.ExpertProfile
import kr.co.lantadex.ui.base.presenter.BasePresenter
import kr.co.lantadex.ui.expert.common.JobCategoryPresenter
import kr.co.lantadex.util.scheduler.SchedulerProvider
import rx.subscriptions.CompositeSubscription

class ExpertCreateWithMasterJobCategoryPresenter @Inject constructor(
        private val schedulerProvider: SchedulerProvider,
        private val downloader: ExpertOptionsSource,
        private val _view: JobCategoryView,
        subscriptions: CompositeSubscription)
        : BasePresenter(subscriptions, _view), kr.co.lantadex.ui.expert.common.JobCategoryView {

    private val delegate: JobCategoryPresenter = JobCategoryPresenter(
            schedulerProvider,
            downloader,
            _view,
            subscriptions)

    /**
     * Does nothing while no category is selected, a negative id, so the view never receives a
     * profile without a category.
     */
    fun save(profile: ExpertProfile) {
        if (selectedCategoryId < 0) {
            return
        }

        // Replaces any earlier categories with a one-element list, so at most one category is kept
        // per profile.
        profile.jobCategories = listOf(selectedCategoryId)

        _view.saveProfile(profile)
    }

    /**
     * The view must handle both the shared list callbacks and the final save of the profile.
     */
    interface JobCategoryView : kr.co.lantadex.ui.expert.common.JobCategoryView.Callback {
        fun saveProfile(profile: ExpertProfile)
    }

    override fun getItem(position: Int) = delegate.getItem(position)

    override fun getItemCount() = delegate.getItemCount()

    override var searchText: String?
        get() = delegate.searchText
        set(s) { delegate.searchText = s }

    /**
     * Stored only in the delegate; reading or writing it here acts on the delegate's state
     * directly.
     */
    override var selectedCategoryId: Long
        get() = delegate.selectedCategoryId
        set(id) { delegate.selectedCategoryId = id }

    override fun updateSelectedItem(previous: Int, current: Int) {
        delegate.updateSelectedItem(previous, current)
    }

    override fun list() { delegate.list() }
}
