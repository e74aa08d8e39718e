/*
 * Drives a paged list of the user's job applications, filtered by status, with a count dashboard
 * at the top. The selected status lives in a BehaviorSubject; each distinct, debounced change
 * resets paging and reloads from page 1, and scrolling to the bottom fetches the next page. Every
 * row sits in the single mutable items list, which each loader edits and then pushes to the view
 * as a copy. onViewCreated must run before any other method, because it creates the subject that
 * the loaders and analytics payloads read.
 */
package kr.co.lantadex.ui.career.status

import com.lantadex.domain.entity.career.JobApplicationStatus
import com.lantadex.domain.entity.career.JobPosting
import com.lantadex.util.add
import java.util.Date
import java.util.concurrent.TimeUnit
import kr.co.lantadex.R
import kr.co.lantadex.common.network.toNetworkObservable
import kr.co.lantadex.data.analytics.PayloadLogger
import kr.co.lantadex.data.downloader.ExpertOptionsSource
import kr.co.lantadex.data.entity.expert.ExpertProfile
import kr.co.lantadex.data.entity.log.career.JobApplicationClickPayload
import kr.co.lantadex.data.entity.log.career.JobApplicationEntryPayload
import kr.co.lantadex.domain.usecase.bookmark.JobApplicationCountUseCase
import kr.co.lantadex.domain.usecase.bookmark.JobApplicationListUseCase
import kr.co.lantadex.domain.usecase.bookmark.JobApplicationListUseCase.JobApplicationListResult
import kr.co.lantadex.ui.base.presenter.BasePresenter
import kr.co.lantadex.ui.career.jobposting.JobPostingDetailIntentBuilder.ChannelType
import kr.co.lantadex.ui.career.status.item.JobApplicationStatusModel
import kr.co.lantadex.ui.career.status.item.JobApplicationStatusModel.DashboardModel
import kr.co.lantadex.ui.career.status.item.JobApplicationStatusModel.EmptyModel
import kr.co.lantadex.ui.career.status.item.JobApplicationStatusModel.JobApplicationModel
import kr.co.lantadex.ui.career.status.item.JobApplicationStatusModel.LoadingModel
import kr.co.lantadex.util.scheduler.SchedulerProvider
import rx.Observable
import rx.Subscription
import rx.subjects.BehaviorSubject
import rx.subscriptions.CompositeSubscription

