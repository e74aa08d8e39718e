/*
 * Builds the main screen's bottom tab bar and keeps it in step with MainTabStore and the badge
 * sources. `initialize` must run first: it decides which tabs exist, records each tab's position
 * and subscribes to store changes. Selecting a tab only writes `MainTabStore.currentTab`, and the
 * store's emission then reaches `TabSwitchListener.switchFragment` through that subscription.
 * Badges are recomputed from session flags, CommunityStore, CareerDashboardStore and
 * ExpertProfileStore whenever those streams fire or `showBadge` is called. Index fields map
 * between positions in the bar and `MainTab` values in both directions.
 */
package kr.co.lantadex.ui.main

import androidx.core.content.ContextCompat
import kr.co.lantadex.R
import kr.co.lantadex.data.analytics.EntryPointHolder
import kr.co.lantadex.data.analytics.InAppEntryPointHolder
import kr.co.lantadex.data.downloader.ExpertProfileStore
import kr.co.lantadex.data.entity.expert.ExpertProfile
import kr.co.lantadex.data.entity.log.community.BaseCommunityPayload
import kr.co.lantadex.data.entity.log.community.CommunityProfilePayload
import kr.co.lantadex.data.entity.log.community.CommunityTabBadgeStatus
import kr.co.lantadex.data.entity.log.community.CommunityTabPayload
import kr.co.lantadex.data.entity.third.remoteconfig.RemoteConfigTabBarBadgeEnable
import kr.co.lantadex.data.helper.LogHelper
import kr.co.lantadex.data.preferences.SessionPreferences2
import kr.co.lantadex.data.store.CareerDashboardStore
import kr.co.lantadex.data.store.cache.CommunityStore
import kr.co.lantadex.third.RemoteConfigManager
import kr.co.lantadex.third.analytics2.AnalyticsTracker
import kr.co.lantadex.ui.base.DialogHost
import kr.co.lantadex.ui.career.profile.ProfileStrengthCalculator
import kr.co.lantadex.ui.community.log.CommunityLogger
import kr.co.lantadex.ui.main.BottomNavigationItem.BottomNavigationItemIcon.LocalIcon
import kr.co.lantadex.ui.main.BottomNavigationItem.BottomNavigationItemIcon.RemoteIcon
import kr.co.lantadex.ui.teams.TeamEntryStore
import kr.co.lantadex.util.scheduler.SchedulerProvider
import kr.co.lantadex.util.ResourceUtil
import rx.Subscription
import rx.android.schedulers.AndroidSchedulers
import rx.subscriptions.CompositeSubscription
import java.util.ArrayList
import java.util.Date

