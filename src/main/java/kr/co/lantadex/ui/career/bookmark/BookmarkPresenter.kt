/*
 * Drives a screen that lists the user's bookmarked job postings, page by page, with a
 * recruiting-only filter and a choice of sort order. onCreate applies the arguments, prepares the
 * view and loads the first page. Each later page is requested from the scroll callback. Filter or
 * order changes call reload, which clears the list and starts a new request generation. All rows
 * live in the mutable items list, and the view only ever gets copies of it. Bookmark taps go
 * through a subject that filters and debounces them before a toggle request is made. The row is
 * then replaced in place when the request succeeds.
 */
package kr.co.lantadex.ui.career.bookmark

import android.content.Intent
import com.lantadex.domain.entity.career.JobPosting
import com.lantadex.util.add
import java.util.ArrayList
import java.util.Date
import java.util.concurrent.TimeUnit
import kr.co.lantadex.R
import kr.co.lantadex.common.config.AppConfigRegistry
import kr.co.lantadex.common.network.toNetworkObservable
import kr.co.lantadex.data.analytics.PayloadLogger
import kr.co.lantadex.data.downloader.ExpertOptionsSource
import kr.co.lantadex.data.entity.career.JobPostingOrder
import kr.co.lantadex.data.entity.career.JobPostingStatus
import kr.co.lantadex.data.entity.expert.ExpertProfile
import kr.co.lantadex.data.entity.log.LogPayloadBuilder
import kr.co.lantadex.domain.usecase.bookmark.JobPostingListUseCase
import kr.co.lantadex.domain.usecase.bookmark.ToggleBookmarkUseCase
import kr.co.lantadex.ui.base.presenter.BasePresenter
import kr.co.lantadex.ui.career.jobposting.JobPostingDetailIntentBuilder
import kr.co.lantadex.ui.career.main.CareerChip
import kr.co.lantadex.ui.career.main.item.CareerMainItem
import kr.co.lantadex.ui.common.WebViewArgument
import kr.co.lantadex.util.DateUtils
import kr.co.lantadex.util.ResourceUtil
import kr.co.lantadex.util.resource.ResourceProvider
import kr.co.lantadex.util.scheduler.SchedulerProvider
import rx.Observable
import rx.subjects.PublishSubject
import rx.subscriptions.CompositeSubscription

/**
 * Both use cases and the profile download are called synchronously inside fromCallable, so they
 * run on whichever scheduler their stream subscribes on.
 */
