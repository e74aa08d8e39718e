/*
 * Drives the notifications list screen: it reacts to lifecycle, scroll and click callbacks, loads
 * pages filtered by the checked filter, and sends exposure and click analytics. Each page comes
 * from fetchPage, which asks userHelper for notifications and, for the ALL filter, zips in a
 * top-exposure result that is pushed to the view. Visibility tracking flows from onResume and
 * onScrolled through a ViewTracker into onTrackingViewResponse, which dedupes ids and campaigns in
 * two lists that onPause clears. The filters list must be filled by onViewCreated before a fetch
 * resolves a filter. Until then, fetchPage sends no filter and clears the top exposure.
 */
package kr.co.lantadex.ui.notifications

import com.lantadex.util.add
import java.util.Date
import kr.co.lantadex.R
import kr.co.lantadex.common.config.AppConfigRegistry
import kr.co.lantadex.common.constant.RememberUrls
import kr.co.lantadex.common.network.toNetworkObservable
import kr.co.lantadex.data.entity.log.LogPayloadBuilder
import kr.co.lantadex.data.entity.log.LoggerData
import kr.co.lantadex.data.entity.noti.Noti
import kr.co.lantadex.data.entity.survey.Survey
import kr.co.lantadex.data.helper.logging.AnalyticsLogger
import kr.co.lantadex.data.helper.user.AccountHelper
import kr.co.lantadex.data.manager.NotificationBannerManager
import kr.co.lantadex.data.preferences.SessionPreferences
import kr.co.lantadex.data.preferences.SessionPreferences2
import kr.co.lantadex.data.repository.live.StackService
import kr.co.lantadex.data.retrofit.PagedResponse
import kr.co.lantadex.data.store.cache.NotificationStore
import kr.co.lantadex.domain.usecase.notification.NotificationClickUseCase
import kr.co.lantadex.domain.usecase.notification.NotificationExposureUseCase
import kr.co.lantadex.domain.usecase.notification.NotificationsTopExposure
import kr.co.lantadex.domain.usecase.notification.NotificationsTopExposure.TopExposureResult
import kr.co.lantadex.ui.base.presenter.ListPresenter
import kr.co.lantadex.ui.common.NativeWebViewActivity
import kr.co.lantadex.ui.common.tracking.ViewTracker
import kr.co.lantadex.ui.notifications.filter.NotificationFilter
import kr.co.lantadex.ui.notifications.filter.NotificationFilterType
import kr.co.lantadex.ui.notifications.filter.NotificationFilterType.ALL
import kr.co.lantadex.ui.notifications.filter.NotificationFilterType.CAREER
import kr.co.lantadex.ui.notifications.filter.NotificationFilterType.COMMUNITY
import kr.co.lantadex.ui.notifications.filter.NotificationFilterType.CONNECTION
import kr.co.lantadex.util.BannerTracker
import kr.co.lantadex.util.DateUtils
import kr.co.lantadex.util.UrlBuilder
import kr.co.lantadex.util.resource.ResourceProvider
import kr.co.lantadex.util.scheduler.SchedulerProvider
import rx.Observable
import rx.subscriptions.CompositeSubscription

/**
 * Every Rx subscription made here is added to the subscription container with add, so all of them
 * share that container's lifetime.
 */