class JobApplicationStatusPresenter(
    private val downloadInteractor: ExpertOptionsSource,
    private val getJobApplicationUseCase: JobApplicationListUseCase,
    private val getJobApplicationCountUseCase: JobApplicationCountUseCase,
    private val scheduler: SchedulerProvider,
    subscription: CompositeSubscription,
    private val view: View
) : BasePresenter(subscription, view) {

    companion object {
        /**
         * Rows requested per page. A page returning exactly this many rows means another page may
         * follow.
         */
        private const val PAGE_SIZE = 20
    }

    interface View : BasePresenter.BaseView2 {
        fun initList(status: JobApplicationStatus)
        fun initEvent()
        fun stopRefresh()
        fun submitList(items: List<JobApplicationStatusModel>)

        fun showCareerInduceProfileOpenBottomSheet(expertProfile: ExpertProfile)
        fun goToJobPostingWebViewActivity(jobPostingId: Int, channelType: ChannelType)
        fun showMoreBottomSheet(jobPostingId: Int, title: String?, organizationName: String?, headhunter: Boolean?, appliedAt: Date?, latestReadAt: Date?, resumeAcceptedAt: Date?, finalAcceptedAt: Date?, rejectedAt: Date?, status: JobApplicationStatus?)
        fun showHistoriesDialog(organizationName: String?, title: String?, headhunter: Boolean?, appliedAt: Date?, latestReadAt: Date?, resumeAcceptedAt: Date?, finalAcceptedAt: Date?, rejectedAt: Date?, status: JobApplicationStatus?)
    }

    /**
     * Null until loadExpertProfile succeeds. Until then, click payloads carry a null profile id
     * and the bottom sheet after the web view is skipped.
     */
    private var expertProfile: ExpertProfile? = null

    /**
     * Next page number to request, or null once a short or empty page shows there is nothing more.
     * reload resets it to 1.
     */
    private var page: Int? = 1

    /**
     * Holds the selected status. It is lateinit, so reading it before onViewCreated throws.
     */
    private lateinit var jobApplicationStatusSubject : BehaviorSubject<JobApplicationStatus>

    /**
     * Rows in display order: an optional DashboardModel first, then application rows, then at most
     * one trailing LoadingModel or EmptyModel.
     */
    private val items = mutableListOf<JobApplicationStatusModel>()

    /**
     * The latest page request, kept so loadPage can refuse to overlap it and reload can cancel it.
     */
    private var pageSubscription: Subscription? = null

    private var source: String? = null

    private val analytics = PayloadLogger("crCareerTabAppliedJobPostingList")

    /**
     * A missing status falls back to APPLIED. The subject replays its current value when
     * observeStatus subscribes, which triggers the first list load after the 100 ms debounce,
     * while the count request runs alongside it.
     */
    fun onViewCreated(source: String?, Status: JobApplicationStatus?) {
        val initialStatus = Status ?: JobApplicationStatus.APPLIED
        jobApplicationStatusSubject = BehaviorSubject.create(initialStatus)
        this.source = source
        view.initList(initialStatus)
        view.initEvent()
        observeStatus()
        loadJobApplicationCount()
    }

    fun onScrollBottom() {
        loadPage(page)
    }

    /**
     * Pull-to-refresh reloads both the dashboard count and the list, calling reload directly
     * rather than going through the status subject.
     */
    fun onRefresh(){
        loadJobApplicationCount()
        reload()
    }

    /**
     * The entry event needs the profile id, so on the first visit it is logged only after
     * loadExpertProfile returns. Later visits log it at once.
     */
    fun onPageSelected() {
        if(expertProfile == null) {
            loadExpertProfile()
            return
        } else {
            val payload = createEntryPayload(expertProfile!!)
            analytics.log("entry", payload = payload)
        }
    }


    fun onJobPostingWebViewActivityResult() {
        val expertProfile = this.expertProfile ?: return
        view.showCareerInduceProfileOpenBottomSheet(expertProfile)
    }

    fun onClickJobApplication(jobPostingId : Int) {
        val payload = createClickPayload(jobPostingId)
        analytics.log("click", "jobPosting", payload)
        view.goToJobPostingWebViewActivity(jobPostingId = jobPostingId,
            channelType = ChannelType.JOB_APPLICATION_STATUS)
    }

    fun onClickJobApplicationMore(jobPosting: JobPosting) {
        val payload = createClickPayload(jobPosting.id)
        analytics.log("click", "more", payload)

        view.showMoreBottomSheet(jobPosting.id, jobPosting.title, jobPosting.organization?.name, jobPosting.organization?.headhunter, jobPosting.application?.appliedAt, jobPosting.application?.latestReadAt, jobPosting.application?.resumeAcceptedAt,
            jobPosting.application?.finalAcceptedAt, jobPosting.application?.rejectedAt, jobPosting.application?.status)
    }

    /**
     * distinctUntilChanged in observeStatus drops repeat taps on the current status. Taps less
     * than 100 ms apart collapse into the last one, so only a real change reloads.
     */
    fun onClickJobApplicationStatus(status : JobApplicationStatus) {
        jobApplicationStatusSubject.onNext(status)
    }

    fun onClickAppliedHistories(jobPostingId: Int, organizationName: String?, title: String?, headhunter: Boolean?, appliedAt: Date?, latestReadAt: Date?, resumeAcceptedAt: Date?, finalAcceptedAt: Date?, rejectedAt: Date?, status: JobApplicationStatus?) {
        val payload = createClickPayload(jobPostingId)
        analytics.log("click", "seeApplication", payload)

        view.showHistoriesDialog(organizationName, title, headhunter, appliedAt, latestReadAt, resumeAcceptedAt, finalAcceptedAt, rejectedAt, status)
    }

    private fun observeStatus() {
        // debounce runs on the computation scheduler, so results are moved back to the UI thread
        // before reload touches items and the view.
        val disposable = jobApplicationStatusSubject.distinctUntilChanged()
            .debounce(100, TimeUnit.MILLISECONDS, scheduler.computation())
            .observeOn(scheduler.ui())
            .subscribe({
                reload()
            }, Throwable::printStackTrace)

        disposable.add(subscriptions)
    }

    private fun reload() {
        page = 1
        // Removing a subscription from a CompositeSubscription also unsubscribes it. This cancels
        // a pending request for the old status and clears the overlap check in loadPage.
        pageSubscription?.let { subscriptions.remove(it) }
        // Dashboard and empty rows survive here. applyPageResult drops the empty row once the new
        // page arrives.
        items.removeAll { it is JobApplicationModel || it is LoadingModel }
        loadPage(page)
    }

    /**
     * A null profile leaves expertProfile unset and logs nothing, so the next onPageSelected tries
     * again.
     */
    private fun loadExpertProfile() {
        val disposable = Observable
            .fromCallable { downloadInteractor.me(true) }
            .toNetworkObservable(scheduler)
            .subscribe(
                { profile ->
                    if(profile != null) {
                        this.expertProfile = profile
                        val payload = createEntryPayload(profile)
                        analytics.log("entry", payload = payload)
                    }
                },
                Throwable::printStackTrace)
        disposable.add(subscriptions)
    }

    private fun loadJobApplicationCount() {
        val disposable = Observable
            .fromCallable { getJobApplicationCountUseCase() }
            .toNetworkObservable(scheduler)
            .subscribe({
                // The refresh indicator stops on success and on failure alike.
                view.stopRefresh()
                val newDashboardItem = DashboardModel(applicationCount = it.jobApplicationCount)

                // Replace the existing dashboard item, or put a new one at the top
                val dashboardItem = items.firstOrNull { it is DashboardModel }
                if (dashboardItem != null) {
                    items[items.indexOf(dashboardItem)] = newDashboardItem
                } else {
                    items.add(0, newDashboardItem)
                }
                submitItems()
            }, {
                view.stopRefresh()
                it.printStackTrace()
            })

        disposable.add(subscriptions)
    }

    private fun loadPage(page: Int?) {
        // A trailing LoadingModel or a live page subscription marks a page load in progress; a
        // null page means the previous page was the last one.
        if (items.lastOrNull() is LoadingModel || page == null || pageSubscription?.isUnsubscribed == false) return
        // The loading row goes in before the request, but setLoadingItem skips it on page 1.
        setLoadingItem(true)
        val disposable = Observable
            .fromCallable { getJobApplicationUseCase(jobApplicationStatusSubject.value, page = page, per = PAGE_SIZE) }
            .toNetworkObservable(scheduler)
            .subscribe({
                // The loading row is removed before new rows are appended, so they follow the last
                // application row.
                setLoadingItem(false)
                applyPageResult(it)
            }, {
                // A failed request only removes the loading row. page stays unchanged, so the next
                // scroll to the bottom retries the same page.
                setLoadingItem(false)
            })
        // Stored right away so the isUnsubscribed check blocks a second request while this one is
        // pending.
        pageSubscription = disposable
        disposable.add(subscriptions)
    }

    private fun applyPageResult(result: JobApplicationListResult) {
        // An empty row left from a previous status is dropped before anything is appended.
        items.removeAll { it is EmptyModel }

        when (result) {
            is JobApplicationListResult.Success -> {
                val data = result.data
                // Example: 20 rows from page 2 advance to page 3, while 7 rows set null and end
                // paging, after which onScrollBottom does nothing.
                this.page = if (data.size == PAGE_SIZE) this.page?.plus(1) else null
                // The flag given to each row is true only while APPLIED is selected.
                items.addAll(data.map { JobApplicationModel(it, jobApplicationStatusSubject.value == JobApplicationStatus.APPLIED) })
                submitItems()
            }

            is JobApplicationListUseCase.JobApplicationListResult.Empty -> {
                // An Empty answer always ends paging. Example: with 40 applications, pages 1 and 2
                // return 20 rows each and page 3 returns Empty; rows already exist, so no empty
                // row is added and nothing is resubmitted.
                this.page = null
                if (items.none { it is JobApplicationStatusModel.JobApplicationModel }) {
                    items.add(EmptyModel(getEmptyMessageRes(jobApplicationStatusSubject.value)))
                    submitItems()
                }
            }

            is JobApplicationListUseCase.JobApplicationListResult.Error -> {
                // The error data is wrapped in a new Throwable and passed to the base presenter's
                // fail, and items stays unchanged.
                val throwable = Throwable(result.data)
                fail(throwable)
            }
        }
    }

    // The first page shows no loading item at the end of the list
    private fun setLoadingItem(value: Boolean) {
        // This checks the field this.page, not the loadPage argument. On page 1 nothing is added
        // or removed, so the first load shows no loading row.
        if (this.page == 1) return
        if (value) {
            items.add(LoadingModel)
        } else {
            // Removes whatever row is last, expecting it to be the LoadingModel added by the
            // matching true call. An empty list returns without resubmitting.
            items.lastOrNull()?.let { items.remove(it) } ?: return
        }
        submitItems()
    }

    private fun submitItems() {
        // toMutableList gives the view a new list, so later edits to items do not alter a list the
        // view already holds.
        view.submitList(items.toMutableList())
    }

    private fun getEmptyMessageRes(status: JobApplicationStatus): Int {
        // Picks the empty-state text for the currently selected status.
        return when (status) {
            JobApplicationStatus.APPLIED -> R.string.empty_job_application_status_applied
            JobApplicationStatus.RESUME_ACCEPTED -> R.string.empty_job_application_status_resume_accept
            JobApplicationStatus.FINAL_ACCEPTED -> R.string.empty_job_application_status_final_accept
            JobApplicationStatus.REJECTED -> R.string.empty_job_application_status_reject
        }
    }

    private fun createEntryPayload(expertProfile: ExpertProfile) : JobApplicationEntryPayload {
        return JobApplicationEntryPayload(profileId = expertProfile.id,
            applicationStatus = jobApplicationStatusSubject.value)
    }

    private fun createClickPayload(jobPostingId : Int) : JobApplicationClickPayload {
        // profileId is null while the profile has not loaded. The status is whichever one is
        // selected at click time.
        return JobApplicationClickPayload(
            jobPostingId = jobPostingId,
            profileId = this.expertProfile?.id,
            applicationStatus =jobApplicationStatusSubject.value)
    }
}
