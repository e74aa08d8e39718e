/*
 * Shows a paged list of received job offers, filtered by status, and keeps a mutable item list
 * made of an optional guide header, offer rows and a trailing loading row; after every change a
 * copy of that list goes to the view. onViewCreated sets up the view, fills the guide box from the
 * user's profile, selects the "all" status and loads the first page. Refresh, load-more and status
 * changes all use the same cursor-based loader, which stores totalCount and the next cursor before
 * running a caller-supplied action. Exposure is logged only once the first page has loaded and the
 * page has been selected, in whichever order those happen. Offers updated elsewhere are inserted,
 * replaced or removed here according to the active filter.
 */
package kr.co.lantadex.ui.career.offer.list

import com.lantadex.util.add
import kr.co.lantadex.R
import kr.co.lantadex.common.network.toNetworkObservable
import kr.co.lantadex.data.analytics.PayloadLogger
import kr.co.lantadex.data.downloader.ExpertOptionsSource
import kr.co.lantadex.data.entity.career.JobOffer
import kr.co.lantadex.data.entity.expert.ExpertProfile
import kr.co.lantadex.data.entity.log.LogPayloadBuilder
import kr.co.lantadex.data.entity.log.Payload
import kr.co.lantadex.data.entity.third.remoteconfig.RemoteConfigJobOfferGuideContents
import kr.co.lantadex.data.helper.career.JobOfferDataSource
import kr.co.lantadex.data.helper.career.JobOfferStatus
import kr.co.lantadex.data.observer.DataResult
import kr.co.lantadex.data.preferences.SessionPreferences2
import kr.co.lantadex.ui.base.presenter.BasePresenter
import kr.co.lantadex.ui.career.offer.guide.JobOfferGuideShownStore
import kr.co.lantadex.util.DateUtils
import kr.co.lantadex.util.ResourceUtil
import kr.co.lantadex.util.resource.ResourceProvider
import kr.co.lantadex.util.scheduler.SchedulerProvider
import rx.Observable
import rx.Subscription
import rx.subscriptions.CompositeSubscription
import java.util.Locale

/**
 * guideContents may be null, and any of its fields may be null; the guide box then falls back to
 * string resources for its title and message.
 */