class NotificationsPresenter(
    private val scheduler: SchedulerProvider,
    private val view: NotificationsView,
    private val userHelper: AccountHelper,
    private val notificationExposureUseCase: NotificationExposureUseCase,
    private val notificationsTopExposure: NotificationsTopExposure,
    private val notificationClickUseCase: NotificationClickUseCase,
    private val resourceManager: ResourceProvider,
    subscription: CompositeSubscription,
) : ListPresenter<Noti>(subscription, view) {

    /**
     * Created by initTracking on resume and unsubscribed in onPause. While it is null, wrapItems
     * posts nothing.
     */
    private var tracker: ViewTracker<List<NotificationEvent>>? = null
    /**
     * Stops repeated onResume calls from building a second tracker, and makes onPause do nothing
     * when tracking was never started.
     */
    private var isInitTracking = false
    /**
     * Keeps the last survey result so that NotificationCleared exposure logs can carry survey_id.
     * Only a new SurveyExposure replaces it; other results leave it unchanged.
     */
    private var topExposureResult: TopExposureResult.SurveyExposure? = null
    /**
     * Campaigns already logged since the last onPause. A campaign is logged once per resume
     * session.
     */
    private val visibleCampaign = mutableListOf<String>()
    /**
     * Notification ids already sent as exposed since the last onPause. It is cleared on pause, so
     * the same items are reported again after returning.
     */
    private val visibleNotiIds = mutableListOf<Long>()

    /**
     * Holds one entry per NotificationFilterType. onSelectFilter leaves at most one entry checked.
     */
    private val filters = mutableListOf<NotificationFilter>()

    fun onCreateView(adsEnabled: Boolean?) {
        // A null flag is treated as ads disabled.
        view.initializeAdapter(adsEnabled ?: false)
        view.initializeList()
    }

    fun onViewCreated(type: NotificationFilterType?) {
        // Listeners are registered before the first load. initFilters runs last because it fills
        // filters and then starts the first refresh, which reads them.
        registerListeners()
        view.initializeToolbar(R.string.word_notification)
        view.setList()
        initFilters(type ?: ALL)
    }

    fun onResume(visibleStateList: List<NotificationEvent>, isNotificationBannerVisible: Boolean) {
        // Reloads from the first page only when there are unread notifications. Otherwise the
        // current list is kept.
        if (SessionPreferences.NOTI_UNREAD_COUNT() > 0) {
            refreshList(
                keepPageAtCurrent = false,
                isForceRefresh = true,
            )
        }
        // Tracking must start before the visible items are posted, or this first batch would be
        // dropped because tracker is still null.
        initTracking()
        wrapItems(visibleStateList)
        if (isNotificationBannerVisible) {
            BannerTracker.exposeNotificationBanner()
        }
    }

    fun onPause() {
        // Pausing without a prior onResume leaves state untouched.
        if (!isInitTracking) {
            return
        }
        visibleCampaign.clear()
        visibleNotiIds.clear()
        tracker?.unsubscribe()
        isInitTracking = false
    }

    fun onRefresh() {
        // refreshList initializes the store again, so on a pull-to-refresh this call runs twice.
        NotificationStore.get().initialize()
        refreshList(
            keepPageAtCurrent = false,
            isForceRefresh = true,
        )
    }

    fun onWebViewActivityResult() {
        onRefresh()
    }

    fun onSurveyEmptyItemClick() {
        // 설문조사 후보 없음
        AnalyticsLogger.log("Notifications", "click", "noneSurvey")
        view.gotoNativeWebViewActivity(RememberUrls.getSurveyLandingPageUrl(), NativeWebViewActivity.BarType.None)
    }

    fun onSurveyItemClick(survey: Survey?) {
        // A null survey is ignored, with no log and no navigation.
        if (survey == null) return
        val logData = LoggerData("Notifications", "click", "survey").apply {
            data.addPayload(
                LogPayloadBuilder()
                    .addOrNull("survey_id", survey.id)
                    .build()
            )
        }
        AnalyticsLogger.log(logData)
        view.gotoNativeWebViewActivity(
            url = buildSurveyUrl(survey.surveyUrl),
            type = NativeWebViewActivity.BarType.AppBar(resourceManager.getString(R.string.word_survey)),
        )
    }

    fun onScrolled(visibleStateList: List<NotificationEvent>) {
        wrapItems(visibleStateList)
    }

    fun onScrollAlmostBottom() {
        refreshList(
            keepPageAtCurrent = true,
            isForceRefresh = false,
        )
    }

    fun onNotificationBannerClick(bannerIds: List<Long>) {
        // Errors are only printed, and the view gets no feedback either way.
        notificationClickUseCase.send(NotificationClickUseCase.ClickInput(bannerIds))
            .subscribe(
                { },
                { it.printStackTrace() }
            )
            .add(subscription)
    }

    fun onSelectFilter(index: Int) {
        // Checks only the entry at index and unchecks the rest. An out-of-range index unchecks
        // every entry, so find returns null and neither the refresh nor the log happens.
        filters.forEachIndexed { i, filter -> filter.checked = index == i }
        val filter = filters.find { it.checked }
        if (filter != null) {
            refreshList(
                keepPageAtCurrent = true,
                isForceRefresh = true,
            )
            AnalyticsLogger.log("Notifications", "filter", filter.filterType.type)
        }
    }

    /**
     * ONLY for choosing fetch type
     */
    private fun resetTrigger(): NotificationFilterType? {
        // Returns null when filters is empty (before initFilters) or nothing is checked.
        return filters.find { it.checked }?.filterType
    }

    override fun fetchPage(page: Int): Observable<PagedResponse<Noti>> {
        // ALL and null both mean no server-side filter. The other types send their localized label
        // string as the filter value.
        val filter: String? = when (resetTrigger()) {
            null, ALL -> null
            CONNECTION -> resourceManager.getString(R.string.notification_filter_type_connection)
            CAREER -> resourceManager.getString(R.string.notification_filter_type_career)
            COMMUNITY -> resourceManager.getString(R.string.notification_filter_type_commiunity)
        }

        // Pages hold 50 items. The ad check runs only when the page number equals
        // FIRST_AD_REQUIRE_MORE_THAN_NOTI_COUNT, which is 1.
        val listObservable = userHelper
            .getNotifications(page, 50, null, filter)
            .doOnNext { if (page == FIRST_AD_REQUIRE_MORE_THAN_NOTI_COUNT) insertAdsIfNeeded(it.list) }
        // resetTrigger is read again here. Only the ALL filter fetches the top exposure, on the io
        // scheduler, in parallel with the list. zip waits for both and passes the page through
        // unchanged.
        val resultObservable = if (resetTrigger() == ALL) {
            Observable.zip(
                Observable.fromCallable(notificationsTopExposure::get)
                    .subscribeOn(scheduler.io()),
                listObservable
            ) { top, page ->
                if (top is TopExposureResult.SurveyExposure) {
                    topExposureResult = top
                }
                view.setTopExposure(top)
                return@zip page
            }
        } else {
            // Filtered lists show no top exposure, so the view's slot is cleared on each page.
            listObservable.doOnNext {
                view.setTopExposure(null)
            }
        }

        return resultObservable.toNetworkObservable(scheduler)
    }

    /**
     * Returning null indicates this presenter works only page by page through fetchPage.
     */
    override fun fetchAll(): Observable<List<Noti>>? {
        return null
    }

    override fun loadList(isForce: Boolean) {
        // The top exposure is fetched before the base load starts. Both callbacks continue with
        // super.loadList, so a failure here never blocks the list. Under ALL, fetchPage fetches
        // the top exposure a second time.
        Observable.fromCallable(notificationsTopExposure::get)
            .toNetworkObservable(scheduler)
            .subscribe(
                {
                    view.setTopExposure(it)
                    super.loadList(isForce)
                },
                {
                    it.printStackTrace()
                    super.loadList(isForce)
                }
            )
            .add(subscription)
    }

    private fun registerListeners() {
        // Store events refresh the list only while the unread count is positive.
        NotificationStore.get()
            .register()
            .subscribe(
                {
                    if (SessionPreferences.NOTI_UNREAD_COUNT() > 0) {
                        refreshList(
                            keepPageAtCurrent = false,
                            isForceRefresh = true,
                        )
                    }
                },
                Throwable::printStackTrace
            )
            .add(subscription)

        // Banner manager events only redraw the header, with no reload.
        NotificationBannerManager.register()
            .subscribe(
                {
                    view.notifyHeader()
                },
                Throwable::printStackTrace
            )
            .add(subscription)
    }

    private fun refreshList(keepPageAtCurrent: Boolean, isForceRefresh: Boolean) {
        // The store is reset before every page load, including scroll-to-bottom loads.
        NotificationStore.get().initialize()
        loadListPageItems(
            keepPageAtCurrent,
            isForceRefresh
        )
    }

    private fun initTracking() {
        if (isInitTracking) {
            return
        }

        // The tracker delivers batches of visible events to onTrackingViewResponse and passes
        // errors to doOnError.
        tracker = ViewTracker(::onTrackingViewResponse, ::doOnError)
        isInitTracking = true
    }

    private fun wrapItems(list: List<NotificationEvent>) {
        tracker?.postViewEvent(list)
    }

    private fun onTrackingViewResponse(list: List<NotificationEvent>) {
        // One batch produces at most one sendExposure call and one logList call.
        val exposureCampaign = mutableListOf<LoggerData>()
        // This local shadows the field. The local collects only ids first seen in this batch,
        // while this.visibleNotiIds accumulates every id seen since the last pause. Example: field
        // [5] and batch ids 5, 7, 7 give local [7] and field [5, 7], so only 7 is sent.
        val visibleNotiIds = mutableListOf<Long>()
        list.forEach { event ->
            when (event) {
                is NotificationEvent.ItemSelected -> {
                    if (!this.visibleNotiIds.contains(event.id)) {
                        visibleNotiIds.add(event.id)
                        this.visibleNotiIds.add(event.id)
                    }
                }
                is NotificationEvent.CampaignSelected -> {
                    val campaign = event.campaign
                    if (!visibleCampaign.contains(campaign)) {
                        val logData = LoggerData("Notifications", "exposure", campaign)
                        exposureCampaign.add(logData)
                        visibleCampaign.add(campaign)
                    }
                }
                is NotificationEvent.NotificationDismissed -> {
                    // Dismissed and cleared events are not deduped, so each occurrence logs again.
                    val logData = LoggerData("Notifications", "exposure", "noneSurvey")
                    exposureCampaign.add(logData)
                }
                is NotificationEvent.NotificationCleared -> {
                    // If no survey exposure has been stored yet, surveyId is null and addOrNull
                    // receives null.
                    val surveyId = topExposureResult?.survey?.id
                    val logData = LoggerData("Notifications", "exposure", "survey").apply {
                        data.addPayload(
                            LogPayloadBuilder()
                                .addOrNull("survey_id", surveyId)
                                .build()
                        )
                    }
                    exposureCampaign.add(logData)
                }
            }
        }

        if (visibleNotiIds.isNotEmpty()) {
            sendExposure(visibleNotiIds)
        }
        if (exposureCampaign.isNotEmpty()) {
            AnalyticsLogger.logList(exposureCampaign)
        }
    }

    private fun buildSurveyUrl(redirect: String): String {
        // The redirect target and the user's external id are passed as query parameters. A missing
        // external id is sent as an empty string.
        return UrlBuilder(AppConfigRegistry.app().surveyWebUrl + "tunnel")
            .addQueryParameter("redirect", redirect)
            .addQueryParameter(
                "euid",
                SessionPreferences2.getString("USER_EXTERNAL_ID") ?: ""
            )
            .build()
    }

    private fun doOnError(error: Throwable) {
        error.printStackTrace()
    }

    private fun sendExposure(visibleNotiIds: List<Long>) {
        notificationExposureUseCase
            .send(NotificationExposureUseCase.ExposureInput(visibleNotiIds))
            .subscribe(
                {},
                { it.printStackTrace() }
            )
            .add(subscription)
    }

    private fun initFilters(filterType: NotificationFilterType) {
        val filterItems = createFilterItems(filterType)
        // Appends to the list. A second call would add a second set of entries.
        filters.addAll(filterItems)

        val filterNames = toFilterLabels(filterItems)

        // createFilterItems checks exactly the entry whose type was passed in, so this index
        // always points at that one.
        val initialPosition = filterItems.indexOfFirst { it.checked }
        view.setFilterList(filterNames, initialPosition)
        refreshList(
            keepPageAtCurrent = true,
            isForceRefresh = true,
        )
        AnalyticsLogger.log("Notifications", "filter", filterType.type)
    }

    private fun createFilterItems(type: NotificationFilterType): List<NotificationFilter> {
        // Produces one filter per enum value, in declaration order.
        return NotificationFilterType.values().map { filter ->
            NotificationFilter(
                filterType = filter,
                checked = filter == type,
            )
        }
    }

    private fun toFilterLabels(filters: List<NotificationFilter>): List<String> {
        return filters
            .map {
                when (it.filterType) {
                    ALL -> resourceManager.getString(R.string.notification_filter_type_all)
                    CONNECTION -> resourceManager.getString(R.string.notification_filter_type_connection)
                    CAREER -> resourceManager.getString(R.string.notification_filter_type_career)
                    COMMUNITY -> resourceManager.getString(R.string.notification_filter_type_commiunity)
                }
            }
    }

    private fun insertAdsIfNeeded(notis: List<Noti>) {
        // Advertisement items are excluded from the count that decides ads. Example: 2 regular
        // items and no ads fall in the first-ad range 1 until 3, so insertAds(0, 1) logs once.
        val adCount = notis.count { it.isAdvertisement }
        val notiCount = notis.size - adCount
        if (shouldShowFirstAd(notiCount)) {
            insertAds(adCount, AD_FIRST)
        } else if (shouldShowSecondAd(notiCount)) {
            insertAds(adCount, AD_SECOND)
        }
    }

    private fun shouldShowFirstAd(notiCount: Int) =
        DateUtils.diffDayFromCurrent(Date(SessionPreferences.USER_CREATED_AT())) >= AD_REQUIRE_CREATED_AT &&
                StackService.exist() &&
                notiCount in (FIRST_AD_REQUIRE_MORE_THAN_NOTI_COUNT until SECOND_AD_REQUIRE_MORE_THAN_NOTI_COUNT)


    private fun shouldShowSecondAd(notiCount: Int) =
        DateUtils.diffDayFromCurrent(Date(SessionPreferences.USER_CREATED_AT())) >= AD_REQUIRE_CREATED_AT &&
                StackService.exist() &&
                notiCount >= SECOND_AD_REQUIRE_MORE_THAN_NOTI_COUNT


    private fun insertAds(adCount: Int, newAdCount: Int) {
        // Logs one non-exposure per missing ad, and inserts nothing into the list. When adCount is
        // at least newAdCount, repeat runs zero times.
        repeat(newAdCount - adCount) { logAdNotExposure() }
    }

    private fun logAdNotExposure() {
        // The log carries frame notification_native and an ad_space taken from a null value.
        val logData = LoggerData("adsNotExposure", "exposure", null).apply {
            data.addPayload(
                LogPayloadBuilder()
                    .add("frame", "notification_native")
                    .addOrEmpty("ad_space", null)
                    .build()
            )
        }
        AnalyticsLogger.log(logData)
    }

    /**
     * The view contract this presenter drives, on top of the base list callbacks.
     */
    interface NotificationsView : ListPresenter.ListView<Noti> {
        fun setFilterList(filterNames: List<String>, initialPosition: Int)
        fun initializeToolbar(msgId: Int)
        fun initializeList()
        fun setList()
        fun initializeAdapter(isAdEnabled: Boolean)
        fun notifyHeader()
        fun setTopExposure(result: TopExposureResult?)
        fun gotoNativeWebViewActivity(url: String, type: NativeWebViewActivity.BarType, title: String? = null)
    }

    companion object {
        /**
         * Serves both as the page number that runs the ad check and as the lower bound of the
         * first-ad range.
         */
        const val FIRST_AD_REQUIRE_MORE_THAN_NOTI_COUNT = 1
        const val SECOND_AD_REQUIRE_MORE_THAN_NOTI_COUNT = 3
        const val AD_REQUIRE_CREATED_AT = 7

        const val AD_FIRST = 1
        const val AD_SECOND = 2
    }
}
