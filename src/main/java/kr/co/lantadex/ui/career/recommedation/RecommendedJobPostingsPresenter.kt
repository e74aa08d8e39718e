/*
 * Runs a screen that shows a paged list of recommended job postings, headed by a banner built from
 * the user's expert profile. onCreate sets up the view and either uses the profile it is given or
 * fetches it. It then loads job categories to build the banner, and only after that requests
 * postings 20 at a time. The mutable items list is the single source for the list, and every
 * change to it is pushed to the view as a copy. Bookmark taps pass through a filtered, debounced
 * subject before a toggle request runs. Between onResume and onPause, each visible posting is
 * logged and traced as exposed once, and clicks are logged and traced as well.
 */
package kr.co.lantadex.ui.career.recommedation

import android.content.Intent
import com.lantadex.util.StringUtils
import com.lantadex.util.add
import com.lantadex.domain.entity.career.JobPosting
import java.util.Date
import java.util.concurrent.TimeUnit
import kr.co.lantadex.R
import kr.co.lantadex.common.network.toNetworkObservable
import kr.co.lantadex.data.analytics.EntryPointHolder
import kr.co.lantadex.data.analytics.InAppEntryPointHolder
import kr.co.lantadex.data.analytics.PayloadLogger
import kr.co.lantadex.data.downloader.ExpertOptionsSource
import kr.co.lantadex.data.entity.career.JobPostingStatus
import kr.co.lantadex.data.entity.expert.ExpertProfile
import kr.co.lantadex.data.entity.log.LogPayloadBuilder
import kr.co.lantadex.data.entity.log.LoggerData
import kr.co.lantadex.data.entity.log.Payload
import kr.co.lantadex.data.helper.logging.AnalyticsLogger
import kr.co.lantadex.domain.usecase.bookmark.JobPostingPageUseCase
import kr.co.lantadex.domain.usecase.bookmark.JobPostingPageUseCase.JobPostingPageInput
import kr.co.lantadex.domain.usecase.bookmark.JobPostingPageUseCase.JobPostingPageResult
import kr.co.lantadex.domain.usecase.bookmark.RecommendationTraceUseCase
import kr.co.lantadex.domain.usecase.bookmark.RecommendationTraceUseCase.RecommendationTraceInput
import kr.co.lantadex.domain.usecase.bookmark.ToggleBookmarkUseCase
import kr.co.lantadex.domain.usecase.bookmark.ToggleBookmarkUseCase.ToggleBookmarkResult
import kr.co.lantadex.ui.base.presenter.BasePresenter
import kr.co.lantadex.ui.career.jobposting.JobPostingDetailIntentBuilder
import kr.co.lantadex.ui.career.main.CareerChip
import kr.co.lantadex.ui.career.main.item.CareerMainItem
import kr.co.lantadex.ui.common.tracking.ViewTracker
import kr.co.lantadex.ui.common.tracking.VisibleState
import kr.co.lantadex.util.DateUtils
import kr.co.lantadex.util.ResourceUtil
import kr.co.lantadex.util.resource.ResourceProvider
import kr.co.lantadex.util.scheduler.SchedulerProvider
import rx.Observable
import rx.subjects.PublishSubject
import rx.subscriptions.CompositeSubscription

/**
 * Every Rx subscription started here is added to the CompositeSubscription handed to
 * BasePresenter, so unsubscribing that composite cancels pending loads and the bookmark stream.
 */
