/*
 * Drives the home tab. It builds an ordered list of home widgets, fills it from several network
 * sources, and pushes each new snapshot to `HomeView`. `loadHome` first submits placeholder
 * `LoadingWidget`s. It then swaps in the greeting and the top ad banner, and replaces the
 * remaining widget placeholders one by one as their contents stream in. `homeItems` always holds
 * the last submitted snapshot. Banner reloads, expert-profile changes and exposure tracking all
 * read that snapshot by position, so it must match what the view shows. Lifecycle callbacks decide
 * when the ad line is reloaded and when the `ViewTracker`-based exposure tracking starts and
 * stops.
 */
package kr.co.lantadex.ui.home

import android.net.Uri
import android.os.Build
import com.lantadex.util.SubscriptionUtils
import java.util.Date
import java.util.Locale
import kr.co.lantadex.common.network.toNetworkObservable
import kr.co.lantadex.data.analytics.PayloadLogger
import kr.co.lantadex.data.downloader.ExpertProfileStore as ExpertDownloader
import kr.co.lantadex.data.entity.expert.ExpertProfile
import kr.co.lantadex.data.entity.log.LogPayloadBuilder
import kr.co.lantadex.data.entity.log.LoggerData
import kr.co.lantadex.data.entity.third.remoteconfig.RemoteConfigRememberCallAppInduce
import kr.co.lantadex.data.helper.logging.AnalyticsLogger
import kr.co.lantadex.data.helper.version.OsVersionChecker
import kr.co.lantadex.data.observer.DataResult
import kr.co.lantadex.data.preferences.SessionPreferences2 as SessionPreferences
import kr.co.lantadex.data.repository.live.StackService
import kr.co.lantadex.data.store.cache.NotificationStore
import kr.co.lantadex.domain.entity.ad.AdBanner
import kr.co.lantadex.domain.entity.ad.AdBannerEffectType
import kr.co.lantadex.domain.entity.ad.AdBannerFrame
import kr.co.lantadex.domain.entity.ad.AdBannerSpace
import kr.co.lantadex.domain.entity.ad.AdVideoEventType
import kr.co.lantadex.domain.entity.home.HomeItemEntity
import kr.co.lantadex.domain.entity.home.HomeWidget
import kr.co.lantadex.domain.entity.home.HomeWidget.AdBannerWidget
import kr.co.lantadex.domain.entity.home.HomeWidget.GreetingWidget
import kr.co.lantadex.domain.entity.home.HomeWidget.Labeled
import kr.co.lantadex.domain.entity.home.HomeWidget.LoadingWidget
import kr.co.lantadex.domain.entity.home.HomeWidget.QuickMenuWidget
import kr.co.lantadex.domain.entity.home.QuickButtonEntity
import kr.co.lantadex.domain.entity.home.QuickButtonType
import kr.co.lantadex.domain.entity.home.WidgetHeaderId
import kr.co.lantadex.domain.interactor.ad.AdBannerClickReporter
import kr.co.lantadex.domain.interactor.ad.AdBannerExposeReporter
import kr.co.lantadex.domain.interactor.ad.AdBannerFetcher
import kr.co.lantadex.domain.interactor.ad.AdVideoEventReporter
import kr.co.lantadex.domain.usecase.ad.AdBannerSource
import kr.co.lantadex.domain.usecase.home.GetHomeUseCase
import kr.co.lantadex.domain.usecase.home.GetHomeWidgetsUseCase
import kr.co.lantadex.third.RemoteConfigManager
import kr.co.lantadex.ui.ads.AdController
import kr.co.lantadex.ui.ads.AdEventListener
import kr.co.lantadex.ui.ads.AdWrapper
import kr.co.lantadex.ui.ads.tooltip.TooltipLogger
import kr.co.lantadex.ui.base.presenter.BasePresenter
import kr.co.lantadex.ui.common.tracking.ViewTracker
import kr.co.lantadex.ui.common.tracking.VisibleState
import kr.co.lantadex.util.CallAppUtil
import kr.co.lantadex.util.scheduler.SchedulerProvider
import rx.Observable
import rx.subscriptions.CompositeSubscription

