/*
 * Runs a card-book screen that holds a pager of My Book, Team and Gathering tabs, a line ad
 * banner, request-card and networking badges, and one-time tooltips, and forwards ad exposure,
 * click and video events to reporter use cases. onViewCreated sets things up in a fixed order and
 * registers observers on network state and several stores; each store emission re-reads
 * preferences and updates a badge or the banner. Every Rx subscription made here is added to the
 * CompositeSubscription handed to BasePresenter. Small in-memory flags hold per-instance state,
 * while SessionPreferences2 flags make tooltips and badges stay dismissed across launches.
 * checkServerStatus leads to a handshake, which in turn refreshes the banner.
 */
package kr.co.lantadex.ui.cardbook

import android.os.Build
import com.lantadex.util.DateUtils
import com.lantadex.util.SubscriptionUtils
import java.util.Date
import kotlin.math.abs
import kr.co.lantadex.R
import kr.co.lantadex.data.analytics.PayloadLogger
import kr.co.lantadex.data.entity.log.LogPayloadBuilder
import kr.co.lantadex.data.entity.log.LoggerData
import kr.co.lantadex.data.entity.team.Team
import kr.co.lantadex.data.entity.third.remoteconfig.RemoteConfig
import kr.co.lantadex.data.entity.third.remoteconfig.RemoteConfigRememberCallAppInduce
import kr.co.lantadex.data.helper.HandshakeHelper
import kr.co.lantadex.data.helper.logging.AnalyticsLogger
import kr.co.lantadex.data.helper.version.OsVersionChecker
import kr.co.lantadex.data.manager.LineBannerManager
import kr.co.lantadex.data.preferences.SessionPreferences
import kr.co.lantadex.data.preferences.SessionPreferences2
import kr.co.lantadex.data.repository.live.StackService
import kr.co.lantadex.data.store.cache.LiveRequestCountStore
import kr.co.lantadex.data.store.cache.NotificationStore
import kr.co.lantadex.data.store.cache.RequestCardStore
import kr.co.lantadex.data.store.cache.CountStore as StackCountStore
import kr.co.lantadex.domain.entity.ad.AdBanner
import kr.co.lantadex.domain.entity.ad.AdBannerEffectType
import kr.co.lantadex.domain.entity.ad.AdBannerSpace
import kr.co.lantadex.domain.entity.ad.AdVideoEventType
import kr.co.lantadex.domain.interactor.ad.AdBannerClickReporter
import kr.co.lantadex.domain.interactor.ad.AdBannerExposeReporter
import kr.co.lantadex.domain.interactor.ad.AdVideoEventReporter
import kr.co.lantadex.domain.interactor.status.ServerStatusChecker
import kr.co.lantadex.domain.usecase.ad.AdBannerSource
import kr.co.lantadex.domain.usecase.live.RequestCountUseCase
import kr.co.lantadex.third.RemoteConfigManager
import kr.co.lantadex.ui.ads.tooltip.TooltipLogger
import kr.co.lantadex.ui.base.presenter.BasePresenter
import kr.co.lantadex.ui.networking.NetworkingTab
import kr.co.lantadex.util.CallAppUtil
import kr.co.lantadex.util.DateUtils as DateDiffUtil
import kr.co.lantadex.util.SyncScheduler
import kr.co.lantadex.util.ToastQueue
import kr.co.lantadex.util.network.NetworkMonitor
import kr.co.lantadex.util.scheduler.SchedulerProvider
import kr.co.lantadex.util.validation.NetworkUtils
import rx.subscriptions.CompositeSubscription

/**
 * Collaborators come in through the constructor. The CompositeSubscription goes to BasePresenter
 * and is reached here as subscription, so disposing it ends the banner, store, tab and ad-report
 * streams started below.
 */