class RecommendedJobPostingsPresenter(
    subscription: CompositeSubscription,
    private val view: View,
    private val scheduler: SchedulerProvider,
    private val resourceManager: ResourceProvider,
    private val expertDownloadInteractor: ExpertOptionsSource,
    private val bookmarkJobPostingUseCase: ToggleBookmarkUseCase,
    private val getRecommendationJobPostingUseCase: JobPostingPageUseCase,
    private val traceRecommendationJobPostingUseCase: RecommendationTraceUseCase,
) : BasePresenter(subscription, view) {

    companion object {

        /**
         * A page holding exactly this many postings makes the presenter ask for the next page; a
         * smaller page ends paging.
         */
        private const val JOBPOSTING_LIMIT = 20

        /**
         * Used both as the analytics action name and as the trace action sent to the
         * recommendation trace use case.
         */
        private const val EXPOSURE_ACTION = "exposure"

        private const val CLICK_ACTION = "click"

        /**
         * Sent as the screen value with every trace request, whether it is an exposure or a click.
         */
        private const val SCREEN_MAIN = "main"
    }

    interface View : BasePresenter.BaseView2 {

        fun initToolbar()

        fun initList()

        fun submitList(items: List<CareerMainItem>)

        fun goToJobPostingWebViewActivity(jobPostingId: Int, channelType: JobPostingDetailIntentBuilder.ChannelType)

        /**
         * The refreshList callback lets the dialog re-submit the current items after the user
         * dismisses the error.
         */
        fun showBookmarkErrorDialog(message: String?, refreshList: () -> Unit)

        fun notifyBookmarkChanged(position: Int)

        fun showCareerInduceProfileOpenBottomSheet(expertProfile: ExpertProfile)

        fun setResult(intent: Intent)
    }

    /**
     * Ordered list mirrored into the view. It can hold the banner, job postings, one trailing
     * LoadingModel, or the empty state. Positions reported by scroll callbacks index straight into
     * it.
     */
    private val items = mutableListOf<CareerMainItem>()

    /**
     * Receives the posting ID after every successful bookmark toggle and is returned to the caller
     * in onBackPressed.
     */
    private val bookmarkedJobPostingIds = arrayListOf<Int>()

    /**
     * Recomputed on every access, so each log payload carries the IDs of all postings loaded so
     * far.
     */
    private val jobPostingIds
        get() = items.filterIsInstance<CareerMainItem.JobPostingModel>().map { it.jobPosting.id }

    /**
     * Set by setupProfile. While it is null, the profile fields go to addOrNull as null and
     * onJobPostingWebViewActivityResult shows nothing.
     */
    private var expertProfile: ExpertProfile? = null

    private val bookmarkToJobPostingSubject = PublishSubject.create<CareerMainItem.JobPostingModel>()

    /**
     * Part of the distinctUntilChanged key in subscribeBookmarks, so raising it lets an identical
     * tap through again.
     */
    private var bookmarkFailureCount = 0

    /**
     * IDs already reported as exposed in the current tracking session; stopTracking clears it, so
     * the next resume reports visible postings again.
     */
    private val exposedJobPostingIds = mutableListOf<Int>()

    private val logger = PayloadLogger("crRecommendedJobPostingsList")

    /**
     * Guards startTracking and stopTracking, so repeated onResume or onPause calls do nothing.
     */
    private var isTracking = false

    private var visibilityTracker: ViewTracker<VisibleState>? = null

    /**
     * Next page to request. Null means there are no more pages, and loadRecommendedJobPostings
     * returns at once.
     */
    private var currentPage: Int? = 1

    /**
     * A null profile here makes loadData fetch it before anything else loads.
     */
    fun onCreate(expertProfile: ExpertProfile?) {
        view.initToolbar()
        view.initList()
        loadData(expertProfile)
    }

    /**
     * Starts tracking with the range visible at resume, so postings already on screen are counted
     * without any scroll.
     */
    fun onResume(first: Int, last: Int) {
        startTracking(VisibleState(first, last))
    }

    fun onPause() {
        stopTracking()
    }

    /**
     * The ArrayList of toggled IDs is put under the key supplied by the caller.
     */
    fun onBackPressed(bookmarkedJobPostingIdsKey: String) {
        view.setResult(Intent().putExtra(bookmarkedJobPostingIdsKey, bookmarkedJobPostingIds))
    }

    /**
     * Does nothing while no tracker has been created yet.
     */
    fun onScrolled(firstCompletelyVisibleItemPosition: Int, lastCompletelyVisibleItemPosition: Int) {
        visibilityTracker?.postViewEvent(VisibleState(firstCompletelyVisibleItemPosition, lastCompletelyVisibleItemPosition))
    }

    fun onScrollBottom() {
        loadRecommendedJobPostings()
    }

    /**
     * Offers the profile bottom sheet only once a profile has been loaded.
     */
    fun onJobPostingWebViewActivityResult() {
        expertProfile?.run { view.showCareerInduceProfileOpenBottomSheet(this) }
    }

    /**
     * Traces the click, logs it with the shared payload, then opens the detail screen tagged as
     * coming from the recommended list.
     */
    fun onClickJobPosting(jobPostingId: Int) {
        traceAction(listOf(jobPostingId), CLICK_ACTION)
        logger.log(
            CLICK_ACTION,
            "jobPosting",
            logPayload(jobPostingId),
        )
        view.goToJobPostingWebViewActivity(jobPostingId, JobPostingDetailIntentBuilder.ChannelType.RECOMMENDED_LIST)
    }

    /**
     * Looks the model up in items by ID instead of trusting the adapter's copy, so the toggle uses
     * the latest bookmark state. An unknown ID is ignored.
     */
    fun onClickJobPostingBookmark(jobPostingId: Int) {
        val jobPostingModel = items.filterIsInstance<CareerMainItem.JobPostingModel>()
            .find { it.jobPosting.id == jobPostingId }
            ?: return

        bookmarkToJobPostingSubject.onNext(jobPostingModel)
    }

    /**
     * The bookmark stream is subscribed right after the profile path starts, without waiting for
     * the profile or the list to load.
     */
    private fun loadData(expertProfile: ExpertProfile?) {
        if (expertProfile == null) {
            loadProfile()
        } else {
            setupProfile(expertProfile)
        }

        subscribeBookmarks()
    }

    /**
     * Each session gets a fresh ViewTracker, because stopTracking unsubscribes the old one.
     */
    private fun startTracking(visibleState: VisibleState) {
        if (isTracking) return

        visibilityTracker = ViewTracker(::onTrackViewResponse, ::doOnError)
        visibilityTracker?.postViewEvent(visibleState)
        isTracking = true
    }

    /**
     * Clearing the exposed IDs here means a resumed screen logs its visible postings again.
     */
    private fun stopTracking() {
        if (!isTracking) return

        exposedJobPostingIds.clear()
        visibilityTracker?.unsubscribe()
        isTracking = false
    }

    /**
     * Example: the banner sits at 0 and postings 11, 12 and 13 sit at 1..3. A range of 0..3 logs
     * three exposures and traces [11, 12, 13]. A later range of 2..4, with posting 14 at 4, logs
     * and traces only 14. The local list shadows the field and collects this batch only.
     */
    private fun onTrackViewResponse(visibleState: VisibleState) {
        val loggerDataList = mutableListOf<LoggerData>()
        val exposedJobPostingIds = mutableListOf<Int>()

        val rangeStart = visibleState.firstCompletelyVisiblePosition
        val rangeEnd = visibleState.lastCompletelyVisiblePosition

        (rangeStart..rangeEnd).forEach { position ->
            if (position < 0) return@forEach
            // Non-posting rows such as the banner, loading and empty models are skipped by the
            // safe cast.
            val item = items[position] as? CareerMainItem.JobPostingModel ?: return@forEach
            // Each job posting is reported as exposed only once per tracking session.
            if (item.jobPosting.id !in this.exposedJobPostingIds) {
                loggerDataList.add(
                    LoggerData(
                        "crRecommendedJobPostingsList",
                        EXPOSURE_ACTION,
                        "jobPosting",
                    ).apply {
                        // Each exposure carries the shared payload plus the current entry point
                        // and in-app entry point.
                        data.addPayload(logPayload(item.jobPosting.id))
                        data.addPayload(
                            LogPayloadBuilder()
                                .addOrReturn("entry", EntryPointHolder.point)
                                .addOrReturn("entry_inapp", InAppEntryPointHolder.point)
                                .build(),
                        )
                    },
                )
                // The local list drives this batch's single trace call, while the field keeps the
                // ID for the rest of the session.
                exposedJobPostingIds.add(item.jobPosting.id)
                this.exposedJobPostingIds.add(item.jobPosting.id)
            }
        }

        // All new exposures in one visible range go out in a single batch call, and an empty batch
        // is not sent.
        if (loggerDataList.isNotEmpty()) {
            AnalyticsLogger.logList(loggerDataList)
        }

        if (exposedJobPostingIds.isNotEmpty()) {
            traceAction(exposedJobPostingIds, EXPOSURE_ACTION)
        }
    }

    /**
     * Tracker errors are only printed; tracking state is left as it is.
     */
    private fun doOnError(throwable: Throwable) {
        throwable.printStackTrace()
    }

    /**
     * The profile is stored before the categories and postings load, so the banner and every later
     * payload can use it.
     */
    private fun setupProfile(expertProfile: ExpertProfile) {
        this.expertProfile = expertProfile
        loadJobCategories(expertProfile)
    }

    /**
     * me(true) runs through toNetworkObservable with the scheduler, and any error closes the
     * screen through finishWhenError.
     */
    private fun loadProfile() {
        Observable.fromCallable { expertDownloadInteractor.me(true) }
            .toNetworkObservable(scheduler)
            .subscribe(::setupProfile, ::finishWhenError)
            .add(subscription)
    }

    private fun finishWhenError(throwable: Throwable) {
        view.onFinish()
    }

    /**
     * For each category ID in the profile, this searches every category's subcategories for a
     * match and keeps the first two names. Example: profile IDs [5, 9], where 5 is "Backend" under
     * "Dev" and 9 is named as the word_etc string under "Design", give "Backend, Design".
     */
    private fun loadJobCategories(expertProfile: ExpertProfile?) {
        val profileJobCategories = expertProfile?.jobCategories ?: emptyList()
        Observable.fromCallable { expertDownloadInteractor.loadJobCategories().orEmpty() }
            .toNetworkObservable(scheduler)
            .subscribe(
                { jobCategories ->
                    val entireMyJobCategories = profileJobCategories.flatMap { myJobCategoryId ->
                        jobCategories
                            .mapNotNull { jobCategory ->
                                jobCategory.subCategories
                                    .find { it.id == myJobCategoryId }?.let {
                                        // A subcategory named like the word_etc resource is
                                        // replaced by its parent category's name.
                                        when {
                                            it.name == resourceManager.getString(R.string.word_etc) -> jobCategory.name
                                            else -> it.name
                                        }
                                    }
                            }
                    }.take(2)
                    // Stays null when the profile has no career year; otherwise the year is
                    // formatted with format_year.
                    val careerYear =
                        expertProfile?.careerYear?.let { String.format(resourceManager.getString(R.string.format_year), it) }
                    // The banner is added before the first page request is issued below, so it
                    // sits above the postings loaded here.
                    items.add(
                        CareerMainItem.RecommendationBannerModel(
                            title = String.format(
                                resourceManager.getString(R.string.career_recommendation_list_sub_title),
                                expertProfile?.name,
                            ),
                            jobCategory = entireMyJobCategories.joinToString(", "),
                            careerYear = careerYear,
                        ),
                    )
                    refreshList()

                    // Postings are requested only after the banner succeeds; a failure goes to
                    // fail instead.
                    loadRecommendedJobPostings()
                },
                ::fail,
            )
            .add(subscription)
    }

    /**
     * A trailing LoadingModel means a request is already in flight, so repeated scroll-to-bottom
     * events don't stack duplicate requests.
     */
    private fun loadRecommendedJobPostings() {
        if (items.lastOrNull() is CareerMainItem.LoadingModel) return
        if (currentPage == null) return

        // Adding the loading row before the request also serves as the in-flight marker checked
        // above.
        addLoadingView()

        Observable.fromCallable {
            getRecommendationJobPostingUseCase(
                JobPostingPageInput(
                    currentPage,
                    JOBPOSTING_LIMIT,
                ),
            )
        }.toNetworkObservable(scheduler)
            .subscribe(
                { recommendationJobPostings ->
                    removeLoadingView()

                    // Every result removes the loading row first. Success appends the postings,
                    // Empty may add the empty state, and Error goes to fail with the returned
                    // message.
                    when (recommendationJobPostings) {
                        is JobPostingPageResult.Success -> {
                            // Each posting is wrapped with its computed chips and with callbacks
                            // bound to this presenter.
                            val newJobPostings = recommendationJobPostings.jobPostings
                                .map { jobPosting ->
                                    CareerMainItem.JobPostingModel(
                                        jobPosting = jobPosting,
                                        chips = getChips(jobPosting),
                                        onClick = ::onClickJobPosting,
                                        onClickBookmark = ::onClickJobPostingBookmark,
                                    )
                                }

                            items.addAll(newJobPostings)
                            // A full page means there may be a next page to load.
                            currentPage = if (newJobPostings.size == JOBPOSTING_LIMIT) {
                                // Example: page 1 returning 20 postings sets the page to 2, and
                                // page 2 returning 7 sets it to null.
                                currentPage?.plus(1)
                            } else {
                                null
                            }
                            refreshList()
                        }

                        is JobPostingPageResult.Empty -> {
                            // The empty state is added only when items holds no job posting yet.
                            if (items.none { it is CareerMainItem.JobPostingModel }) {
                                items.add(
                                    CareerMainItem.EmptyModel(
                                        paddingTop = R.dimen.spacing_36,
                                        imageRes = R.drawable.image_list_error,
                                        title = resourceManager.getString(R.string.error_job_posting_title),
                                        message = resourceManager.getString(R.string.error_job_posting_message),
                                    ),
                                )
                            }
                            // An empty page ends paging whether or not the empty state was added.
                            currentPage = null
                            refreshList()
                        }

                        is JobPostingPageResult.Error -> fail(Throwable(recommendationJobPostings.message))
                    }
                },
                ::fail,
            )
            .add(subscription)
    }

    /**
     * Appends the shared LoadingModel object and shows it immediately.
     */
    private fun addLoadingView() {
        items.add(CareerMainItem.LoadingModel)
        refreshList()
    }

    /**
     * Removes the first element equal to LoadingModel and resubmits the list.
     */
    private fun removeLoadingView() {
        items.remove(CareerMainItem.LoadingModel)
        refreshList()
    }

    /**
     * The position is captured before the request, and the current isBookmark value is sent as the
     * state being toggled from.
     */
    private fun toggleBookmark(model: CareerMainItem.JobPostingModel) {
        val position = items.indexOf(model)
        val jobPosting = model.jobPosting

        Observable.fromCallable {
            bookmarkJobPostingUseCase(
                id = jobPosting.id,
                isBookmarked = jobPosting.isBookmark,
            )
        }.toNetworkObservable(scheduler)
            .subscribe(
                { toggleBookmark ->
                    when (toggleBookmark) {
                        is ToggleBookmarkResult.Success -> {
                            // A flipped copy replaces the stored model, which also gives
                            // distinctUntilChanged a new value for the next tap.
                            val item =
                                model.copy(jobPosting = jobPosting.copy(isBookmark = jobPosting.isBookmark.not()))
                            items[position] = item
                            // Only the changed row is notified instead of the whole list being
                            // resubmitted.
                            view.notifyBookmarkChanged(position)

                            bookmarkedJobPostingIds.add(jobPosting.id)
                            // The label comes from the new state: "save" after bookmarking and
                            // "unSave" after removing.
                            logger.log(
                                CLICK_ACTION,
                                if (item.jobPosting.isBookmark) {
                                    "save"
                                } else {
                                    "unSave"
                                },
                                logPayload(jobPosting.id),
                            )
                        }

                        is ToggleBookmarkResult.Failure -> {
                            // Raising the count changes the distinct key, so the same model can be
                            // tapped again to retry.
                            bookmarkFailureCount++
                            view.showBookmarkErrorDialog(
                                message = toggleBookmark.message,
                                refreshList = ::refreshList,
                            )
                        }
                    }
                },
                ::fail,
            )
            .add(subscription)
    }

    private fun subscribeBookmarks() {
        // Consecutive taps on an equal model are dropped unless a toggle failed in between. After a successful toggle the stored
        // item is a copy with isBookmark flipped, so the next tap on it counts as a new value.
        // Taps within 100 ms collapse to the last one, delivered on the computation scheduler.
        bookmarkToJobPostingSubject
            .distinctUntilChanged { model -> model to bookmarkFailureCount }
            .debounce(100L, TimeUnit.MILLISECONDS, scheduler.computation())
            .subscribe(::toggleBookmark, Throwable::printStackTrace)
            .add(subscription)
    }

    /**
     * A copy is submitted so later changes to items don't alter the list the view already holds.
     */
    private fun refreshList() {
        view.submitList(items.toMutableList())
    }

    /**
     * Profile fields go through addOrNull, and both the clicked ID and all loaded IDs are always
     * added.
     */
    private fun logPayload(jobPostingId: Int): Payload {
        return LogPayloadBuilder()
            .addOrNull("open_profile_id", expertProfile?.id)
            .addOrNull("job_seeking_status", expertProfile?.jobSeekingStatus)
            .add("job_posting_id_array", jobPostingIds)
            .add("job_posting_id", jobPostingId)
            .build()
    }

    /**
     * Results are ignored and errors are only printed, so tracing never changes what the screen
     * shows.
     */
    private fun traceAction(
        jobPostingIds: List<Int>,
        traceAction: String,
    ) {
        Observable
            .fromCallable {
                traceRecommendationJobPostingUseCase(
                    RecommendationTraceInput(
                        jobPostingIds = jobPostingIds,
                        action = traceAction,
                        screen = SCREEN_MAIN,
                    ),
                )
            }.toNetworkObservable(scheduler, false)
            .subscribe(
                { },
                { throwable ->
                    throwable.printStackTrace()
                },
            )
            .add(subscription)
    }

    /**
     * Chips come in a fixed order: one experience outline chip always, an address chip if present,
     * then the status chips.
     */
    private fun getChips(jobPosting: JobPosting): List<CareerChip> {
        val chips = mutableListOf<CareerChip>()

        // Picks a format by which experience bounds exist; with neither bound, the experience-free
        // wording is used.
        val experience = when {
            jobPosting.minExperience != null && jobPosting.maxExperience != null ->
                String.format(
                    resourceManager.getString(R.string.format_career_job_posting_experience),
                    jobPosting.minExperience,
                    jobPosting.maxExperience,
                )

            jobPosting.minExperience != null ->
                String.format(
                    resourceManager.getString(R.string.format_career_job_posting_max_experience),
                    jobPosting.minExperience,
                )

            jobPosting.maxExperience != null ->
                String.format(
                    resourceManager.getString(R.string.format_career_job_posting_min_experience),
                    jobPosting.maxExperience,
                )

            else -> resourceManager.getString(R.string.word_experience_free)
        }
        chips.add(
            CareerChip.OutlineChip(
                text = experience,
                textColorRes = R.color.contents150,
                textStyleRes = R.style.TextAppearance_DesignSystem_Caption,
                borderColorRes = R.color.background300,
                marginVerticalRes = R.dimen.spacing_4,
                marginHorizontalRes = R.dimen.spacing_8,
            ),
        )

        // Missing parts are dropped before joining: "Seoul" and null give "Seoul", while two nulls
        // give a blank string and no chip.
        val address = listOfNotNull(
            jobPosting.normalizedAddress1,
            jobPosting.normalizedAddress2,
        ).joinToString("/")
        if (StringUtils.isNotNullNorBlank(address)) {
            chips.add(
                CareerChip.OutlineChip(
                    text = address,
                    textColorRes = R.color.contents150,
                    textStyleRes = R.style.TextAppearance_DesignSystem_Caption,
                    borderColorRes = R.color.background300,
                    marginVerticalRes = R.dimen.spacing_4,
                    marginHorizontalRes = R.dimen.spacing_8,
                ),
            )
        }

        // A closed posting gets only the closed label. A posting with no end date gets the
        // regular-recruitment label, and any other posting gets a D-day chip plus a deadline line.
        if (jobPosting.status == JobPostingStatus.CLOSED.value) {
            chips.add(
                CareerChip.TextChip(
                    text = resourceManager.getString(R.string.word_closed_job_posting),
                    textColorRes = R.color.contents300,
                    textStyleRes = R.style.TextAppearance_DesignSystem_Body2,
                ),
            )
        } else if (jobPosting.endsAt == null) {
            chips.add(
                CareerChip.TextChip(
                    text = resourceManager.getString(R.string.word_regular_recruitment),
                    textColorRes = R.color.contents150,
                    textStyleRes = R.style.TextAppearance_DesignSystem_Body2,
                ),
            )
        } else {
            // diffDay counts the days from now to endsAt. 0 uses the today-deadline text, and any
            // other value is formatted into the closing-day string.
            val diffDay = DateUtils.diffDay(Date(), jobPosting.endsAt)
            val dDay = if (diffDay == 0) {
                resourceManager.getString(R.string.word_today_deadline)
            } else {
                String.format(
                    ResourceUtil.getString(R.string.format_career_job_posting_closing_day),
                    diffDay,
                )
            }
            // Fewer than seven days left uses accent colors. For example, 3 days is accented and
            // 10 days uses neutral colors.
            chips.add(
                CareerChip.SolidChip(
                    text = dDay,
                    textColorRes = if (diffDay < 7) R.color.accent100 else R.color.contents150,
                    textStyleRes = R.style.TextAppearance_DesignSystem_Caption,
                    chipColorRes = if (diffDay < 7) R.color.background_accent100 else R.color.background200,
                    marginVerticalRes = R.dimen.spacing_2,
                    marginHorizontalRes = R.dimen.spacing_4,
                ),
            )

            // The deadline date is formatted with format_print_day_of_week and placed into the
            // deadline template.
            val formattedDeadline = String.format(
                resourceManager.getString(R.string.format_career_job_posting_deadline),
                DateUtils.convertFormat(jobPosting.endsAt, R.string.format_print_day_of_week),
            )
            chips.add(
                CareerChip.TextChip(
                    text = formattedDeadline,
                    textColorRes = R.color.contents150,
                    textStyleRes = R.style.TextAppearance_DesignSystem_Body2,
                ),
            )
        }

        return chips
    }
}