class MainBottomNavController(
    private val env: DialogHost,
    private val bottomNavigation: BottomNavigation,
    private val navigationListener: TabSwitchListener,
) : BottomNavigation.OnTabSelectedListener {

    /**
     * Set by `initialize` and used as the divisor in `getCareerTabBias`.
     */
    private var tabCount = 0
    /**
     * Each index field stays -1 until `initialize` runs, and stays -1 for a tab that is not built.
     */
    private var homeTabIndex = -1
    private var cardBookTabIndex = -1
    private var nowTabIndex = -1
    private var communityTabIndex = -1
    private var careerTabIndex = -1
    private var myProfileTabIndex = -1

    /**
     * Read once when the controller is built. A null config or a missing flag leaves that tab's
     * badge enabled, through the `?: true` defaults below.
     */
    private val tabBadgeConfig: RemoteConfigTabBarBadgeEnable? =
        RemoteConfigManager.getConfigByType(
            RemoteConfigTabBarBadgeEnable::class.java,
            "tabBarBadgeEnableConfig")

    fun initialize(subscription: CompositeSubscription) {
        bottomNavigation.apply {
            initialize(env)
            defaultBackgroundColor = ContextCompat.getColor(env.context(), R.color.black_fixed)
            fabSize = ResourceUtil.getDimension(R.dimen.bottom_navigation_fab_size).toInt()
            fabMarginBottom = ResourceUtil.getDimension(R.dimen.half_medium).toInt()
            onTabSelectedListener = this@MainBottomNavController
            isClickable = true
        }

        // Positions are handed out in build order, and either the home tab or the now tab is
        // built, never both. With home used the order is home 0, card book 1, community 2, career
        // 3, profile 4. Without it, card book 0, now 1, community 2, career 3, profile 4.
        val items: MutableList<BottomNavigationItem> = ArrayList()
        var nextTabIndex = 0
        if (MainTabStore.isHomeUsed) {
            homeTabIndex = nextTabIndex++
            items.add(
                BottomNavigationItem(
                    icon = LocalIcon(R.drawable.selector_icon_home),
                    label = R.string.word_home,
                    badgeEnabled = false))
        }
        cardBookTabIndex = nextTabIndex++
        items.add(
            BottomNavigationItem(
                icon = LocalIcon(R.drawable.selector_icon_mybc),
                label = R.string.word_card_book,
                badgeEnabled = tabBadgeConfig?.card ?: true))

        if (!MainTabStore.isHomeUsed) {
            nowTabIndex = nextTabIndex++
            items.add(
                BottomNavigationItem(
                    icon = LocalIcon(R.drawable.selector_icon_now),
                    label = R.string.word_now,
                    badgeEnabled = tabBadgeConfig?.now ?: true))
        }

        communityTabIndex = nextTabIndex++
        items.add(
            BottomNavigationItem(
                icon = LocalIcon(R.drawable.selector_icon_community),
                label = R.string.word_community,
                badgeEnabled = tabBadgeConfig?.community ?: true))

        careerTabIndex = nextTabIndex++
        items.add(
            BottomNavigationItem(
                icon = LocalIcon(R.drawable.selector_icon_career),
                label = R.string.word_job_posting,
                badgeEnabled = tabBadgeConfig?.career ?: true))

        myProfileTabIndex = nextTabIndex++
        items.add(
            BottomNavigationItem(
                icon = LocalIcon(R.drawable.selector_icon_my_profile),
                label = R.string.word_my_profile,
                badgeEnabled = tabBadgeConfig?.profile ?: true))
        bottomNavigation.addItems(items)

        // Five in both layouts, because exactly one of home and now is added.
        tabCount = nextTabIndex

        // This is the only path from a store change to a fragment switch. The store emits only
        // when the tab really changes, and delivery is moved to the main thread.
        subscription.add(
            MainTabStore.onTabChanged()
                .onBackpressureBuffer()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { navigationListener.switchFragment(it) }) { it.printStackTrace() })
    }

    // Centre of the career tab relative to the whole bar, from 0 to 1.
    fun getCareerTabBias() =
        ((careerTabIndex * 2 + 1).toFloat() / (tabCount * 2))

    fun isCurrentlyAt(tab: MainTab) = MainTabStore.isCurrentlyAt(tab)

    private fun switchToTabIndex(index: Int) =
        switchFragment(tabForIndex(index))

    fun switchFragment(tabName: String?) =
        switchFragment(MainTab.from(tabName))

    fun switchFragment(tab: MainTab) {
        MainTabStore.currentTab = tab
    }

    /**
     * Unlike `switchFragment`, this also calls the listener directly, so the fragment is switched
     * even when the tab is unchanged and the store emits nothing.
     */
    fun setFragment(tabName: String?) {
        val tab = MainTab.from(tabName)
        switchFragment(tab)
        navigationListener.switchFragment(tab)
    }

    fun showBottomNavigation() {
        bottomNavigation.apply {
            // Posting defers selecting the stored tab's position until the bar has handled the
            // work already queued on its view.
            post { setCurrentItem(getCurrentTabIndex(), false) }
            restoreBottomNavigation()
        }
    }

    fun hideBottomNavigation() {
        bottomNavigation.hideBottomNavigation()
    }

    /**
     * Each read of this property makes a new subscription, so callers should read it once and keep
     * the result to unsubscribe later.
     */
    val communityPostCountSubscription: Subscription
        get() = CommunityStore.register()
            .subscribe({ showCommunityBadge() }, { it.printStackTrace() })

    val careerDashboardSubscription: Subscription
        get() = CareerDashboardStore.register()
            .subscribe({ updateProfileBadge() }, { it.printStackTrace() })

    /**
     * When a profile has a usable image, the tab shows it as a remote icon and keeps the local
     * selector as fallback. A border is drawn only while the profile tab is current. The profile
     * badge is then recomputed, because it depends on the profile.
     */
    fun getProfileSubscription(scheduler: SchedulerProvider): Subscription =
        ExpertProfileStore.onProfileChanged()
            .observeOn(scheduler.ui())
            .subscribe({ profile ->
                val imageUrl = profile?.profileImage?.original
                val icon =
                    if (imageUrl.isNullOrBlank())
                        LocalIcon(R.drawable.selector_icon_my_profile)
                    else RemoteIcon(
                        imageUrl,
                        R.drawable.selector_icon_my_profile,
                        isCurrentlyAt(MainTab.MY_PROFILE))
                val badgeEnabled = tabBadgeConfig?.profile ?: true
                bottomNavigation.updateItem(
                    myProfileTabIndex, BottomNavigationItem(icon, R.string.word_my_profile, badgeEnabled = badgeEnabled))
                updateProfileBadge()
            }) { it.printStackTrace() }

    fun clearNowBadge() {
        // The now tab exists only when home is not used, so its index may be -1.
        if (nowTabIndex >= 0) {
            bottomNavigation.setNotification("", nowTabIndex)
        }
    }

    fun clearCareerBadge() {
        bottomNavigation.setNotification("", careerTabIndex)
    }

    /**
     * Recording that the profile tab was shown clears the "N" that `getProfileBadge` returns until
     * then.
     */
    fun onProfileTabSwitched() {
        SessionPreferences2.put("MY_PROFILE_TAB_NEW_BADGE_SHOWN", true)
        updateProfileBadge()
    }

    fun showBadge() {
        updateNowBadge()
        showCommunityBadge()
        updateProfileBadge()
    }

    fun showCommunityBadge() {
        val postCount = CommunityStore.getCount()
        // "N" is shown until the session flag is set. After that, a dot means there are posts
        // counted, and an empty text clears the badge.
        if (!SessionPreferences2.getBoolean("COMMUNITY_NEW_BADGE_SHOW", false)) {
            bottomNavigation.setNotification("N", communityTabIndex)
        } else if (postCount > 0) {
            bottomNavigation.setNotification("·", communityTabIndex)
        } else {
            bottomNavigation.setNotification("", communityTabIndex)
        }
    }

    fun setProfileBorder(showBorder: Boolean, profile: ExpertProfile?) {
        val imageUrl = profile?.profileImage?.original
        val icon =
            if (imageUrl.isNullOrBlank())
                LocalIcon(R.drawable.selector_icon_my_profile)
            else RemoteIcon(imageUrl, R.drawable.selector_icon_my_profile, showBorder)
        val badgeEnabled = tabBadgeConfig?.profile ?: true
        bottomNavigation.updateItem(
            myProfileTabIndex, BottomNavigationItem(icon, R.string.word_my_profile, badgeEnabled = badgeEnabled))
    }

    fun hasNowTab() = nowTabIndex >= 0

    private fun updateNowBadge() {
        // Once the flag is set the now badge is left as it is: it is neither set nor cleared here.
        if (SessionPreferences2.getBoolean("NOW_NEW_BADGE_SHOW", false)) {
            return
        }
        if (nowTabIndex >= 0) {
            bottomNavigation.setNotification("N", nowTabIndex)
        }
    }

    private fun updateProfileBadge() {
        val badgeText = computeCareerBadge(this::getProfileBadge)
        bottomNavigation.setNotification(badgeText, myProfileTabIndex)
    }

    /**
     * The career dashboard takes priority over the fallback. For example, job offers with new
     * items and `noReply` of 3 give "3". New offer messages, or profile views counted since the
     * last seen time, give a dot. The fallback is used when none of these apply or no dashboard is
     * loaded. Without a stored time, the last seen time is the epoch start.
     */
    private fun computeCareerBadge(fallbackBadge: () -> String?): String? {
        val careerDashboardInfo = CareerDashboardStore.careerDashboardInfo
        val badgeText: String?
        if (careerDashboardInfo != null) {
            val lastSeenTime = Date(
                SessionPreferences2.getLong(
                    "CAREER_PROFILE_VIEW_LAST_SEEN_AT", 0))
            badgeText = when {
                careerDashboardInfo.jobOffer.hasNewItems() -> careerDashboardInfo.jobOffer.noReply.toString()
                careerDashboardInfo.jobOfferMessage.hasNewItems() -> "·"
                careerDashboardInfo.profileView.hasViewCount(lastSeenTime) -> "·"
                else -> fallbackBadge()
            }
        } else {
            badgeText = fallbackBadge()
        }
        return badgeText
    }

    /**
     * "N" wins until the profile tab has been shown. Then "!" appears for a job-seeking profile
     * whose strength calculator reports a field to induce. Otherwise the text is empty.
     */
    private fun getProfileBadge(): String? {
        val profile = ExpertProfileStore.getProfile()
        return when {
            !SessionPreferences2.getBoolean("MY_PROFILE_TAB_NEW_BADGE_SHOWN", false) -> "N"
            profile != null && profile.isJobSeeking() &&
                ProfileStrengthCalculator(profile).induceField != null -> "!"
            else -> ""
        }
    }

    /**
     * Branches are checked in order and absent tabs hold -1, so only real positions map to their
     * tab. Any other index falls back to CARD_BOOK.
     */
    private fun tabForIndex(index: Int) = when (index) {
        homeTabIndex -> MainTab.HOME
        cardBookTabIndex -> MainTab.CARD_BOOK
        nowTabIndex -> MainTab.NOW
        communityTabIndex -> MainTab.COMMUNITY
        careerTabIndex -> MainTab.CAREER
        myProfileTabIndex -> MainTab.MY_PROFILE
        else -> MainTab.CARD_BOOK
    }

    /**
     * Yields -1 when the current tab is one that was not built, such as NOW while home is used.
     */
    private fun getCurrentTabIndex() = when (MainTabStore.currentTab) {
        MainTab.HOME -> homeTabIndex
        MainTab.CARD_BOOK -> cardBookTabIndex
        MainTab.NOW -> nowTabIndex
        MainTab.COMMUNITY -> communityTabIndex
        MainTab.CAREER -> careerTabIndex
        MainTab.MY_PROFILE -> myProfileTabIndex
    }

    override fun onTabSelected(index: Int, isSelected: Boolean, isReselected: Boolean) {
        // Taps are ignored while the bar is not clickable, which `initialize` turns on.
        if (!bottomNavigation.isClickable) {
            return
        }
        // A selected callback only notifies the listener. The other branch logs reselections,
        // clears the entry-point holders and then writes the store, which drives the fragment
        // switch.
        if (isSelected) {
            navigationListener.onTabWasSelected(tabForIndex(index))
        } else {
            if (isReselected) {
                handleTabReselect(index)
            }

            // These are cleared before the store is written. The switch reaches the listener later
            // on the main thread, so anything it triggers sees the holders empty.
            TeamEntryStore.clear()
            EntryPointHolder.clear()
            InAppEntryPointHolder.clear()

            switchToTabIndex(index)
        }
    }

    private fun handleTabReselect(index: Int) {
        // Home and card book reselections fall through without logging.
        when (index) {
            nowTabIndex -> logNowClick()
            communityTabIndex -> logCommunityClick()
            careerTabIndex -> logCareerClick()
            myProfileTabIndex -> logMyProfileClick()
        }
    }

    private fun logMyProfileClick() {
        LogHelper.AnalyticsLogger.log(
            "tabNavigation",
            "click",
            "myProfile")
    }

    private fun logNowClick() {
        LogHelper.AnalyticsLogger.log(
            "tabNavigation",
            "click",
            "now")
    }

    private fun logCommunityClick() {
        // The badge text currently shown is mapped back to a status: the dot is NEW, "N" is OPEN,
        // and anything else, including empty, is NULL.
        val tabText = bottomNavigation.getNotification(communityTabIndex)
        val payload: MutableList<BaseCommunityPayload> = ArrayList()
        val tabBadgeStatus = when (tabText) {
            "·" -> CommunityTabBadgeStatus.NEW
            "N" -> CommunityTabBadgeStatus.OPEN
            else -> CommunityTabBadgeStatus.NULL
        }
        payload.add(CommunityTabPayload(tabBadgeStatus))
        payload.add(CommunityProfilePayload())
        CommunityLogger("tabNavigation")
            .log("click", "community", payload)
    }

    private fun logCareerClick() {
        // Whether a profile exists in ExpertProfileStore decides between the registered and
        // unregistered labels.
        LogHelper.AnalyticsLogger.log("tabNavigation",
            "click",
            if (ExpertProfileStore.getProfile() == null)
                "careerUnregistered"
            else "careerRegistered")
        AnalyticsTracker.sendEvent("click_careerTab")
    }

    /**
     * `onTabWasSelected` comes from the bar's selected callback. `switchFragment` comes from the
     * store subscription and from `setFragment`.
     */
    interface TabSwitchListener {
        fun onTabWasSelected(tab: MainTab)
        fun switchFragment(tab: MainTab)
    }
}