class CardBookPresenter(
    subscription: CompositeSubscription,
    private val view: CardBookView,
    private val scheduler: SchedulerProvider,
    private val statusHelper: HandshakeHelper,
    private var deviceInfoInteractor: OsVersionChecker,
    private val statusCheckUseCase: ServerStatusChecker,
    private val adBannerLinesUseCase: AdBannerSource,
    private val sendAdBannerExposureEventUseCase: AdBannerExposeReporter,
    private val sendAdBannerClickEventUseCase: AdBannerClickReporter,
    private val sendAdBannerVideoEventUseCase: AdVideoEventReporter,
    private val getLiveCountUseCase: RequestCountUseCase,
    private val logger: PayloadLogger
) : BasePresenter(subscription, view) {

    /**
     * Last offset passed to appBarOffsetChangedListener; hideListBottom does nothing while this is
     * 0.
     */
    private var appBarOffset = 0
    /**
     * Makes the scroll event log at most once per presenter instance.
     */
    private var isScrollLogged = false
    /**
     * Makes the cardInputList exposure log at most once per presenter, however often the badge is
     * refreshed.
     */
    private var isRequestCardLogged = false
    /**
     * Tracks whether the list bottom is shown, so the camera shutter tooltip can be restored to
     * that state on returning to My Book or leaving check mode.
     */
    private var isCameraShutterVisible = true
    /**
     * Starts true, so canShowBanner returns false until the stack-count observer reports a
     * non-empty state.
     */
    private var isStackEmpty = true
    /**
     * onAdAvPlayerActivityResult(false) clears this so the next onResume skips one banner refresh;
     * that resume then sets it back to true.
     */
    private var shouldRefreshOnResume = true

    /**
     * Contract the screen implements; the presenter only calls these and holds no widget
     * references.
     */
    interface CardBookView : BasePresenter.BaseView2 {
        fun initializeToolbar()
        fun initializeListener()
        fun initializeView(subscriptions: CompositeSubscription)
        fun showTeambookNoticePopup(remoteConfig: RemoteConfig, jsonStr: String)
        fun setToolbarMenu()
        fun initNetworkingMenu(onClick: () -> Unit)
        fun setNetworkingMenuGuideTooltipVisibility(isVisible: Boolean)
        fun setNetworkingMenuBadgeVisibility(isVisible: Boolean)
        fun setNetworkingMenuBadge(count: String)
        fun setRequestCardVisibility(isVisible: Boolean)
        fun setRequestCardCount(count: String)
        /**
         * Takes resource ids: a color for the background, a drawable, and a color for the count
         * text.
         */
        fun setRequestCardBackground(
            backgroundColor: Int,
            backgroundDrawbale: Int,
            countTextColor: Int
        )

        fun initializeAlarm()
        fun childFragmentScrollToTop()
        fun startSearchActivity()
        fun setCountAlarm()
        fun startRequestCardsActivity()
        fun setAppbarExpanded(expended: Boolean, isScroll: Boolean)
        fun showServerErrorDialog()
        fun childFragmentOffView()
        fun unRegisterEvent()
        fun dismissMybookMapTooltip()
        fun initPagerAdapter()
        fun selectTeamListTab()
        fun selectMyBookTab()
        fun selectGatheringTab()
        fun dismissTeamListTabTooltip()
        fun disableListBehaviorBottomNavigation()
        fun hideCameraShutterTooltip()
        fun showCameraShutterTooltip(isVibrate: Boolean)
        fun setGatheringTabBadgeVisibility(isVisible: Boolean)
        fun showTeamListTabTooltip()
        fun showMybookMapTooltip()
        fun disableHeader()
        fun enableHeader()
        fun enableListBehaviorBottomNavigation()
        /**
         * Receives the team id and optional ad from uploadComplete; dialog ad events come back
         * through onExposeUploadDialogAd and onClickUploadDialogAd.
         */
        fun showConfirmDialog(teamId: Int, adBanner: AdBanner?)
        fun goToMoreActivity()
        fun goToDeepLink(deepLink: String)
        fun setBannerVisibility(isVisible: Boolean)
        fun nextBanner(adBanner: AdBanner?, adSpace: String)
        fun goToNetworkingActivity(tab: NetworkingTab)
        /**
         * The ad id, the video ad id and the space are passed on so the player screen has what it
         * needs for its own reporting.
         */
        fun goToAdAVPlayerActivity(
            id: Long,
            url: String,
            action: String,
            videoAdId: Long,
            ratio: String?,
            space: String
        )

        fun goToCallerInduceActivity()
        fun childFragmentShowListBottom()
        fun childFragmentHideListBottom()
        fun childFragmentScrollTeam(team: Team)
        fun onResumeAdBanner()
    }

    // region Lifecycle

    fun onViewCreated() {
        // Toolbar and listeners are set up before the observers and banner, so store emissions
        // have a working view to update.
        view.initializeToolbar()
        view.initializeListener()
        registerObservers()
        initBanner()
        setupPager()
        updateRequestCardBadge()
        showNetworkingGuideTooltip()
        showTeamListTooltipIfNeeded()
        updateGatheringTabBadge()
        // Requests a fresh live request count; the networking badge redraws through the
        // LiveRequestCountStore observer, not through this call's result.
        fetchLiveCount()
        logBizBannerExposure()
    }

    fun onResume(isHidden: Boolean) {
        // A hidden fragment does nothing here; onHiddenChanged refreshes the banner when it
        // becomes visible.
        if (isHidden) return
        // When false, this resume is skipped once and the flag is re-armed, so only the resume
        // right after a non-interactive player return is affected.
        if (shouldRefreshOnResume) {
            refreshBanner()
            view.onResumeAdBanner()
        } else {
            shouldRefreshOnResume = true
        }
    }

    fun onDestroy() {
        // Releases the status checker that checkServerStatus uses; view teardown is handled
        // separately in onDestroyView.
        statusCheckUseCase.destroy()
    }

    fun onDestroyView() {
        view.dismissTeamListTabTooltip()
        view.unRegisterEvent()
    }

    // endregion

    // region Banner

    private fun logBizBannerExposure() {
        // Logs two exposures on each view creation: one for the screen and one for the
        // business-solution banner.
        AnalyticsLogger.log("CardBook", "exposure")
        AnalyticsLogger.log("bizSolutionBanner", "exposure", "cardBook")
    }

    private fun initBanner() {
        // The view gets the shared subscription so its own streams end with the presenter's.
        view.initializeView(subscription)
        view.enableListBehaviorBottomNavigation()

        // With no current banner the presenter loads one at once; otherwise it only resubscribes
        // to the campaign stream and leaves the shown banner in place.
        if (LineBannerManager.get().currentBanner == null) {
            refreshBanner()
        } else {
            subscribeCampaign()
        }
    }

    private fun refreshBanner() {
        // All banner work is gated by canShowBanner; when it fails, visibility is left as it was.
        if (!canShowBanner()) return

        // When LineBannerManager has nothing to show, the banner is hidden and a not-exposed event
        // is logged for CARD_MAIN.
        if (!LineBannerManager.get().hasBanner()) {
            view.setBannerVisibility(false)
            logAdNotExposed(AdBannerSpace.CARD_MAIN.rawText)
        } else {
            view.setBannerVisibility(true)
            // Each emitted banner goes to the view for the CARD_MAIN space; a stream error is
            // reported as not exposed instead of being shown.
            SubscriptionUtils.add(adBannerLinesUseCase.get().subscribe({
                view.nextBanner(it, AdBannerSpace.CARD_MAIN.rawText)
            }, {
                logAdNotExposed(AdBannerSpace.CARD_MAIN.rawText)
            }), subscription)
        }
    }

    private fun subscribeCampaign() {
        // Results are ignored and errors are only printed; this call triggers the campaign work
        // inside statusHelper.
        subscription.add(statusHelper.campaign().subscribe({ }, {
            it.printStackTrace()
        }))
    }

    private fun performHandshake() {
        // Runs after a server status check; a successful handshake re-evaluates and refreshes the
        // banner.
        val handshakeSubscription = statusHelper.handshake(true)
            .subscribe({
                refreshBanner()
            }, Throwable::printStackTrace)
        SubscriptionUtils.add(handshakeSubscription, subscription)
    }

    private fun canShowBanner(): Boolean {
        // A banner needs all four: online, at least one day since the stored USER_CREATED_AT, a
        // non-empty stack count, and StackService.exist(). For example, a diff of 0 days fails
        // even when stacks exist.
        if (NetworkUtils.isOnline()) {
            val createdAt = SessionPreferences.USER_CREATED_AT()
            val userCreateDate = Date(createdAt)
            val diffDate = DateDiffUtil.diffDayFromCurrent(userCreateDate)
            return diffDate >= 1 && !isStackEmpty && StackService.exist()
        }
        return false
    }

    // endregion

    // region Observers

    private fun registerObservers() {
        // Going online restarts the campaign subscription; going offline clears the manager's
        // schedule and hides the banner right away.
        SubscriptionUtils.add(NetworkMonitor.observe { (isOnline) ->
            if (isOnline) {
                subscribeCampaign()
            } else {
                LineBannerManager.get().schedule = null
                view.setBannerVisibility(false)
            }
        }, subscription)

        // Each of these store emissions re-reads its values from preferences and redraws one badge
        // or alarm count.
        SubscriptionUtils.add(RequestCardStore.get().register().subscribe({
            updateRequestCardBadge()
        }, {
            it.printStackTrace()
        }), subscription)

        SubscriptionUtils.add(LiveRequestCountStore.get().register()
            .subscribe({
                updateNetworkingMenuBadge()
            }, { t -> t.printStackTrace() }), subscription)

        SubscriptionUtils.add(NotificationStore.get().register().subscribe({
            view.setCountAlarm()
        }, {
            it.printStackTrace()
        }), subscription)

        // Only a change between empty and non-empty passes distinctUntilChanged. For example,
        // counts of 3 then 5 both map to false, so the banner is not refreshed twice.
        SubscriptionUtils.add(StackCountStore.register()
            .map { StackCountStore.isEmpty() }
            .distinctUntilChanged()
            .subscribe({
                isStackEmpty = it
                refreshBanner()
            }, Throwable::printStackTrace), subscription)
    }

    // endregion

    // region Toolbar

    fun setDefaultToolbarMenu() {
        // Also redraws the networking badge at once, since the store observer only fires on later
        // changes.
        view.setToolbarMenu()
        view.initNetworkingMenu(::onClickNetworkingMenu)
        view.initializeAlarm()
        updateNetworkingMenuBadge()
    }

    fun menuActionSearch() {
        view.startSearchActivity()
    }

    fun onClickMenuMore() {
        AnalyticsLogger.log("CardBook", "navClick", "more")
        view.goToMoreActivity()
    }

    private fun updateNetworkingMenuBadge() {
        // Counts above 99 are capped: 150 shows "99+" and 42 shows "42". Zero or less hides the
        // badge.
        val count = SessionPreferences2.getInt("LIVE_REQUEST_COUNT", 0)
        if (count > 0) {
            view.setNetworkingMenuBadgeVisibility(true)
            val badgeCount = if (count > 99) "99+" else count.toString()
            view.setNetworkingMenuBadge(badgeCount)
        } else {
            view.setNetworkingMenuBadgeVisibility(false)
        }
    }

    private fun onClickNetworkingMenu() {
        // Logs the current count with the click, then marks the guide tooltip as shown for good
        // before opening the requested-member tab.
        val requestCount = SessionPreferences2.getInt("LIVE_REQUEST_COUNT", 0)
        logger.log("click", "liveMgmt", LogPayloadBuilder()
            .add("live_mgmt_counts", requestCount)
            .build())

        SessionPreferences2.put("NETWORKING_MENU_GUIDE_TOOLTIP_SHOWN", true)
        view.setNetworkingMenuGuideTooltipVisibility(false)
        view.goToNetworkingActivity(NetworkingTab.REQUESTED_MEMBER)
    }

    fun onClickNetworkingMenuGuideTooltip() {
        // Dismissing the tooltip directly stores the same flag as clicking the menu, so
        // showNetworkingGuideTooltip will not show it again.
        SessionPreferences2.put("NETWORKING_MENU_GUIDE_TOOLTIP_SHOWN", true)
        view.setNetworkingMenuGuideTooltipVisibility(false)
    }

    // endregion

    // region Request Card

    private fun updateRequestCardBadge() {
        // Shows the sum of both counts; wait 2 and defer 3 show "5". The badge is hidden only when
        // neither count is positive.
        val waitCount = SessionPreferences.REQUEST_CARD_WAIT_COUNT()
        val deferCount = SessionPreferences.REQUEST_CARD_DEFER_COUNT()

        if (waitCount > 0 || deferCount > 0) {
            view.setRequestCardVisibility(true)
            view.setRequestCardCount((waitCount + deferCount).toString())
            // The exposure log fires on the first time the badge becomes visible, not on each
            // count change.
            if (!isRequestCardLogged) {
                logger.log("exposure", "cardInputList")
                isRequestCardLogged = true
            }
        } else {
            view.setRequestCardVisibility(false)
        }
    }

    fun onClickFromRequestCard() {
        logger.log("click", "cardInputList")
        // Sets the clicked-state colors; uploadComplete later sets a different set of colors.
        view.setRequestCardBackground(R.color.primary200, R.drawable.bg_badge_black,
            R.color.contents999)
        view.startRequestCardsActivity()
    }

    // endregion

    // region Pager / Tabs

    private fun setupPager() {
        view.initPagerAdapter()
        observeTabChange()
    }

    private fun observeTabChange() {
        // Tab changes are handled on the UI scheduler; an error in the stream falls back to My
        // Book.
        val tabSubscription = CardBookTabState.onTabChange()
            .observeOn(scheduler.ui())
            .subscribe({ tab ->
                when (tab) {
                    CardBookTab.MY_BOOK -> navigateToMyBook()
                    CardBookTab.TEAM -> navigateToTeamList()
                    CardBookTab.GATHERING -> navigateToGathering()
                    else -> {}
                }
            }, {
                navigateToMyBook()
            })
        SubscriptionUtils.add(tabSubscription, subscription)
    }

    // endregion

    // region Teambook / Server Status

    fun checkServerStatus() {
        // Status outcomes come back through this listener; only maintenance, error, checked and
        // complete act here.
        statusCheckUseCase.checkServerStatus(object :
            ServerStatusChecker.ServerStatusListener {

            override fun onUpdateRequired() {
            }

            override fun onUpdateRecommended() {
            }

            override fun onServerMaintenance(message: String?) {
                // The server's maintenance message is queued as a toast and may be null.
                ToastQueue.show(message)
            }

            override fun onServerError() {
                view.showServerErrorDialog()
            }

            override fun onStatusChecked() {
                // Once status is confirmed, the presenter starts the handshake, which refreshes
                // the banner, then queues stack, group and request-card sync.
                performHandshake()
                SyncScheduler.syncStacks()
                SyncScheduler.syncGroups()
                SyncScheduler.uploadRequestCards()
            }

            override fun onComplete() {
                // Called on completion regardless of which outcome came before it.
                view.onView()
            }
        })
    }

    private fun maybeShowTeambookNotice() {
        if (shouldShowTeambookNotice()) {
            // Both the parsed config and its raw JSON must exist; the JSON is handed along so the
            // view can store it through setShowAppNoticePopup.
            val config = RemoteConfigManager.getConfig("teambookNoticePopup") ?: return
            val jsonStr = RemoteConfigManager.getConfigValue("teambookNoticePopup") ?: return
            view.showTeambookNoticePopup(config, jsonStr)
        }
    }

    private fun shouldShowTeambookNotice(): Boolean {
        val rc = RemoteConfigManager.getConfig("teambookNoticePopup")
            .isEmpty().not()
        if (rc) {
            // The notice is due only when the current raw value is not in what
            // REMOTE_CONFIG_TEAM_BOOK_NOTICE_POPUP() holds, so a value stored by
            // setShowAppNoticePopup stops the same notice.
            val saved = RemoteConfigManager.getConfigValue("teambookNoticePopup") ?: return false
            return saved !in SessionPreferences.REMOTE_CONFIG_TEAM_BOOK_NOTICE_POPUP()
        }
        return false
    }

    fun setShowAppNoticePopup(configJson: String) {
        // Saves the JSON of a notice, and shouldShowTeambookNotice checks against it.
        SessionPreferences.REMOTE_CONFIG_TEAM_BOOK_NOTICE_POPUP(configJson)
    }

    // endregion

    // region Tooltips
    private fun showNetworkingGuideTooltip() {
        // Hidden first, then shown only when it has never been dismissed and seven days have
        // passed since creation. For example, created 10 days ago gives a deadline 3 days ago, so
        // it shows; a missing value of 0 gives a deadline long past.
        view.setNetworkingMenuGuideTooltipVisibility(false)
        val createdAt = SessionPreferences2.getLong("USER_CREATED_AT", 0L)
        val createDate = Date(createdAt)
        val deadLine = DateUtils.plus(createDate, DateUtils.days(7))

        if (!SessionPreferences2.getBoolean("NETWORKING_MENU_GUIDE_TOOLTIP_SHOWN", false)
            && deadLine.compareTo(Date()) < 0
        ) {
            view.setNetworkingMenuGuideTooltipVisibility(true)
        }
    }

    private fun showTeamListTooltipIfNeeded() {
        // Shown on each view creation until dismissTeamTooltipOnSelect stores the flag.
        val isTooltipShown = SessionPreferences2.getBoolean("TEAM_LIST_TAB_TOOLTIP_SHOWN", false)
        if (!isTooltipShown) {
            view.showTeamListTabTooltip()
        }
    }

    private fun updateGatheringTabBadge() {
        // The badge stays until the Gathering tab is first selected.
        val isClicked = SessionPreferences2.getBoolean("GATHERING_TAB_CLICKED", false)
        view.setGatheringTabBadgeVisibility(!isClicked)
    }

    // endregion

    // region Scroll / Appbar

    fun syncStacks() {
        // Only forwards to the child fragment; no sync runs in the presenter.
        view.childFragmentOffView()
    }

    fun scrollToTop() {
        view.childFragmentScrollToTop()
        // Expands the app bar as well, so its offset returns toward 0.
        view.setAppbarExpanded(true, true)
    }

    fun setScrollTeam(team: Team) {
        view.childFragmentScrollTeam(team)
    }

    fun appBarOffsetChangedListener(offset: Int) {
        appBarOffset = offset
        // abs makes any non-zero offset count, whatever its sign; the first one logs a scroll
        // event.
        if (abs(offset) > 0 && !isScrollLogged) {
            isScrollLogged = true
            PayloadLogger("CardBook").log("scroll")
        }
    }

    fun hideListBottom() {
        // When the app bar is at offset 0, the list bottom and shutter tooltip are left visible.
        if (appBarOffset != 0) {
            view.childFragmentHideListBottom()
            isCameraShutterVisible = false
            view.hideCameraShutterTooltip()
        }
    }

    fun showListBottom() {
        view.childFragmentShowListBottom()
        isCameraShutterVisible = true
        // The shutter tooltip is shown with vibration here, unlike the tab and check-mode paths,
        // which pass the stored flag.
        view.showCameraShutterTooltip(true)
    }

    // endregion

    // region Tab Navigation Callbacks

    fun onPageSelectTeamListFragment() {
        // Selecting Team records the tab, marks the team tooltip as seen, hides the map tooltip,
        // logs, may show the teambook notice, and hides the shutter tooltip.
        CardBookTabState.selectPagerTab(CardBookTab.TEAM)
        dismissTeamTooltipOnSelect()
        hideMyBookMapTooltip()
        AnalyticsLogger.log("tabNavigation", "click", "teambook")
        maybeShowTeambookNotice()
        view.hideCameraShutterTooltip()
    }

    fun onPageSelectMyBookFragment() {
        CardBookTabState.selectPagerTab(CardBookTab.MY_BOOK)
        // The map tooltip follows only after the team tooltip was seen, and the shutter tooltip
        // returns to its last list-bottom state.
        showMyBookMapTooltipIfNeeded()
        view.showCameraShutterTooltip(isCameraShutterVisible)
    }

    fun onPageSelectGatheringFragment() {
        CardBookTabState.selectPagerTab(CardBookTab.GATHERING)
        hideMyBookMapTooltip()
        view.hideCameraShutterTooltip()
        // The badge is cleared for good: the flag is stored before it is hidden, so
        // updateGatheringTabBadge keeps it hidden later.
        SessionPreferences2.put("GATHERING_TAB_CLICKED", true)
        view.setGatheringTabBadgeVisibility(false)
    }

    private fun navigateToMyBook() {
        view.selectMyBookTab()
    }

    private fun navigateToTeamList() {
        view.selectTeamListTab()
    }

    private fun navigateToGathering() {
        view.selectGatheringTab()
    }

    // endregion

    // region Other

    fun onHiddenChanged(hidden: Boolean) {
        // Covers the resume case that onResume skips when hidden.
        if (hidden.not()) {
            refreshBanner()
        }
    }

    fun setToolbarCheckMode() {
        // Check mode locks the bottom navigation and header and hides the shutter tooltip;
        // setToolbarProhibitCheckMode reverses each step.
        view.disableListBehaviorBottomNavigation()
        view.hideCameraShutterTooltip()
        view.disableHeader()
    }

    fun setToolbarProhibitCheckMode() {
        view.enableListBehaviorBottomNavigation()
        view.showCameraShutterTooltip(isCameraShutterVisible)
        view.enableHeader()
    }

    fun uploadComplete(teamId: Int, adBanner: AdBanner?, adRandomTest: Boolean) {
        // Resets the request-card colors after an upload; when adRandomTest is true, no confirm
        // dialog is shown.
        view.setRequestCardBackground(R.color.background_new100, R.drawable.bg_secondary100,
            R.color.white_fixed)
        if (!adRandomTest) {
            view.showConfirmDialog(teamId, adBanner)
        }
    }

    fun onRefresh() {
        // A pull-to-refresh reruns the status check, so the handshake, banner refresh and syncs,
        // and also refetches the live count.
        checkServerStatus()
        fetchLiveCount()
    }

    fun onUploadConfirmDialogCloseClick() {
        val remoteConfig = RemoteConfigManager.getConfigByType(
            RemoteConfigRememberCallAppInduce::class.java,
            "rememberCallAppInduceConfig")
            ?: return

        // Each guard returns silently. The activity opens only when the config's first component
        // is true, the OS version is P (28) or later, the call app is not installed, "show again" was
        // not turned off, a day has passed since it was last shown, and at least one stack exists.
        if (remoteConfig.component1().not()) return
        if (deviceInfoInteractor.isOSVersionBefore(Build.VERSION_CODES.P)) return
        if (CallAppUtil.isRememberCallAppInstalled) return
        if (SessionPreferences2.getBoolean("CALLER_INDUCE_SHOW_AGAIN", true).not()) return

        // last shown time plus one day in milliseconds
        val latestLastAt = SessionPreferences2.getLong("CALLER_INDUCE_LAST_SHOWN_AT", 0L) +
                86400000
        // For example, if it was last shown at time T and now is T plus one hour, latestLastAt is
        // still ahead of now, so this returns. With a stored 0 it is long past and passes.
        if (latestLastAt > Date().time) return

        if (StackService.countHasStacks() == 0) return

        view.goToCallerInduceActivity()
    }

    // endregion

    // region Ads

    fun onExposeUploadDialogAd(adId: Long) {
        // Upload-dialog ads report under CARD_COMPLETE, while the main banner and video use
        // CARD_MAIN.
        val exposureSubscription = sendAdBannerExposureEventUseCase.send(adId, AdBannerSpace.CARD_COMPLETE.rawText)
            .subscribe({ }, { e -> e.printStackTrace() })
        SubscriptionUtils.add(exposureSubscription, subscription)
    }

    fun onClickUploadDialogAd(adId: Long) {
        val clickSubscription = sendAdBannerClickEventUseCase.send(adId, AdBannerSpace.CARD_COMPLETE.rawText)
            .subscribe({ }, { e -> e.printStackTrace() })
        SubscriptionUtils.add(clickSubscription, subscription)
    }

    fun onExposeMainBanner(adBanner: AdBanner) {
        // The tooltip exposure is logged only after the reporter emits and only for TOOLTIP
        // banners; a failed report logs nothing and only prints the error.
        val exposureSubscription = sendAdBannerExposureEventUseCase.send(adBanner.id, AdBannerSpace.CARD_MAIN.rawText)
            .doOnNext {
                if (adBanner.effect == AdBannerEffectType.TOOLTIP) {
                    TooltipLogger().log("exposure",
                        adBanner,
                        AdBannerSpace.CARD_MAIN.rawText)
                }
            }
            .subscribe({ }, { e -> e.printStackTrace() })
        SubscriptionUtils.add(exposureSubscription, subscription)
    }

    fun onClickAdBanner(adBanner: AdBanner) {
        // The deep link opens before the click is reported and does not depend on whether the
        // report succeeds.
        view.goToDeepLink(adBanner.action)
        val clickSubscription = sendAdBannerClickEventUseCase.send(adBanner.id, AdBannerSpace.CARD_MAIN.rawText)
            .doOnNext {
                if (adBanner.effect == AdBannerEffectType.TOOLTIP) {
                    TooltipLogger().log("click",
                        adBanner,
                        AdBannerSpace.CARD_MAIN.rawText)
                }
            }
            .subscribe({ }, { e -> e.printStackTrace() })
        SubscriptionUtils.add(clickSubscription, subscription)
    }

    fun onClickAdBannerCell(cellAction: String) {
        view.goToDeepLink(cellAction)
    }

    fun onClickPlayVideo(cell: AdBanner.Cell, adResourceId: Long, action: String) {
        // If information, its url or its videoAdId is null, nothing is reported and the player
        // does not open.
        val information = cell.information ?: return
        val url = information.url ?: return
        val videoAdId = information.videoAdId ?: return

        // One tap sends two reports: a banner click for adResourceId and a video click event for
        // videoAdId.
        val clickSub = sendAdBannerClickEventUseCase.send(adResourceId, AdBannerSpace.CARD_MAIN.rawText)
            .subscribe({ }, Throwable::printStackTrace)
        SubscriptionUtils.add(clickSub, subscription)

        val videoClickSub = sendAdBannerVideoEventUseCase(videoAdId,
            AdVideoEventType.CLICK,
            AdBannerSpace.CARD_MAIN.rawText)
            .subscribe({ }, { e -> e.printStackTrace() })
        SubscriptionUtils.add(videoClickSub, subscription)

        // The player opens at once; it does not wait for either report to finish.
        view.goToAdAVPlayerActivity(adResourceId,
            url,
            action,
            videoAdId,
            information.aspectRatio,
            AdBannerSpace.CARD_MAIN.rawText)
    }

    fun onNetworkingActivityResult() {
        // Refetches after the networking screen closes, since requests may have been handled
        // there.
        fetchLiveCount()
    }

    fun onAdAvPlayerActivityResult(isInteractionEvent: Boolean) {
        // A false result makes the next onResume skip the banner refresh once.
        shouldRefreshOnResume = isInteractionEvent
    }

    // endregion

    // region Dismiss tooltips on tab select

    fun onClickTeamListTabTooltip() {
        // Tapping the team tooltip marks it seen first, which lets the My Book map tooltip be
        // shown next.
        dismissTeamTooltipOnSelect()
        showMyBookMapTooltipIfNeeded()
    }

    private fun dismissTeamTooltipOnSelect() {
        // Acts only the first time; later calls find the flag set and leave the view alone.
        val isShown = SessionPreferences2.getBoolean("TEAM_LIST_TAB_TOOLTIP_SHOWN", false)
        if (!isShown) {
            SessionPreferences2.put("TEAM_LIST_TAB_TOOLTIP_SHOWN", true)
            view.dismissTeamListTabTooltip()
        }
    }

    private fun showMyBookMapTooltipIfNeeded() {
        val teamTipShown = SessionPreferences2.getBoolean("TEAM_LIST_TAB_TOOLTIP_SHOWN", false)
        val mapTipShown = SessionPreferences2.getBoolean("MY_BOOK_MAP_TOOLTIP_SHOWN", false)
        // The map tooltip appears only after the team tooltip was seen and until its own flag is
        // set.
        if (teamTipShown && !mapTipShown) {
            view.showMybookMapTooltip()
        }
    }

    private fun hideMyBookMapTooltip() {
        view.dismissMybookMapTooltip()
    }

    // endregion

    fun onClickBizBanner() {
        // Logs the click and opens a fixed deep link with campaign parameters.
        AnalyticsLogger.log("bizSolutionBanner", "click", "cardBook")
        view.goToDeepLink("https://corporate.example/?channel=app_home&campaign=corpservice1012")
    }

    // region LiveRequestCount
    private fun fetchLiveCount() {
        // The shared subscription goes into the input so the request ends with the presenter;
        // success is ignored and errors are printed.
        getLiveCountUseCase.invoke(RequestCountUseCase.RequestCountInput(subscription),
            RequestCountUseCase.RequestCountOutput({ }, Throwable::printStackTrace))
    }

    // endregion

    private fun logAdNotExposed(adSpace: String) {
        // Builds a payload of frame "line" and the given space, sent as an adsNotExposure event
        // with no third value.
        val payload = LogPayloadBuilder().add("frame",
            "line").add("ad_space", adSpace).build()
        AnalyticsLogger.log(LoggerData("adsNotExposure", "exposure", null).apply {
            data.addPayload(payload)
        })
    }
}