class BookmarkPresenter(
    private val view: View,

    subscription: CompositeSubscription,
    private val scheduler: SchedulerProvider,
    private val resourceManager: ResourceProvider,
    private val downloadInteractor: ExpertOptionsSource,
    private val bookmarkJobPostingUseCase: ToggleBookmarkUseCase,
    private val getBookmarkJobPostingUseCase: JobPostingListUseCase,
) : BasePresenter(subscription, view) {

    /**
     * Every log call goes through the helpers below, and they all do nothing while expertProfile
     * is null.
     */
    private val logger = PayloadLogger("crCareerTabJobPostingSave")

    /**
     * Holds the rows in display order: postings, an optional closed-postings title, and at most
     * one trailing loading, banner or empty row.
     */
    private val items = mutableListOf<CareerMainItem>()
    private var source: String? = null

    /**
     * Null means no further page exists, and loadNextPage then does nothing until reload resets it
     * to 1.
     */
    private var nextPage: Int? = 1
    /**
     * A generation counter. A response is applied only if the counter has not changed since its
     * request started.
     */
    private var pageRequestId = 0
    private var order = JobPostingOrder.ID_DESC // 기본은 최신순
    private var status = JobPostingStatus.ALL // 기본은 전체

    // 채용공고 북마크 유저 관심 데이터
    private val bookmarkJobPostingIds: ArrayList<Int> = ArrayList()
    /**
     * Stays null until applyArguments supplies it or the background download returns. On the first
     * onCreate, applyStatus and applyOrder run before it is set, so their click logs are skipped.
     */
    private var expertProfile: ExpertProfile? = null

    // open_profile_id 를 담은 click 로그
    private fun logClick(action: String) {
        expertProfile?.also { profile ->
            logger.log(
                "click",
                action,
                LogPayloadBuilder()
                    .add("open_profile_id", profile.id)
                    .build()
            )
        }
    }

    // job_posting data에만 사용하는 로그에 사용 (공고에 대한 click log)
    private fun logJobPostingClick(
        action: String,
        jobPostingId: Int
    ) {
        expertProfile?.also { profile ->
            logger.log(
                "click",
                action,
                LogPayloadBuilder()
                    .add("job_posting_id", jobPostingId)
                    .add("open_profile_id", profile.id)
                    .build()
            )
        }
    }

    // init
    fun onCreate(profile: ExpertProfile?, status: JobPostingStatus?, order: JobPostingOrder?, source: String?) {
        // Sets the filter, the order and the profile before the first reload, so that request uses
        // the passed status and order.
        applyArguments(
            profile = profile,
            status = status,
            order = order,
            source = source
        )

        view.initToolbar()
        view.initList()
        view.initInputListener()

        // A PublishSubject delivers only to current subscribers, so this must run before any
        // bookmark tap or the tap is lost.
        observeBookmarkClicks()

        reload()
    }

    // 북마크 관심 데이터 전달 (유저가 어떤 채용공고의 북마크를 눌렀는지 / 채용공고 ID를 리스트에 담아서)
    fun onBackPressed(key: String) {
        // Each successful toggle appends an id, whether it turned the bookmark on or off. Toggling
        // the same posting twice puts its id in the list twice.
        view.setResult(Intent().putExtra(key, bookmarkJobPostingIds))
    }

    // 스크롤 하단
    fun onScrollBottom() {
        // load next page
        loadNextPage()
    }

    // 채용공고 Web View 화면에서 결과 받은 후
    fun onJobPostingWebViewActivityResult() {
        // Does nothing if the profile has not been loaded yet.
        expertProfile?.also {
            // 프로필 공개 유도 바텀시트 표시
            view.showCareerInduceProfileOpenBottomSheet(it)
        }
    }

    fun onClickJobPosting(jobPostingId: Int) {
        logJobPostingClick("jobPosting", jobPostingId)
        // Passes the BOOKMARK_LIST channel and the source received in onCreate, so the detail
        // screen knows where it was opened from.
        view.goToJobPostingWebViewActivity(jobPostingId, JobPostingDetailIntentBuilder.ChannelType.BOOKMARK_LIST, source)
    }

    fun onClickJobPostingBookmark(jobPostingId: Int) {
        // Looks up the current row by posting id. If the row is no longer in items, for example
        // after a reload, the tap is ignored.
        items.filterIsInstance<CareerMainItem.JobPostingModel>().find {
            it.jobPosting.id == jobPostingId
        }?.also { model ->
            bookmarkToJobPostingSubject.onNext(model)
        }
    }

    fun onClickJobPostingBanner() {
        // Builds the address from the configured FAQ base URL and a fixed article path. The page
        // opens with its title hidden and token sending allowed.
        val url = AppConfigRegistry.app().faqUrl + "/articles/4413280875673"
        view.goToWebView(WebViewArgument.Builder(url).hideTitle(true).canSendToken(true).build())
    }

    fun onClickBoxRecruiting(checked: Boolean) {
        // Checked shows only PUBLISHED postings and unchecked shows ALL. The change is applied by
        // refetching from page 1.
        applyStatus(if (checked) JobPostingStatus.PUBLISHED else JobPostingStatus.ALL)
        reload()
    }

    fun onClickBoxOrder() {
        view.showBookmarkOrderBottomSheet()
    }

    fun onClickJobPostingOrder(jobPostingOrder: JobPostingOrder) {
        applyOrder(jobPostingOrder)
        reload()
    }

    private fun applyArguments(
        profile: ExpertProfile?,
        status: JobPostingStatus?,
        order: JobPostingOrder?,
        source: String?
    ) {
        // Null arguments fall back to the same defaults as the field initialisers, ALL and
        // ID_DESC.
        applyStatus(status ?: JobPostingStatus.ALL)
        applyOrder(order ?: JobPostingOrder.ID_DESC)
        this.source = source

        // Without a passed profile, it is fetched on the io scheduler. A failure is only printed,
        // so expertProfile stays null and no logs are sent.
        if (profile == null) {
            // 넘겨받은 expertProfile이 없다면 downloadInteractor 통해서 가져 옵니다.
            Observable
                .fromCallable { downloadInteractor.me(true) }
                .subscribeOn(scheduler.io())
                .subscribe(
                    { setExpertProfile(it) },
                    Throwable::printStackTrace
                ).also {  s ->
                    s.add(subscription)
                }
        } else {
            // 넘겨받은 expertProfile이 있다면 별도의 update 작업 없이 설정.
            setExpertProfile(profile)
        }
    }



    // expert profile 설정
    private fun setExpertProfile(profile: ExpertProfile) {
        expertProfile = profile
        // The entry log is sent once the profile is known, whichever path supplied it.
        logProfileEntry()
    }

    // expert profile entry 로그
    private fun logProfileEntry() {
        expertProfile?.also { profile ->
            logger.log(
                "entry",
                payload = LogPayloadBuilder()
                    .add("open_profile_id", profile.id)
                    .build()
            )
        }
    }

    /**
     * Carries the tapped row model from onClickJobPostingBookmark into the filtered stream set up
     * in observeBookmarkClicks.
     */
    private val bookmarkToJobPostingSubject = PublishSubject.create<CareerMainItem.JobPostingModel>()
    /**
     * Only ever incremented. Its value is part of the distinctUntilChanged key, so a failure lets
     * the identical model through again.
     */
    private var bookmarkFailureCount = 0

    // 북마크
    private fun observeBookmarkClicks() {
        // distinctUntilChanged drops a click whose model equals the last one forwarded, unless a
        // toggle has failed since then. After a
        // successful toggle, items holds a copy with the opposite isBookmark, so the next click on
        // that row passes. debounce then forwards only the last click in any 100 ms window.
        bookmarkToJobPostingSubject
            .distinctUntilChanged { it to bookmarkFailureCount }
            .debounce(100, TimeUnit.MILLISECONDS, scheduler.computation())
            .subscribe({
                toggleBookmark(it)
            }, Throwable::printStackTrace)
            .also {
                it.add(subscription)
            }
    }

    /**
     * Increments the counter first, so responses still in flight for the old filter or order are
     * dropped when they arrive.
     */
    private fun reload() {
        pageRequestId++
        nextPage = 1
        // Clearing also removes any loading row, which lets the guard in loadNextPage pass even
        // while an older request is still running.
        items.clear()

        loadNextPage()
    }

    private fun loadNextPage() {
        // 이미 로딩 중이지 않고, 다음 페이지가 있으면
        if (items.lastOrNull() !is CareerMainItem.LoadingModel && nextPage != null) {
            toggleLoadingItem(true)
            // Captures the generation so the callbacks can tell whether a reload happened in the
            // meantime.
            val requestId = pageRequestId

            Observable
                .fromCallable {
                    getBookmarkJobPostingUseCase(
                        per = PAGE_SIZE,
                        page = nextPage,
                        order = order,
                        status = status
                    )
                }
                .toNetworkObservable(scheduler)
                .subscribe(
                    {
                        // Example: the first page starts with counter 1, then the user toggles the
                        // filter, so reload sets it to 2. When the old page arrives, 1 != 2 and it
                        // is discarded.
                        if (requestId != pageRequestId) return@subscribe
                        // 로딩 에니메이션 삭제
                        toggleLoadingItem(false)

                        when (it) {
                            is JobPostingListUseCase.JobPostingListResult.Success -> {
                                // 채용공고가 있는 경우 필터 박스 표시
                                view.setBoxFilterVisible(true)

                                // Any other order value appends nothing, although the page size
                                // check below still runs.
                                when (order) {
                                    JobPostingOrder.ID_DESC -> { // 최신순
                                        appendJobPostings(it.list)
                                    }
                                    JobPostingOrder.PUBLISHED_ASC_CLOSED_DESC -> { // 마감순
                                        appendJobPostingsByEndDate(it.list)
                                    }
                                   else -> {}
                                }

                                // 마지막 페이지 처리
                                if (it.list.size < PAGE_SIZE) {
                                    nextPage = null
                                    addBannerItem()
                                } else {
                                    // 다음 페이지가 있음
                                    nextPage = nextPage?.plus(1)
                                    submitItems()
                                }
                            }
                            JobPostingListUseCase.JobPostingListResult.Empty -> {
                                nextPage = null

                                // An Empty result on page 1 shows the empty state. After earlier
                                // pages it just closes the list with the banner.
                                if (items.isEmpty()) {
                                    // 리스트가 비었을 경우, 빈 화면 표시
                                    addEmptyItem()
                                } else {
                                    // 마지막 페이지 처리
                                    addBannerItem()
                                }
                            }
                            is JobPostingListUseCase.JobPostingListResult.Error -> {
                                nextPage = null

                                // nextPage is set to null before fail, so a failed page stops
                                // further scroll loads until the next reload.
                                fail(Throwable(it.message))
                            }
                        }
                    },
                    {
                        if (requestId != pageRequestId) return@subscribe
                        // A stream error also calls view.onFinish. A JobPostingListResult.Error only
                        // reports and stops paging.
                        fail(it)

                        view.onFinish()
                    }
                ).also {
                    it.add(subscription)
                }
        }
    }

    // 최신순(id_desc)
    private fun appendJobPostings(list: List<JobPosting>) {
        // Rows are built in the order received. Each row's callbacks point back to this presenter.
        items.addAll(list.map {
            CareerMainItem.JobPostingModel(
                jobPosting = it,
                chips = buildDeadlineItems(it),
                onClick = this::onClickJobPosting,
                onClickBookmark = this::onClickJobPostingBookmark
            )
        })
    }

    // 마감순(published_asc,closed_desc)
    private fun appendJobPostingsByEndDate(list: List<JobPosting>) {
        // Walks the page in the order given. The title goes before the first CLOSED posting found,
        // so it separates open from closed postings only when closed ones come after open ones.
        list.forEach {

            if (it.status == JobPostingStatus.CLOSED.value) {

                // 첫 번째 마감 공고(HEAD)만 타이틀 중간에 삽입
                if (items.none { it ->
                        it is CareerMainItem.TitleModel
                    }) {
                    items.add(
                        CareerMainItem.TitleModel(
                            title = resourceManager.getString(R.string.word_closed_job_posting),
                            paddingTop = R.dimen.spacing_24,
                            titleColor = R.color.contents200,
                            titleStyle = R.style.TextAppearance_DesignSystem_Subtitle2,
                        )
                    )
                }
            }

            items.add(
                CareerMainItem.JobPostingModel(
                    jobPosting = it,
                    chips = buildDeadlineItems(it),
                    onClick = this::onClickJobPosting,
                    onClickBookmark = this::onClickJobPostingBookmark
                )
            )
        }
    }

    /**
     * LoadingModel is a single shared instance, so remove drops the one added earlier. Both
     * branches publish the list right away.
     */
    private fun toggleLoadingItem(loading: Boolean) {
        if (loading) {
            items.add(CareerMainItem.LoadingModel)
        } else {
            items.remove(CareerMainItem.LoadingModel)
        }

        submitItems()
    }

    private fun toggleBookmark(model: CareerMainItem.JobPostingModel) {
        // The index is looked up after the request returns and is used to replace the row in
        // place.
        val jobPosting = model.jobPosting

        // 북마크 토글: on/off
        Observable
            .fromCallable {
                // Sends the current state, not the desired one. The use case receives isBookmarked
                // and is responsible for inverting it.
                bookmarkJobPostingUseCase(
                    id = jobPosting.id,
                    isBookmarked = jobPosting.isBookmark
                )
            }
            .toNetworkObservable(scheduler)
            .subscribe(
                {
                    if (it is ToggleBookmarkUseCase.ToggleBookmarkResult.Success) {
                        // 성공 결과를 반영
                        val newModel = model.copy(
                            jobPosting = jobPosting.copy(
                                isBookmark = !jobPosting.isBookmark
                            )
                        )

                        // 아이템 중간에 끼어있을 수 있으니, 해당 인덱스 포지션을 직접 업데이트.
                        val index = items.indexOf(model)
                        if (index >= 0) {
                            items[index] = newModel
                            view.notifyBookmarkChanged(index)
                        }

                        // 북마크 아이디 추가
                        bookmarkJobPostingIds.add(jobPosting.id)

                        // save : un save
                        logJobPostingClick(if (jobPosting.isBookmark) "unSave" else "save", jobPosting.id)
                    } else if (it is ToggleBookmarkUseCase.ToggleBookmarkResult.Failure) {
                        // Changing the counter lets an identical retry tap pass
                        // distinctUntilChanged.
                        bookmarkFailureCount++
                        // 에러 메시지 표시
                        view.showBookmarkErrorDialog(it.message) { submitItems() }
                    }
                },
                { bookmarkFailureCount++; fail(it) }
            ).also {
                it.add(subscription)
            }
    }

    // 모집상태 표시
    private fun buildDeadlineItems(jobPosting: JobPosting): List<CareerChip> {

        // Always returns one chip for CLOSED postings or for open ones without an end date, and
        // two chips for open postings with an end date.
        val chips = mutableListOf<CareerChip>()

        // Compares the raw status value with CLOSED.value. Any other status, not only PUBLISHED,
        // takes the open-posting path.
        if (jobPosting.status == JobPostingStatus.CLOSED.value) {
            chips.add(
                // 마감: closed
                CareerChip.TextChip(
                    text =
                    if (jobPosting.endsAt != null) {
                        // A closed posting shows its end date in the closing-day format. If it has
                        // no end date, it falls back to the generic closing word.
                        DateUtils.convertFormat(jobPosting.endsAt, R.string.format_career_bookmark_job_posting_closing_day)
                    } else {
                        resourceManager.getString(R.string.word_closing)
                    },
                    textColorRes = R.color.contents300,
                    textStyleRes = R.style.TextAppearance_DesignSystem_Body2
                )
            )
        } else {
            // 남은 날짜 계산
            when {
                // published 이고 마감일이 없는 경우
                jobPosting.endsAt == null -> {
                    chips.add(
                        CareerChip.TextChip(
                            text = resourceManager.getString(R.string.word_regular_recruitment),
                            textColorRes = R.color.contents150,
                            textStyleRes = R.style.TextAppearance_DesignSystem_Body2
                        )
                    )
                }
                else -> { // published
                    // The day difference between now and endsAt drives both the label and the
                    // colours of the first chip.
                    val remainingDays = DateUtils.diffDay(Date(), jobPosting.endsAt) // endsAt의 형식은 Date 타입이다.
                    val textValue = when {
                        // D-day
                        remainingDays == 0 -> resourceManager.getString(R.string.word_today_deadline)
                        else -> {
                            String.format(
                                ResourceUtil.getString(R.string.format_career_job_posting_closing_day),
                                remainingDays
                            )
                        }
                    }
                    // Example: 3 remaining days gives accent text on an accent background, and 10
                    // days gives the neutral colours. The value 0 also counts as fewer than 7.
                    val textColor = if (remainingDays < 7) R.color.accent100 else R.color.contents150
                    val backgroundColor =
                        if (remainingDays < 7) R.color.background_accent100 else R.color.background200

                    chips.add(
                        CareerChip.SolidChip(
                            text = textValue,
                            textColorRes = textColor,
                            textStyleRes = R.style.TextAppearance_DesignSystem_Caption,
                            chipColorRes = backgroundColor,
                            marginHorizontalRes = R.dimen.spacing_2,
                            marginVerticalRes = R.dimen.spacing_4
                        )
                    )

                    // The second chip shows the end date formatted with its day of week inside the
                    // deadline template.
                    chips.add(
                        CareerChip.TextChip(
                            text =
                            String.format(
                                resourceManager.getString(R.string.format_career_job_posting_deadline),
                                DateUtils.convertFormat(jobPosting.endsAt, R.string.format_print_day_of_week)
                            ),
                            textColorRes = R.color.contents150,
                            textStyleRes = R.style.TextAppearance_DesignSystem_Body2
                        )
                    )
                }
            }
        }

        return chips
    }

    private fun addBannerItem() {
        // Appended after the last posting, so it only appears once paging has ended.
        items.add(
            CareerMainItem.BannerModel(
                onClick = this::onClickJobPostingBanner
            )
        )

        submitItems()
    }

    private fun addEmptyItem() {

        // With no filter, an empty result means no bookmarks at all, so the filter box is hidden.
        // With the recruiting filter on, its visibility is left as it was.
        if(status ==  JobPostingStatus.ALL) view.setBoxFilterVisible(false)

        // 필터 상태에 따라 타이틀과 메시지를 정합니다.
        val (title, message) = if(status ==  JobPostingStatus.ALL) {
            resourceManager.getString(R.string.empty_bookmark_job_posting_title) to
                    resourceManager.getString(R.string.empty_bookmark_job_posting_message)
        } else {
            (resourceManager.getString(R.string.empty_published_job_postinging_title) to null)
        }

        items.add(
            CareerMainItem.EmptyModel(
                paddingTop = R.dimen.spacing_100,
                imageRes = R.drawable.image_list_empty,
                showImage = status ==  JobPostingStatus.ALL,
                title = title,
                message = message,
            )
        )

        submitItems()
    }

    private fun submitItems() {
        // Sends a copy, so later changes to items never change a list the view already holds.
        view.submitList(items.toMutableList())
    }

    // 최신순/마감순 텍스트
    private fun applyOrder(order: JobPostingOrder) {
        this.order = order
        // ID_DESC shows the saved-order label, and every other order shows the closing-order
        // label.
        view.setTextOrder(if(order ==  JobPostingOrder.ID_DESC) R.string.word_saved_order else R.string.word_closing_order)
        // The same ID_DESC check picks the log action, so any other order is logged as
        // sortByEndDate.
        logClick(if(order ==  JobPostingOrder.ID_DESC) "sortBySavedDate" else "sortByEndDate")
    }

    // 채용 중 필터
    private fun applyStatus(status: JobPostingStatus) {
        this.status = status
        // Keeps the checkbox in step with the stored status, including when the status comes from
        // the onCreate arguments.
        view.setRecruitingChecked(status ==  JobPostingStatus.PUBLISHED )
        logClick(if(status == JobPostingStatus.PUBLISHED) "publishedFilterToggleOn" else "publishedFilterToggleOff")
    }

    /**
     * Implemented by the screen. The presenter drives all list updates, navigation and dialogs
     * through these calls.
     */
    interface View : BasePresenter.BaseView2 {

        fun initToolbar()
        fun initList()
        fun initInputListener()
        fun setRecruitingChecked(checked: Boolean)
        fun setBoxFilterVisible(visible: Boolean)

        fun submitList(items: List<CareerMainItem>)
        fun notifyBookmarkChanged(position: Int)

        fun goToWebView(argument: WebViewArgument)

        fun goToJobPostingWebViewActivity(jobPostingId: Int, channelType: JobPostingDetailIntentBuilder.ChannelType, source:String?)
        fun showCareerInduceProfileOpenBottomSheet(expertProfile: ExpertProfile)
        fun showBookmarkOrderBottomSheet()
        fun showBookmarkErrorDialog(message: String?, onPositiveButtonClicked: () -> Unit)
        fun setTextOrder(strResId: Int)
        fun setResult(result: Intent)
    }

    companion object {
        /**
         * Sent as per with each page request. A page shorter than this is treated as the last one.
         */
        private const val PAGE_SIZE = 20
    }
}