class HomePresenter(private val view: HomeView,
                    private val scheduler: SchedulerProvider,
                    private val getHomeItemUseCase: GetHomeUseCase,
                    private val getHomeWidgetUseCase: GetHomeWidgetsUseCase,
                    private val adBannerLineUseCase: AdBannerSource,
                    private var deviceInfoInteractor: OsVersionChecker,
                    private val sendAdBannerExposureEventUseCase: AdBannerExposeReporter,
                    private val sendAdBannerClickEventUseCase: AdBannerClickReporter,
                    private val sendAdBannerVideoEventUseCase: AdVideoEventReporter,
                    private val getAdBanners: AdBannerFetcher) : BasePresenter(null, view) {

    /**
     * True between `initVisibleStateTracker` and `stopTracking`. It keeps at most one tracker
     * alive at a time.
     */
    private var trackingStarted = false
    /**
     * Lets the first visible `onResume` skip the banner reload, because `loadHome` has just
     * fetched the banner.
     */
    private var firstResume = true
    /**
     * Only meaningful when `quickButtonType` is `BOTTOM_FLOATING`. It stops show and hide
     * animations from being replayed in the same scroll direction.
     */
    private var bottomQuickMenuShown = false
    /**
     * Ids of widgets already reported as exposed during the current tracking session.
     * `stopTracking` empties it, so items are reported again after the tab is shown again.
     */
    private val exposedItemIds = HashSet<String>()
    /**
     * Both loggers are created by `applyHomeScreen` once the home data arrives. Clicks before that
     * are not logged, because of the safe calls.
     */
    private var homeScreenLogger: PayloadLogger? = null
    private var homeWidgetLogger: PayloadLogger? = null
    private var homeItems: List<HomeWidget> = emptyList()
    /**
     * Square banners fetched when the camera quick button is clicked. `onUploadComplete` reads
     * them later.
     */
    private var adBanners: List<AdBanner> = emptyList()
    /**
     * Stays `TOP_GRID` until `applyHomeScreen` sets it from the server data.
     */
    private var quickButtonType = QuickButtonType.TOP_GRID
    /**
     * Assigned only when the home data has a non-empty URL. `menuActionFeedback` ignores the empty
     * default.
     */
    private var feedbackUrl = ""
    private var visibleStateTracker: ViewTracker<VisibleState>? = null

    private var adsManager: AdController? = null
    /**
     * Set to false by `onAdAvPlayerActivityResult(false)`. The next visible `onResume` then skips
     * both the banner reload and the tracker start, and sets it back to true.
     */
    private var adPlayerResumed = true
    private val subscriptions = CompositeSubscription()

    /**
     * The ad controller is stored before anything else so that quick-button and native-ad calls
     * can reach it. `loadHome(true)` is the only call that later logs screen exposure.
     */
    fun onViewCreated(getAds: AdController) {
        this.adsManager = getAds
        initView()
        view.initListener()
        view.showHomeLoadingView(true)
        loadHome(true)
    }

    fun onResume(firstVisibleTab: Boolean, isHidden: Boolean, vs: VisibleState) {
        // Example: returning from the video player after `onAdAvPlayerActivityResult(false)`. Here
        // `firstResume` is cleared without reloading the banner. A later normal resume reloads the
        // ad line.
        if (isHidden.not()) {
            if (firstResume || !adPlayerResumed) {
                firstResume = false
            } else {
                loadAdBannerLine()
            }
        }

        // Tracking starts only when this tab is the first visible one, is not hidden, and is not
        // coming back from a stopped video. In every other case the player flag is reset for the
        // next resume.
        if (firstVisibleTab.not() || isHidden || !adPlayerResumed) {
            adPlayerResumed = true
            return
        }
        initVisibleStateTracker(vs)
    }
    fun onPause() {
        stopTracking()
    }

    /**
     * Clearing `subscriptions` cancels pending loads and event reports, so no callbacks reach a
     * destroyed view.
     */
    fun onDestroyView() {
        adsManager?.destroy()
        stopTracking()
        subscriptions.clear()
    }

    fun onRefresh() {
        loadHome(false)
    }

    fun onAdAvPlayerActivityResult(isPlay: Boolean) {
        this.adPlayerResumed = isPlay
    }

    /**
     * Pull-to-refresh is enabled only while position 0 is the first visible item.
     */
    fun onScrolled(vs: VisibleState, firstVisibleItemPosition: Int) {
        if (firstVisibleItemPosition == 0) {
            view.setRefreshEnabled(true)
        } else {
            view.setRefreshEnabled(false)
        }

        postVisibleState(vs)
    }

    fun onScrollUp(vs: VisibleState) {
        // Only the bottom floating layout animates. Scrolling up hides the menu, scrolling down
        // shows it, and each animation runs once per change of direction.
        if (quickButtonType == QuickButtonType.BOTTOM_FLOATING && bottomQuickMenuShown) {
            bottomQuickMenuShown = false
            view.hideBottomQuickMenuAnimation()
        }

        postVisibleState(vs)
    }

    fun onScrollDown(vs: VisibleState) {
        if (quickButtonType == QuickButtonType.BOTTOM_FLOATING && !bottomQuickMenuShown) {
            bottomQuickMenuShown = true
            view.showBottomQuickMenuAnimation()
        }

        postVisibleState(vs)
    }

    /**
     * Every action is logged and then opened as a deep link. The camera action also prepares the
     * ad controller and loads square banners into `adBanners` for the dialog shown after upload.
     */
    fun onQuickButtonClick(action: String, label: String?) {
        homeScreenLogger?.log("click", label)
        when (action) {
            "camera" -> {
                adsManager?.initialize()
                getAdBanners.getAll(listOf(AdBannerFrame.SQUARE))
                        .subscribe({ adBanners = it },
                                { it.printStackTrace() }).apply {
                                    SubscriptionUtils.add(this, subscriptions)
                                }
            }
        }
        openDeepLink(action)
    }

    fun onAllViewClick(action: String, label: String?) {
        homeWidgetLogger?.log("link", label)
        openDeepLink(action)
    }

    fun onWidgetContentsClick(action: String, label: String?) {
        homeWidgetLogger?.log("click", label)
        openDeepLink(action)
    }

    /**
     * Becoming visible reloads the ad line unless a stopped video player is being returned from.
     * Tracking follows visibility: it stops when hidden and starts again when shown.
     */
    fun onHiddenChanged(hidden: Boolean, vs: VisibleState) {
        if (!hidden && adPlayerResumed) {
            loadAdBannerLine()
        }

        if (hidden) {
            stopTracking()
        } else {
            initVisibleStateTracker(vs)
        }
    }

    fun onBannerClick(adBanner: AdBanner) {
        // The click is reported in the background. The tooltip log is written only after the
        // report emits, but navigation happens at once without waiting for either.
        sendAdBannerClickEventUseCase.send(adBanner.id, AdBannerSpace.HOME_MAIN.rawText)
                .doOnNext {
                    if (adBanner.effect == AdBannerEffectType.TOOLTIP) {
                        TooltipLogger().log("click", adBanner, AdBannerSpace.HOME_MAIN.rawText)
                    }
                }
                .subscribe({ },
                        { it.printStackTrace() }).apply {
                    SubscriptionUtils.add(this, subscriptions)
                }
        view.goToDeepLink(adBanner.action)
    }

    fun onClickPlayVideo(cell: AdBanner.Cell, id: Long, action: String) {
        // Both the video URL and the video ad id are required. After these checks the later reads
        // use them as non-null.
        if (cell.information?.url == null) return
        if (cell.information.videoAdId == null) return
        // Two separate reports are sent: a normal banner click, and a video `CLICK` event keyed by
        // the video ad id. Both are fire-and-forget before the player opens.
        sendAdBannerClickEventUseCase.send(id, AdBannerSpace.HOME_MAIN.rawText)
                .subscribe({ },
                           { it.printStackTrace() }).apply {
                               SubscriptionUtils.add(this, subscriptions)
                           }
        sendAdBannerVideoEventUseCase(cell.information.videoAdId, AdVideoEventType.CLICK,
                AdBannerSpace.HOME_MAIN.rawText).subscribe({ },
                { it.printStackTrace() }
        ).apply { SubscriptionUtils.add(this, subscriptions) }
        view.goToAdAVPlayerActivity(id, cell.information.url, action,
                cell.information.videoAdId, cell.information.aspectRatio, AdBannerSpace.HOME_MAIN.rawText)
    }

    fun onClickAdBannerCell(cellAction: String) {
        view.goToDeepLink(cellAction)
    }

    fun menuActionFeedback() {
        if (feedbackUrl.isNotEmpty()) {
            view.goToDeepLink(feedbackUrl)
        }
    }

    fun menuActionAlarm() {
        homeScreenLogger?.log("navClick", "notification")
    }

    fun onClickMenuMore() {
        homeScreenLogger?.log("navClick", "more")
        view.goToMoreActivity()
    }

    /**
     * Added: the profile is fetched again. Updated: the data carried by the result is used.
     * Deleted: the greeting falls back to an empty name. In each case a new list is built from
     * `homeItems` and submitted.
     */
    fun onExpertProfileChanged(expertProfileResult: DataResult<ExpertProfile>) {
        when {
            expertProfileResult.added() -> loadExpertProfile()
            expertProfileResult.updated() -> updateExpertGreeting(homeItems, expertProfileResult.data)
            expertProfileResult.deleted() -> updateExpertGreeting(homeItems, null)
        }
    }

    fun onUploadComplete(feed: Int, isUserExistInitFeed: Boolean) {
        if (isUserExistInitFeed.not()) {
            // Uses the first square banner loaded after the camera button. If none was loaded, the
            // dialog gets null.
            val ad = if (adBanners.isEmpty()) null else adBanners[0]
            view.showUploadCompleteDialog(feed, ad)
        }
    }

    /**
     * Registers the listener and returns the controller's current wrapper. Both are skipped, and
     * null is returned, if `onViewCreated` has not set a controller.
     */
    fun getUnifiedNativeAd(container: AdEventListener): AdWrapper? {
        adsManager?.setAdsContainer(container)

        return adsManager?.getAdWrapper()
    }

    /**
     * Opens the caller induce screen only when every check passes, in this order. The remote
     * config must exist and allow the popup. The OS must not be older than P. The app named in
     * `CallAppUtil` must not be installed. The user must not have turned the prompt off. It must
     * not have been shown within the last 24 hours. At least one stack must exist.
     */
    fun onUploadConfirmDialogCloseClick() {
        RemoteConfigManager
                .getConfigByType(RemoteConfigRememberCallAppInduce::class.java,
                        "rememberCallAppInduceConfig").let {
                    if (it == null || !it.showPopup) return
                }
        deviceInfoInteractor.isOSVersionBefore(Build.VERSION_CODES.P).let {
            if (it) return
        }
        CallAppUtil.isRememberCallAppInstalled.let {
            if (it) return
        }
        SessionPreferences.getBoolean("CALLER_INDUCE_SHOW_AGAIN", true).let {
            if (!it) return
        }
        SessionPreferences.getLong("CALLER_INDUCE_LAST_SHOWN_AT", 0).let {
            // Adds 24 hours to the stored time in milliseconds. Example: shown at 1,000,000 ms, so
            // the prompt stays blocked until 87,401,000 ms. The default of 0 lets it pass.
            val lastShownAt = Date(it + 24 * 60 * 60 * 1000)
            val now = Date()

            if (lastShownAt.time > now.time) return
        }
        StackService.countHasStacks().let {
            if (it == 0) return
        }

        view.goToCallerInduceActivity()
    }

    fun onExposeUploadDialogAd(id: Long) {
        // The upload dialog's ad space is the lowercased enum name, not `rawText` as used for the
        // home banner.
        val space = AdBannerSpace.CARD_COMPLETE.name.lowercase(Locale.getDefault())

        sendAdBannerExposureEventUseCase.send(id, space)
            .subscribe({ }, { it.printStackTrace() })
            .apply { SubscriptionUtils.add(this, subscriptions)  }
    }

    fun onClickUploadDialogAd(id: Long) {
        val space = AdBannerSpace.CARD_COMPLETE.name.lowercase(Locale.getDefault())

        sendAdBannerClickEventUseCase.send(id, space)
            .subscribe({ }, { it.printStackTrace() })
            .apply { SubscriptionUtils.add(this, subscriptions)  }
    }

    /**
     * `initialItems` is local to this call, so each load or refresh builds its own list. Only
     * copies of it leave through `submitList`.
     */
    private fun loadHome(isFirstLoad: Boolean) {
        val initialItems = ArrayList<HomeWidget>()

        // `zip` emits only after all three sources have emitted. Ad and profile errors become null
        // so they cannot fail the load, but a home-data error still does. `applyHomeScreen` runs
        // in `doOnNext` before the combiner. The GREETING and ADS placeholders therefore already
        // exist when they are replaced.
        val source = Observable.zip(
                loadAdBannerObservable().onErrorReturn { null },
                getProfileObservable()
                        .observeOn(scheduler.ui())
                        .onErrorReturn { null },
                getHomeItemUseCase()
                        .observeOn(scheduler.ui())
                        .doOnNext { data -> applyHomeScreen(data, initialItems) })
        { ad, expert, homeItem ->
            applyAdBanner(initialItems, ad)
            applyExpertGreeting(initialItems, expert)
            homeItem
        }

        // The first snapshot, with greeting, ad and loading placeholders, is shown. Then each
        // widget's contents stream in from `getHomeWidgetUseCase`.
        source.toNetworkObservable(scheduler)
                .doOnNext {
                    submitList(initialItems.toList())
                    view.showHomeLoadingView(false)
                }
                .flatMap { getHomeWidgetUseCase(it.widgets) }
                .doOnCompleted {
                    if (isFirstLoad) logExposure()
                }
                .subscribe({ widgetItem ->
                    val position = initialItems.indexOfFirst { it.id == widgetItem.id }

                    if (position < 0) {
                        return@subscribe
                    }
                    if (widgetItem is HomeWidget.ErrorWidget) {
                        initialItems.removeAt(position)
                    } else {
                        initialItems[position] = widgetItem
                    }

                    submitList(initialItems.toList())
                }, { view.setRefreshComplete() }).apply {
                            SubscriptionUtils.add(this, subscriptions)
                        }

        // Updates the alarm badge whenever the notification store emits. A new registration is
        // added on every load and refresh.
        NotificationStore.get().register()
                .subscribe({ view.setCountAlarm() },
                        { it.printStackTrace() }).apply {
                            SubscriptionUtils.add(this, subscriptions)
                        }
    }

    /**
     * Both loggers carry the home screen group as payload. A bottom floating menu starts out
     * shown, which matches the state `onScrollUp` expects to hide.
     */
    private fun applyHomeScreen(data: HomeItemEntity, initialItems: ArrayList<HomeWidget>) {
        homeScreenLogger = PayloadLogger("homeScreen",
                LogPayloadBuilder().add("home_screen_group", data.category).build())
        homeWidgetLogger = PayloadLogger("homeScreenWidget",
                LogPayloadBuilder().add("home_screen_group", data.category).build())
        quickButtonType = data.quickButtonType

        if (data.feedbackUrl.isEmpty()) {
            view.setFeedbackButtonVisibility(false)
        } else {
            view.setFeedbackButtonVisibility(true)
            feedbackUrl = data.feedbackUrl
        }

        if (data.quickButtonType == QuickButtonType.BOTTOM_FLOATING) {
            bottomQuickMenuShown = true
            view.setBottomQuickMenu(data.quickButtons)
        } else {
            bottomQuickMenuShown = false
        }

        val items = buildWidgetItems(data)
        initialItems.addAll(items)
    }

    /**
     * Order for `TOP_GRID`: greeting, quick menu, ads, then one placeholder per server widget.
     * Example: two widgets give [GREETING, QuickMenu, ADS, W1, W2]. For other types there is no
     * quick menu: [GREETING, ADS, W1, W2].
     */
    private fun buildWidgetItems(data: HomeItemEntity): List<HomeWidget> {
        val items = ArrayList<HomeWidget>()

        LoadingWidget(WidgetHeaderId.GREETING.id).let { greeting ->
            items.add(greeting)
        }

        LoadingWidget(WidgetHeaderId.ADS.id).let { ads ->
            items.add(ads)
        }

        data.quickButtonType.let {
            if (it == QuickButtonType.TOP_GRID) {
                val index = items.indexOfFirst { item -> item.id == WidgetHeaderId.GREETING.id } + 1
                val quickMenuWidget = QuickMenuWidget(items = data.quickButtons)
                items.add(index, quickMenuWidget)
            }
        }

        data.widgets.forEach { widgetInfo ->
            val loading = LoadingWidget(widgetInfo.id)
            items.add(loading)
        }

        return items
    }

    private fun logExposure() {
        homeScreenLogger?.log("exposure")
    }

    private fun initView() {
        view.initView()
    }

    private fun loadAdBannerObservable(): Observable<AdBanner?> = adBannerLineUseCase.get().toObservable()

    /**
     * With no banner, or one with an empty image URL, the ADS slot is removed from the list and a
     * not-exposed event is logged. Otherwise the banner widget takes that slot.
     */
    private fun applyAdBanner(list: MutableList<HomeWidget>, adBanner: AdBanner?) {
        val adsPosition = list.indexOfFirst { it.id == WidgetHeaderId.ADS.id }

        if (adsPosition < 0) {
            return
        }

        if (adBanner == null || adBanner.imageUrl.isEmpty()) {
            list.removeAt(adsPosition)
            logAdNotExposed(AdBannerSpace.HOME_MAIN.rawText)
        } else {
            AdBannerWidget(adBanner = adBanner, adSpace = AdBannerSpace.HOME_MAIN.rawText).let {
                list[adsPosition] = it
            }
        }
    }

    /**
     * A missing profile shows a greeting with an empty name. The list is changed in place, and
     * callers ignore the returned value.
     */
    private fun applyExpertGreeting(list: MutableList<HomeWidget>, profile: ExpertProfile?): List<HomeWidget> {
        val expertName = profile?.name ?: ""

        val greetingPosition = list.indexOfFirst { it.id == WidgetHeaderId.GREETING.id }
        if (greetingPosition < 0) return list
        GreetingWidget(name = expertName).let {
            list[greetingPosition] = it
        }

        return list
    }

    /**
     * `homeItems` must be updated together with the view. Banner reloads, greeting updates and
     * exposure tracking all work on this snapshot.
     */
    private fun submitList(list: List<HomeWidget>) {
        val homeList: List<HomeWidget> = list
        view.setRefreshComplete()
        view.submitHomeList(homeList)
        homeItems = homeList
    }

    private fun loadAdBannerLine() {
        // Works on a copy of the current snapshot. Errors are ignored, so a failed reload leaves
        // the list unchanged.
        val newHomeWidgetItems = ArrayList(homeItems)

        adBannerLineUseCase.get().subscribe({ adBanner ->
            insertAdBannerItem(newHomeWidgetItems, adBanner)
            submitList(newHomeWidgetItems)
        }, {
        }).apply {
            SubscriptionUtils.add(this, subscriptions)
        }
    }

    /**
     * Any old banner is removed first, so at most one banner is added by this method. If the new
     * banner is empty, or the list is empty, the line simply ends up without an ad.
     */
    private fun insertAdBannerItem(list: MutableList<HomeWidget>, adBanner: AdBanner?) {
        // remove when there is existing ad in list
        removeAdBannerItem(list)

        if (adBanner == null || adBanner.imageUrl.isEmpty() || list.isEmpty()) {
            logAdNotExposed(AdBannerSpace.HOME_MAIN.rawText)
            return
        }

        // The banner goes right after the greeting and quick menu widgets, counted wherever they
        // are. Example: [Greeting, QuickMenu, W1] gives index 2, so the result is [Greeting,
        // QuickMenu, Ad, W1].
        val filter = list.filter { it is GreetingWidget || it is QuickMenuWidget }
        val index = filter.size
        val widget = AdBannerWidget(adBanner = adBanner, adSpace = AdBannerSpace.HOME_MAIN.rawText)
        list.add(index, widget)
    }

    private fun removeAdBannerItem(list: MutableList<HomeWidget>) {
        val adBanner = list.firstOrNull { it is AdBannerWidget }
        adBanner?.let { list.remove(it) }
    }

    // reports each completely visible item once until tracking stops
    private fun onTrackViewResponse(vs: VisibleState) {
        // The range covers only fully visible positions. Negative positions are skipped.
        val firstVisible = vs.firstCompletelyVisiblePosition
        val lastVisible = vs.lastCompletelyVisiblePosition

        (firstVisible..lastVisible).forEach { index ->
            if (index < 0) return@forEach
            val widget = homeItems[index]

            if (exposedItemIds.contains(widget.id).not()) {
                // Banners report exposure to the ad server and log tooltip exposure when that
                // succeeds. Labeled widgets log their label. Other widgets, such as loading
                // placeholders, are not recorded, so they are checked again on later events once
                // loaded.
                if (widget is AdBannerWidget) {
                    sendAdBannerExposureEventUseCase.send(widget.adBanner.id, AdBannerSpace.HOME_MAIN.rawText)
                            .doOnNext {
                                if (widget.adBanner.effect == AdBannerEffectType.TOOLTIP) {
                                    TooltipLogger().log("exposure", widget.adBanner, AdBannerSpace.HOME_MAIN.rawText)
                                }
                            }
                            .subscribe({ }, { it.printStackTrace() }).apply {
                                SubscriptionUtils.add(this, subscriptions)
                            }
                    exposedItemIds.add(widget.id)
                } else if (widget is Labeled) {
                    homeWidgetLogger?.log("exposure", widget.label)
                    exposedItemIds.add(widget.id)
                }
            }
        }
    }

    private fun doOnError(e: Throwable) {
        e.printStackTrace()
    }

    private fun openDeepLink(action: String) {
        val uri = Uri.parse("rmbr://" + action)
        view.handleDeeplink(uri)
    }

    /**
     * The guard stops repeated resume or visibility callbacks from creating a second tracker. The
     * current state is posted at once, so items already on screen are reported without a scroll.
     */
    private fun initVisibleStateTracker(vs: VisibleState) {
        if (trackingStarted) return

        visibleStateTracker = ViewTracker(::onTrackViewResponse, ::doOnError)
            .apply { postViewEvent(vs) }
        trackingStarted = true
    }

    private fun postVisibleState(vs: VisibleState) {
        visibleStateTracker?.postViewEvent(vs)
    }

    /**
     * Does nothing unless tracking is running. Clearing the ids lets every item be reported again
     * in the next visible session.
     */
    private fun stopTracking() {
        if (trackingStarted.not()) return
        visibleStateTracker?.unsubscribe()
        exposedItemIds.clear()
        trackingStarted = false
    }

    /**
     * Records that the home ad line showed nothing, tagged with frame "line" and the given ad
     * space.
     */
    private fun logAdNotExposed(space: String) {
        LoggerData("adsNotExposure", "exposure", null).apply {
            data.addPayload(
                    LogPayloadBuilder()
                            .add("frame", "line")
                            .add("ad_space", space)
                            .build())
        }.also { AnalyticsLogger.log(it) }
    }

    private fun loadExpertProfile() {
        getProfileObservable().subscribe(
                { updateExpertGreeting(homeItems, it) },
                { updateExpertGreeting(homeItems, null) }).apply {
            SubscriptionUtils.add(this, subscriptions)
        }
    }

    private fun updateExpertGreeting(list: List<HomeWidget>, profile: ExpertProfile?) {
        val newList = ArrayList(list)
        applyExpertGreeting(newList, profile)
        submitList(newList)
    }

    /**
     * `fromCallable` delays the forced profile download until subscription. Each subscriber
     * triggers a new download.
     */
    private fun getProfileObservable(): Observable<ExpertProfile?> {
        return Observable.fromCallable {
            ExpertDownloader.me(force = true)
        }.toNetworkObservable(scheduler)
    }

    /**
     * The calls the presenter makes on the home screen, so the screen holds no loading or tracking
     * logic of its own.
     */
    interface HomeView : BasePresenter.BaseView2 {
        fun initListener()
        fun initView()
        fun showHomeLoadingView(show: Boolean)
        fun submitHomeList(list: List<HomeWidget>)
        fun showBottomQuickMenuAnimation()
        fun hideBottomQuickMenuAnimation()
        fun setBottomQuickMenu(quickMenu: List<QuickButtonEntity>)
        fun setFeedbackButtonVisibility(show: Boolean)
        fun setCountAlarm()
        fun handleDeeplink(uri: Uri)
        fun setRefreshComplete()
        fun setRefreshEnabled(enabled: Boolean)
        fun showUploadCompleteDialog(feed: Int, adBanner: AdBanner?)
        fun goToDeepLink(deepLink: String)
        fun goToMoreActivity()
        fun goToAdAVPlayerActivity(id: Long, url: String, action: String, videoAdId: Long, aspectRatio: String?, adSpace: String)
        fun goToCallerInduceActivity()
    }
}