class JobOfferPresenter(
    private val scheduler: SchedulerProvider,
    private val resourceManager: ResourceProvider,
    private val jobOfferInteractor: JobOfferDataSource,
    private val profileDownloadInteractor: ExpertOptionsSource,
    private val guideContents: RemoteConfigJobOfferGuideContents?,
    subscription: CompositeSubscription,
    private val view: JobOfferView,
) : BasePresenter(subscription, view) {

    companion object {
        /**
         * Sent as the page size on every list request.
         */
        private const val PAGE_SIZE = 10
        /**
         * Preference key whose stored value is the name of an AcceptGuideRead constant.
         */
        private const val JOB_OFFER_ACCEPT_GUIDE_READ = "JOB_OFFER_ACCEPT_GUIDE_READ"
    }

    /**
     * The setter forwards every change to the view, both the server total from each page and the
     * local increments and decrements from upsert and remove.
     */
    var totalCount = 0
        set(value) {
            field = value
            view.setTotalCount(value)
        }

    /**
     * "0" requests the first page and resetPaging restores it; a null value from the server means
     * there are no further pages.
     */
    private var nextCursor: String? = "0"

    /**
     * Once set, loadJobOffers returns immediately until resetPaging clears the flag.
     */
    private var lastPageReached = false

    /**
     * Holds the latest list request so resetPaging can cancel it before clearing items; otherwise
     * a page for the old filter could be appended after the list is reset.
     */
    private var loadSubscription: Subscription? = null

    // 최초 호출 했는지
    private var firstLoaded = false

    // 프레그먼트가 화면에 나와있는지
    private var pageSelected = false

    /**
     * Every event logged from this screen goes under this category, using the current status's
     * logAction as the action.
     */
    private val logger = PayloadLogger("crJobOfferMgmt")

    // 채움과 더보기를 위해 itemlist를 멤버로 가짐
    private val items = mutableListOf<JobOfferListUIModel>()

    // 제안 아이템이 있는지
    private val hasJobOfferItems get() = items.any { it is JobOfferListUIModel.JobOfferModel }

    /**
     * Keys are the localized status labels, so setStatus only matches a label built from the same
     * string resources.
     */
    private val statusItems = createStatusItems()
    /**
     * Stays empty until setStatus runs; while empty, every ALL check is false and the list request
     * gets no statuses.
     */
    private var statusList = emptyList<JobOfferStatus>()
    /**
     * Null until a status is set, in which case logEvent sends an empty action.
     */
    private var logAction: String? = null
    private var campaign: String? = null

    /**
     * setStatus must run before loadFirstPage, because the request reads statusList when it is
     * made.
     */
    fun onViewCreated(activeCampaign: String?) {
        // 파라미터 초기화 및 뷰셋
        campaign = activeCampaign
        view.setEvent()
        view.setList()
        view.setStatusBox()
        view.setBoxJobOfferGuideClickListener()

        loadGuideProfile()

        setStatus(ResourceUtil.getString(R.string.job_offer_status_all))

        // api 호출
        loadFirstPage()
    }

    /**
     * A label that is not in statusItems returns without changes and keeps the previous filter.
     */
    fun setStatus(status: String) {
        val item = statusItems[status] ?: return

        statusList = item.statusList
        logAction = item.logAction
        view.setStatusText(status)
        view.setBoxEmpty(item)
    }

    /**
     * Clears the list and loads from the first cursor; with triggerApi false the request still
     * runs but no loading row is added.
     */
    fun loadRefresh(triggerApi: Boolean) {
        resetPaging()
        loadJobOffers(triggerApi) { jobOfferList ->
            appendJobOffers(jobOffers = jobOfferList)
            updateToolbar()
            updateVisibility(hasJobOfferItems)
        }
    }

    /**
     * 다음 페이지 가져오기
     */
    fun loadMore() {
        // Keeps the current cursor and items; firstLoad=false stops the guide header being added
        // again in the middle of the list.
        loadJobOffers(true) { jobOfferList ->
            appendJobOffers(jobOffers = jobOfferList, firstLoad = false)
        }
    }

    /**
     * If the first page has not arrived yet, markFirstLoaded logs the exposure later.
     */
    fun onPageSelected() {
        pageSelected = true
        if (firstLoaded.not()) {
            return
        }
        logExposure()
    }

    fun onStatusSelected(status: String) {
        setStatus(status)
        loadRefresh(true)
    }

    fun onClickJobOffer(jobOffer: JobOffer) {
        logEvent("preview")
        view.goToJobOfferDetailActivity(jobOffer)
    }

    fun onClickAcceptGuide() {
        view.showAcceptGuideDialog()
        logger.log("receivedJobOffer", "hiringProcessClick")
    }

    fun onClickEditProfile() {
        logEvent(target = "profileEditBtn")
        view.startProfileNavigationActivity()
    }

    /**
     * The badge is hidden before the profile request; if the profile comes back null, nothing
     * opens.
     */
    fun onClickBoxJobOfferGuide() {
        view.setJobOfferGuideNewBadgeVisible(visible = false)

        val subscription =
            Observable.fromCallable { profileDownloadInteractor.me(false) }
                .toNetworkObservable(scheduler)
                .subscribe(
                    { info ->
                        if (info == null) return@subscribe
                        view.startJobOfferGuideActivity(info, campaign)
                    },
                    Throwable::printStackTrace
                )
        subscription.add(this.subscription)
    }

    /**
     * Example: with the not-responded filter [READ, UNREAD], an offer whose status becomes
     * "accepted" maps to ACCEPTED, is not in the filter and is removed, so totalCount drops by
     * one.
     */
    fun onJobOfferUpdated(result: DataResult<JobOffer>) {
        val jobOffer = result.data
        if (statusList.contains(JobOfferStatus.ALL)) {
            // All인 경우는 그대로 업데이트
            upsertJobOffer(jobOffer)
        } else {
            // 필터인 경우엔 상태를 체크해서 추가 또는 삭제
            val status = jobOffer.response.status.status.uppercase(Locale.getDefault())
            // valueOf throws IllegalArgumentException when the uppercased status name has no
            // matching JobOfferStatus constant.
            if (statusList.contains(JobOfferStatus.valueOf(status))) {
                upsertJobOffer(jobOffer)
            } else {
                removeJobOffer(jobOffer)
            }
        }

        updateToolbar()
        updateVisibility(hasJobOfferItems)
    }

    /**
     * Keeps the header but rebuilds it with false, the flag that appendJobOffers sets to true only
     * while the stored state is NOT_READ.
     */
    fun onClickPositiveButtonFromAcceptGuideDialog() {
        SessionPreferences2.put(JOB_OFFER_ACCEPT_GUIDE_READ, AcceptGuideRead.READ.name)

        val index = items.indexOfFirst { it is JobOfferListUIModel.AcceptGuideModel }
        if (index >= 0) {
            items[index] = JobOfferListUIModel.AcceptGuideModel(false)
            submitItems()
        }
    }

    /**
     * After NEVER_READ_AGAIN is stored, appendJobOffers never adds the header again.
     */
    fun onClickNeutralButtonFromAcceptGuideDialog() {
        SessionPreferences2.put(JOB_OFFER_ACCEPT_GUIDE_READ, AcceptGuideRead.NEVER_READ_AGAIN.name)

        items.removeAll { it is JobOfferListUIModel.AcceptGuideModel }
        submitItems()
    }

    /**
     * 아이템 추가하기
     */
    // 두번째 아이템부터 추가되기때문에 1번
    private fun upsertJobOffer(jobOffer: JobOffer) {
        // Offers are matched by id. An existing row is replaced in place and the count is
        // unchanged; a new one goes to index 1 if the header is first, otherwise index 0, and adds
        // one to totalCount.
        val existingJobOffer = items
            .filterIsInstance<JobOfferListUIModel.JobOfferModel>()
            .find { it.jobOffer.id == jobOffer.id }

        if (existingJobOffer != null) {
            items[items.indexOf(existingJobOffer)] = JobOfferListUIModel.JobOfferModel(jobOffer)
        } else {
            val insertIndex = if (items.firstOrNull() is JobOfferListUIModel.AcceptGuideModel) 1 else 0
            items.add(insertIndex, JobOfferListUIModel.JobOfferModel(jobOffer))
            totalCount++
        }
        submitItems()
    }

    /**
     * An offer that is not in the list is ignored, so the count and the view stay unchanged.
     */
    private fun removeJobOffer(jobOffer: JobOffer) {
        val existingJobOffer = items
            .filterIsInstance<JobOfferListUIModel.JobOfferModel>()
            .find { it.jobOffer.id == jobOffer.id }

        if (existingJobOffer != null) {
            items.removeAt(items.indexOf(existingJobOffer))
            totalCount--
            submitItems()
        }
    }

    private fun updateToolbar() {
        // Under a specific filter the toolbar stays visible even with no rows; under ALL it shows
        // only when offers exist.
        view.setSelectToolbarVisibility(hasJobOfferItems || statusList.contains(JobOfferStatus.ALL).not())
    }

    /**
     * With items only the list shows; with no items, ALL shows the guide box and any other filter
     * shows the empty box.
     */
    private fun updateVisibility(hasItems: Boolean) {
        val selectAll = statusList.contains(JobOfferStatus.ALL)
        view.setListVisibility(hasItems)
        view.setBoxJobOfferGuideVisibility(hasItems.not() && selectAll)
        view.setBoxEmptyVisibility(hasItems.not() && selectAll.not())
    }

    /**
     * Same as loadRefresh(true), plus marking the first load so a pending exposure log can fire.
     */
    private fun loadFirstPage() {
        resetPaging()
        loadJobOffers(true) { jobOfferList ->
            appendJobOffers(jobOffers = jobOfferList)
            updateToolbar()
            updateVisibility(hasJobOfferItems)
            markFirstLoaded()
        }
    }

    /**
     * Cancelling before clearing keeps a stale response from appending into the freshly emptied
     * list.
     */
    private fun resetPaging() {
        lastPageReached = false
        nextCursor = "0"
        loadSubscription?.unsubscribe()
        loadSubscription = null
        items.clear()
        submitItems()
    }

    private fun loadJobOffers(triggerApi: Boolean = true, postAction: (List<JobOffer>) -> Unit = {}) {
        // A trailing loading row means a request is already in flight, so repeated load-more calls
        // while scrolling do nothing.
        if (items.lastOrNull() is JobOfferListUIModel.LoadingModel || lastPageReached) return

        if (triggerApi) setLoadingItem(true)

        // The callable reads nextCursor and statusList when subscribed, not when the observable is
        // built.
        val subscription = Observable.fromCallable {
            jobOfferInteractor.list(null, nextCursor, PAGE_SIZE, statusList)
        }.toNetworkObservable(scheduler)
            .subscribe(
                { response ->
                    setLoadingItem(false)
                    view.onStopRefreshing()

                    totalCount = response.totalCount
                    // Updated before postAction runs, so a load-more fired from that action uses
                    // the new cursor.
                    nextCursor = response.metaInfo.nextCursor

                    if (nextCursor == null) {
                        lastPageReached = true
                    }

                    postAction(response.list)
                },
                { e ->
                    e.printStackTrace()
                    // On failure the cursor stays unchanged, so the next loadMore asks for the
                    // same page again.
                    setLoadingItem(false)
                    view.onStopRefreshing()
                }
            )
        subscription.add(this.subscription)
        loadSubscription = subscription
    }

    private fun appendJobOffers(jobOffers: List<JobOffer>, firstLoad: Boolean = true) {
        // A missing or unknown stored value counts as NOT_READ.
        val read = AcceptGuideRead.from(SessionPreferences2.getString(JOB_OFFER_ACCEPT_GUIDE_READ))
        // The header goes on top only for a non-empty first page, and only while the user has not
        // chosen never to see it again.
        if (jobOffers.isNotEmpty() && firstLoad && read != AcceptGuideRead.NEVER_READ_AGAIN) {
            // 제목 설명
            items.add(
                0,
                JobOfferListUIModel.AcceptGuideModel(read == AcceptGuideRead.NOT_READ)
            )
        }
        // 리스트 추가
        this.items += jobOffers.map { JobOfferListUIModel.JobOfferModel(it) }
        submitItems()
    }

    private fun logExposure() {
        // The campaign is attached only under the ALL filter; addOrReturn receives null otherwise.
        val activeCampaign = if (statusList.contains(JobOfferStatus.ALL)) {
            this.campaign
        } else {
            null
        }
        logEvent(
            "exposure",
            LogPayloadBuilder()
                .add("count", totalCount)
                .addOrReturn("campaign", activeCampaign)
                .build()
        )
        view.setCurrentScreen()
    }

    private fun logEvent(target: String, payload: Payload? = null) {
        // Uses the action of the current status, so the same target is logged under different
        // actions for each filter.
        logger.log(logAction.orEmpty(), target, payload)
    }

    /**
     * Together with onPageSelected, this logs the exposure exactly once, whichever of the two
     * events comes last.
     */
    private fun markFirstLoaded() {
        firstLoaded = true
        if (pageSelected) {
            logExposure()
        }
    }

    private fun loadGuideProfile() {
        val subscription =
            Observable.fromCallable { profileDownloadInteractor.me(false) }
                .toNetworkObservable(scheduler)
                .subscribe(
                    { info ->
                        if (info == null) return@subscribe

                        // The message template's {name} is replaced with the profile name, or an
                        // empty string when the name is null, and its newlines become spaces.
                        val message = guideContents?.message
                            ?: resourceManager.getString(R.string.career_job_offer_guide_message)

                        view.setBoxJobOfferGuide(
                            guideHeader = resourceManager.getString(R.string.career_job_offer_guide),
                            color = resourceManager.getColor(R.color.contents300),
                            date = DateUtils.convertFormat(info.createdAt, "yyyy.MM.dd"),
                            imageRes = R.drawable.image_character,
                            guideTitle = guideContents?.title
                                ?: resourceManager.getString(R.string.career_job_offer_guide_title),
                            recruiter = resourceManager.getString(R.string.career_job_offer_guide_recruiter),
                            showBadge = JobOfferGuideShownStore.get().not(),
                            message = message
                                .replace("{name}", info.name ?: "")
                                .replace("\n", " ")
                        )
                    }, { it.printStackTrace() }
                )

        subscription.add(this.subscription)
    }

    /**
     * Only ALL and accepted supply description and button texts; the other statuses show just an
     * empty-state title.
     */
    private fun createStatusItems(): Map<String, JobOfferStatusItem> {
        return mapOf(
            resourceManager.getString(R.string.job_offer_status_all) to JobOfferStatusItem(
                statusList = listOf(JobOfferStatus.ALL),
                logAction = "allReceivedJobOffer",
                emptyTitleText = resourceManager.getString(R.string.career_job_offer_received_empty_title),
                emptyDescriptionText = resourceManager.getString(R.string.career_job_offer_received_empty_description),
                emptyBtnText = resourceManager.getString(R.string.career_job_offer_received_empty_btn)
            ),
            resourceManager.getString(R.string.job_offer_status_not_responded) to JobOfferStatusItem(
                statusList = listOf(
                    JobOfferStatus.READ,
                    JobOfferStatus.UNREAD
                ),
                logAction = "receivedJobOffer",
                emptyTitleText = resourceManager.getString(R.string.job_offer_empty_title)
            ),
            resourceManager.getString(R.string.job_offer_status_accepted) to JobOfferStatusItem(
                statusList = listOf(JobOfferStatus.ACCEPTED),
                logAction = "acceptedJobOffer",
                emptyTitleText = resourceManager.getString(R.string.career_job_offer_accepted_empty_title),
                emptyDescriptionText = resourceManager.getString(R.string.career_job_offer_accepted_empty_description),
                emptyBtnText = resourceManager.getString(R.string.career_job_offer_accepted_empty_btn)
            ),
            resourceManager.getString(R.string.job_offer_status_refused) to JobOfferStatusItem(
                statusList = listOf(JobOfferStatus.REFUSED),
                logAction = "refusedJobOffer",
                emptyTitleText = resourceManager.getString(R.string.career_job_offer_refused_empty_title)
            ),
            resourceManager.getString(R.string.job_offer_status_closed) to JobOfferStatusItem(
                statusList = listOf(JobOfferStatus.CLOSED),
                logAction = "closedJobOffer",
                emptyTitleText = resourceManager.getString(R.string.career_job_offer_closed_empty_title)
            )
        )
    }

    /**
     * Removal compares by equality and drops only the first LoadingModel; the guard in
     * loadJobOffers stops a second one being added at the end.
     */
    private fun setLoadingItem(flag: Boolean) {
        if (flag) {
            items.add(JobOfferListUIModel.LoadingModel)
        } else {
            items.remove(JobOfferListUIModel.LoadingModel)
        }
        submitItems()
    }

    private fun submitItems() {
        // A copy is sent so later changes to items do not alter the list the view already holds.
        view.submitList(items.toList())
    }

    private enum class AcceptGuideRead {
        READ, NOT_READ, NEVER_READ_AGAIN;

        companion object {
            fun from(name: String?): AcceptGuideRead {
                // Null or unrecognized names map to NOT_READ, so the guide header starts in its
                // unread state.
                return values().find { it.name == name } ?: NOT_READ
            }
        }
    }

    /**
     * Labels for one status filter: the statuses sent to the server, the log action, and the
     * empty-state texts passed to setBoxEmpty.
     */
    data class JobOfferStatusItem(
        val statusList: List<JobOfferStatus>,
        val logAction: String,
        val emptyTitleText: String?,
        val emptyDescriptionText: String? = null,
        val emptyBtnText: String? = null,
    )

    interface JobOfferView : BasePresenter.BaseView2 {
        fun setEvent()

        fun setCurrentScreen()

        fun setTotalCount(count: Int)

        fun setStatusText(statusText: String)

        fun setList()

        fun submitList(list: List<JobOfferListUIModel>)

        fun setStatusBox()

        fun setBoxEmpty(item: JobOfferStatusItem)

        fun setBoxJobOfferGuideClickListener()

        fun setJobOfferGuideNewBadgeVisible(visible: Boolean)

        fun setListVisibility(visible: Boolean)

        fun setBoxEmptyVisibility(visible: Boolean)

        fun setBoxJobOfferGuideVisibility(visible: Boolean)

        fun setSelectToolbarVisibility(visible: Boolean)

        fun setBoxJobOfferGuide(
            guideHeader: String,
            color: Int,
            date: String,
            imageRes: Int,
            guideTitle: String,
            recruiter: String,
            showBadge: Boolean,
            message: String
        )

        fun showAcceptGuideDialog()

        fun startProfileNavigationActivity()

        fun goToJobOfferDetailActivity(jobOffer: JobOffer)

        fun startJobOfferGuideActivity(profileInfo: ExpertProfile, campaign: String?)

        fun onStopRefreshing()
    }
}
