/*
 * Drives a profile screen with two pager tabs: an expert profile and a master card stack.
 * MyProfilePresenter fetches data with Rx on scheduler.io(), stores the latest expert profile,
 * master stack and recent job offer in fields, and pushes header text, avatar, toolbar items,
 * pager setup and dashboard list entries to MyProfileView. onViewCreated must run first because it
 * stores the toolbar menu and loads the profile and stack that the other handlers read. Edits to
 * the name or avatar go through the expert profile service when a profile exists, else through the
 * main card, and are followed by DataBus updates and a master card sync. Every subscription is
 * added to the shared CompositeSubscription passed to BasePresenter.
 */
package kr.co.lantadex.ui.myprofile

import android.app.Activity
import android.content.Intent
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import com.lantadex.util.add
import com.lantadex.util.days
import com.lantadex.util.plus
import java.util.Date
import java.util.concurrent.TimeUnit
import kotlin.math.abs
import kr.co.lantadex.R
import kr.co.lantadex.common.network.toNetworkObservable
import kr.co.lantadex.data.analytics.PayloadLogger
import kr.co.lantadex.data.downloader.ExpertOptionsSource
import kr.co.lantadex.data.entity.card.Card
import kr.co.lantadex.data.entity.card.holder.MybookCardHolder
import kr.co.lantadex.data.entity.career.JobOffer
import kr.co.lantadex.data.entity.expert.ExpertProfile
import kr.co.lantadex.data.entity.log.LogPayloadBuilder
import kr.co.lantadex.data.entity.stack.Stack
import kr.co.lantadex.data.entity.third.remoteconfig.RemoteConfigCareerServiceSharingPopup
import kr.co.lantadex.data.entity.user.Account.Oauth
import kr.co.lantadex.data.helper.MasterCardHelper
import kr.co.lantadex.data.helper.career.CareerDashboardSource
import kr.co.lantadex.data.helper.career.JobOfferDataSource
import kr.co.lantadex.data.helper.career.JobOfferStatus
import kr.co.lantadex.data.helper.expert.ExpertProfileService
import kr.co.lantadex.data.helper.stack.CardHelper
import kr.co.lantadex.data.helper.user.OauthHelper
import kr.co.lantadex.data.observer.DataBus
import kr.co.lantadex.data.observer.DataResult
import kr.co.lantadex.data.preferences.SessionPreferences2
import kr.co.lantadex.data.repository.live.StackService
import kr.co.lantadex.data.retrofit.PagedResponse
import kr.co.lantadex.data.store.CareerDashboardStore
import kr.co.lantadex.data.store.RequestCardStore
import kr.co.lantadex.third.analytics2.AnalyticsTracker
import kr.co.lantadex.third.branch.BranchUtil
import kr.co.lantadex.ui.base.presenter.BasePresenter
import kr.co.lantadex.ui.career.dashboard.CareerDashBoardTab
import kr.co.lantadex.ui.myprofile.dashboard.CareerDashboardUIModel
import kr.co.lantadex.util.resource.ResourceProvider
import kr.co.lantadex.util.scheduler.SchedulerProvider
import kr.co.lantadex.util.text.concatSlash
import rx.Observable
import rx.subscriptions.CompositeSubscription

/**
 * The subscription argument goes only to BasePresenter; every Rx chain below adds itself to the
 * inherited subscription, so they all share its lifetime. sharingPopup may be null, in which case
 * a default show-again interval is used.
 */
class MyProfilePresenter internal constructor(
        private val scheduler: SchedulerProvider,
        private val masterCardHelper: MasterCardHelper,
        private val expertDownloader: ExpertOptionsSource,
        private val expertInteractor: ExpertProfileService,
        private val oauthHelper: OauthHelper,
        private val cardHelper: CardHelper,
        private val dashboardInteractor: CareerDashboardSource,
        private val jobOfferInteractor: JobOfferDataSource,
        private val sharingPopup: RemoteConfigCareerServiceSharingPopup?,
        private val resourceManager: ResourceProvider,
        subscription: CompositeSubscription,
        private val view: MyProfileView
) : BasePresenter(subscription, view) {

    /**
     * Callback surface the presenter drives; the presenter never touches Android widgets directly,
     * only these methods plus offView, onView, showToast, onBack and fail from the base types.
     */
    interface MyProfileView : BasePresenter.BaseView2 {
        fun setButtonClickListeners()

        fun initList()

        fun initSubTabBar()

        fun setEvent()

        fun setRefreshListener()

        fun initViewPager(currentIndex: Int)

        /**
         * The two tab flags are derived from the same first tab, so exactly one of them is true on
         * every call.
         */
        fun initMasterCardViewPagerAdapter(withHint: Boolean, bannerTitle: String?, bannerMessage: String?,
                                           currentTabMasterCard: Boolean, currentTabExpertProfile: Boolean)

        fun setCurrentTab(currentIndex: Int)

        fun onSubTabBarChange(position: Int)

        fun setBoxProfileWithTabListener()

        fun setBoxProfileWithTabExpanded(expand: Boolean, smooth: Boolean)

        fun setRefreshEnabled(isEnabled: Boolean)

        fun setRefreshing(isRefreshing: Boolean)

        fun submitList(models: List<CareerDashboardUIModel>)


        fun appendToolbarAlarmMenu()

        fun appendToolbarMoreMenu(@DrawableRes iconRes: Int, onClick: () -> Unit)

        fun appendToolbarDisabledSettingsMenu(@DrawableRes iconRes: Int, @ColorRes tintColorRes: Int)

        fun appendToolbarEnabledSettingsMenu(@DrawableRes iconRes: Int, @ColorRes tintColorRes: Int, onClick: () -> Unit)

        fun clearToolbarMenuItems()

        fun setToolbarNavigationIcon(@DrawableRes iconRes: Int, onClick: () -> Unit)

        fun setToolbarText(text: String?)

        fun hideToolbarNavigationIcon()

        fun setBoxProfileContentsVisibility(isVisible: Boolean)

        fun setAvatarImageDrawable(@DrawableRes resId: Int)

        fun setAvatarImage(url: String?)

        fun setAvatarClickListener()

        fun setEmptyAvatarClickListener()

        fun setName(name: String?)

        fun setCompany(name: String?)

        fun setPosition(name: String?)

        fun showEditNameBottomSheet(name: String?)

        fun goToRequestMasterCardActivity()

        /**
         * Either callback may be null; the presenter always passes both, for logging the check and
         * close choices.
         */
        fun showMasterCardUnavailableDialog(onConfirm: (() -> Unit)?, onClose: (() -> Unit)?)

        fun goToCareerDashboardActivity(tab: CareerDashBoardTab)

        fun goToPhotoProfileActivity(profile: ExpertProfile)

        fun goToPhotoAvatarActivity(holder: MybookCardHolder)

        fun showAvatarEditMenuBottomSheet()

        fun showAvatarSnsMenuBottomSheet()

        fun setMasterAvatarEditIntegrator()

        fun goToExpertProfileSettingsActivity(profile: ExpertProfile)

        fun goToMoreActivity()

        /**
         * Receives every activity result that is not REQUEST_INPUT_FULL_NAME, before the presenter
         * looks for an avatar path.
         */
        fun setOnActivityResultFromMasterCard(requestCode: Int, resultCode: Int, data: Intent?)

        /**
         * onGrant runs only once the permission is granted; the presenter opens the camera or
         * gallery from it.
         */
        fun requestCameraPermission(onGrant: () -> Unit)

        fun requestStoragePermission(onGrant: () -> Unit)

        fun goToExternalCamera()

        fun goToExternalGallery()

        /**
         * A null or empty return means the result carried no avatar, and the presenter stops
         * there.
         */
        fun getAvatarPath(requestCode: Int, resultCode: Int, data: Intent?): String?

        fun notifyScrollToTop()

        fun unRegisterViewPagerCallBack()

        fun showCareerServiceSharingBottomSheet()

        fun showChooserActivity(shareMessage: String)

        fun showDifferentNamePopup(masterCardName: String, expertProfileName: String)

        fun dismissDifferentNamePopup()

        fun goToInputNewNameActivity(profile: ExpertProfile)
    }

    companion object {
        /**
         * Preference key holding the last time, in milliseconds, the career service sharing sheet
         * was shown; read by onCareerDashboardActivityResult.
         */
        private const val CAREER_SERVICE_SHARING_BOTTOM_SHEET_LAST_SHOWN_AT_IN_MILLIS = "CAREER_SERVICE_SHARING_BOTTOM_SHEET_LAST_SHOWN_AT_IN_MILLIS"
        /**
         * Request code of the input-new-name screen; onActivityResult uses it to split name
         * results from avatar results.
         */
        private const val REQUEST_INPUT_FULL_NAME = 9001
    }

    /**
     * Tracks whether the collapsing profile box is open or fully collapsed, so the toolbar title
     * changes only on a state change.
     */
    enum class ToolbarLayoutState {
        EXPANDING,

        COLLAPSED
    }

    /**
     * Choices from the different-name popup: keep the master card name, keep the expert profile
     * name, or type a new one.
     */
    enum class SelectedName {
        MASTER_CARD,
        EXPERT_PROFILE,
        INPUT_NEW_NAME
    }

    /**
     * Event loggers, one per event category; masterCardLogger is used only through
     * logMasterCardEvent.
     */
    private val profileLogger = PayloadLogger("myProfile")
    private val masterCardLogger = PayloadLogger("masterCard")

    /**
     * Reused buffer rebuilt from scratch by notifyDashboardUIModels on each call.
     */
    private val dashboardModels = arrayListOf<CareerDashboardUIModel>()

    /**
     * Most recent unread job offer younger than three days, or null; set only by
     * onDashboardUpdated.
     */
    private var jobOffer: JobOffer? = null
    private var stack: Stack? = null
    private var expertProfile: ExpertProfile? = null
    private var toolbarMenu: MyProfileToolbarMenu? = null
    /**
     * Last scroll offsets reported by each tab, used when switching pages to decide whether
     * pull-to-refresh may be enabled.
     */
    private var expertProfileScroll = 0
    private var masterCardScroll = 0

    /**
     * Guards logPeEditEntryOnce so the peEdit entry event fires at most once per presenter.
     */
    private var entryLogged = false
    private var toolbarLayoutState: ToolbarLayoutState = ToolbarLayoutState.EXPANDING
    /**
     * Starts true so the first onPageSelected call, whatever its position, logs no tab click.
     */
    private var ignorePageSelect = true

    /**
     * Entry point; wires the view, then loads the expert profile and master stack in parallel
     * before binding anything that needs them.
     */
    fun onViewCreated(firstNavigationTab: MyProfileTab, toolbarMenu: MyProfileToolbarMenu, pendingSyncId: Long,
                      showWelcome: Boolean, withHint: Boolean, bannerTitle: String?, bannerMessage: String?) {
        // Stored so later profile add, update or delete events can rebuild the toolbar with the
        // same flags.
        this.toolbarMenu = toolbarMenu
        if (toolbarMenu.showNavigation) {
            view.setToolbarNavigationIcon(R.drawable.icon_arrow_left_m, view::onBack)
        } else {
            view.hideToolbarNavigationIcon()
        }
        view.setButtonClickListeners()
        view.initList()
        view.initSubTabBar()
        view.setEvent()
        view.setRefreshListener()
        view.setMasterAvatarEditIntegrator()
        // zip emits only once both fetches have produced a value, and any failure of either goes
        // to the error branch.
        Observable.zip(
                Observable.fromCallable { expertDownloader.me(true) }.subscribeOn(scheduler.io()),
                Observable.fromCallable { StackService.getMaster() }.subscribeOn(scheduler.io())
        ) { profile, stack -> profile to stack }
                .toNetworkObservable(scheduler)
                .subscribe({ (profile, stack) ->
                    this.expertProfile = profile
                    // Both fields must be set before onDashboardUpdated and bindFirstTab, which
                    // read expertProfile and stack.
                    this.stack = stack
                    onDashboardUpdated()
                    view.setBoxProfileWithTabListener()
                    bindFirstTab(stack, profile, toolbarMenu, pendingSyncId, firstNavigationTab, showWelcome, withHint, bannerTitle, bannerMessage)
                    // The entry event records which tab opened first and whether the master stack
                    // has a main card.
                    profileLogger.log("entry", if (firstNavigationTab == MyProfileTab.MASTER_CARD) "masterCard" else "profile", LogPayloadBuilder()
                            .add("master", hasMainCard(stack))
                            .build())
                    logMasterCardExposure(firstNavigationTab)
                }, { throwable ->
                    fail(throwable)
                    // The error path still builds the toolbar, pager and header from whatever the
                    // fields hold, so the screen is usable without the initial data.
                    setToolbarMenu(toolbarMenu, expertProfile)
                    view.initMasterCardViewPagerAdapter(withHint, bannerTitle, bannerMessage, isMasterCardTab(firstNavigationTab), isExpertProfileTab(firstNavigationTab))
                    view.initViewPager(tabIndex(firstNavigationTab))
                    loadProfileAndBind(stack, false)
                })
                .add(subscription)
    }

    fun onDestroyView() {
        view.unRegisterViewPagerCallBack()
    }

    /**
     * With a known stack id the stack is re-read and the profile refetched with refresh; without
     * one the current stack is reused and no refresh is asked.
     */
    fun onSyncMasterStack() {
        val id = stack?.id
        if (id != null) {
            stack = StackService.read(id)
            loadProfileAndBind(stack, true)
        } else {
            loadProfileAndBind(stack, false)
        }
    }

    /**
     * Reacts to bus events for the expert profile; adds and updates replace the stored profile and
     * rebind the header without forcing a refresh.
     */
    fun onEventExpertProfile(result: DataResult<ExpertProfile>) {
        if (result.added() || result.updated()) {
            val profile = result.data
            this.expertProfile = profile
            toolbarMenu?.let { setToolbarMenu(it, profile) }
            loadProfileAndBind(stack, false)
        } else if (result.deleted()) {
            // After a delete the settings menu becomes disabled; if a main card exists the pager
            // jumps to the master card tab, otherwise the header is rebound, falling back to the
            // card or hiding.
            this.expertProfile = null
            toolbarMenu?.let { setToolbarMenu(it, null) }
            if (hasMainCard(stack)) {
                view.setCurrentTab(tabIndex(MyProfileTab.MASTER_CARD))
            } else {
                loadProfileAndBind(stack, false)
            }
        }
    }

    /**
     * Does nothing without an expert profile, since the dashboard list belongs to the profile tab.
     */
    fun onDashboardUpdated() {
        if (expertProfile == null) {
            return
        }
        // The dashboard fetch result is discarded by the zip; notifyDashboardUIModels reads
        // CareerDashboardStore instead, so only the job offer flows on.
        Observable.zip(
                Observable.fromCallable { dashboardInteractor.get() }.subscribeOn(scheduler.io()),
                Observable.fromCallable { jobOfferInteractor.list(null, "0", 1, listOf(JobOfferStatus.UNREAD)) }.map(::findRecentJobOffer).subscribeOn(scheduler.io())
        ) { _, offer -> offer }
                .toNetworkObservable(scheduler)
                .doOnNext {
                    // Stored before the list is rebuilt, so notifyDashboardUIModels sees the new
                    // offer; a null offer clears the previous one.
                    jobOffer = it
                }
                .subscribe({
                    notifyDashboardUIModels()
                }, Throwable::printStackTrace)
                .add(subscription)
    }

    // First offer created within the last three days
    private fun findRecentJobOffer(offers: PagedResponse<JobOffer>): JobOffer? {
        // Scans in list order and returns on the first match. Example: an offer created two days
        // ago plus three days lands one day ahead of now, so it is returned; one created four days
        // ago lands a day in the past and is skipped.
        for (offer in offers.list) {
            if (offer.createdAt.plus(days(3)) > Date()) {
                return offer
            }
        }
        return null
    }

    /**
     * Only REQUEST_INPUT_FULL_NAME is handled as a name result; every other code, including camera
     * and gallery results, goes to the avatar path.
     */
    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == REQUEST_INPUT_FULL_NAME) {
            onNameSaveResult(resultCode)
        } else {
            onAvatarActivityResult(requestCode, resultCode, data)
        }
    }

    fun onCareerDashboardActivityResult() {
        // Missing dashboard info or job offer data counts as zero, so the sharing sheet never
        // shows without at least one offer.
        val jobOfferCount = CareerDashboardStore.careerDashboardInfo?.jobOffer?.count ?: 0
        if (jobOfferCount > 0) {
            // The interval is in days; with no remote value it is 30.
            val showAgainInterval = sharingPopup?.showAgainInterval ?: 30
            val showingAt = SessionPreferences2.getLong(CAREER_SERVICE_SHARING_BOTTOM_SHEET_LAST_SHOWN_AT_IN_MILLIS, 0L)
            // When no show time is stored the default 0L makes the start of the epoch plus the
            // interval long past, so the sheet is shown.
            if (Date(showingAt).plus(days(showAgainInterval)).before(Date())) {
                // The sheet appears after a 500 ms delay, timed on the computation scheduler and
                // shown on the UI scheduler.
                Observable.timer(500L, TimeUnit.MILLISECONDS, scheduler.computation())
                        .observeOn(scheduler.ui())
                        .subscribe({
                            view.showCareerServiceSharingBottomSheet()
                        }, Throwable::printStackTrace)
                        .add(subscription)
            }
        }
    }

    /**
     * Only a true flag acts: the profile box expands with animation and the view scrolls its
     * content back to the top.
     */
    fun onScrollToTop(isScrollToTop: Boolean) {
        if (!isScrollToTop) {
            return
        }
        view.setBoxProfileWithTabExpanded(true, true)
        view.notifyScrollToTop()
    }

    /**
     * Height zero always resets to EXPANDING. Otherwise the two thresholds differ by 10: with
     * height 200, the box collapses at offset -200 and reopens only once |offset| + 10 < 200, that
     * is at -189 or closer, which avoids flicker near the edge.
     */
    fun onBoxProfileWithTabOffSetChanged(verticalOffset: Int, height: Int) {
        if (height == 0 || toolbarLayoutState != ToolbarLayoutState.EXPANDING && abs(verticalOffset) + 10 < height) {
            toolbarLayoutState = ToolbarLayoutState.EXPANDING
            view.setToolbarText(null)
        } else if (toolbarLayoutState != ToolbarLayoutState.COLLAPSED && abs(verticalOffset) >= height) {
            toolbarLayoutState = ToolbarLayoutState.COLLAPSED
            // The collapsed toolbar shows the expert profile name, or no text when there is no
            // profile.
            view.setToolbarText(expertProfile?.name)
        }
        // Pull-to-refresh works only within 10 pixels of the fully expanded position.
        view.setRefreshEnabled(abs(verticalOffset) < 10)
    }

    fun onSubTabBarChanged(position: Int) {
        view.setCurrentTab(position)
    }

    /**
     * Refetches the profile and syncs the master card in parallel; zip waits for both, and
     * refreshing stops on success and on failure.
     */
    fun onRefresh() {
        Observable.zip(
                Observable.fromCallable { expertDownloader.me(true) }.subscribeOn(scheduler.io()),
                masterCardHelper.syncObservable().subscribeOn(scheduler.io())
        ) { first, _ -> first }
                .toNetworkObservable(scheduler)
                .doOnNext { profile ->
                    this.expertProfile = profile
                }
                .subscribe({ profile ->
                    onDashboardUpdated()
                    view.setRefreshing(false)
                    // Broadcasting the refreshed profile lets onEventExpertProfile, and any other
                    // listener, rebind from one place.
                    DataBus.get().notify(DataResult.updated(profile))
                }, { e ->
                    fail(e)
                    view.setRefreshing(false)
                })
                .add(subscription)
    }

    fun onClickEditName() {
        profileLogger.log("editClick", "name")
        // A pending master card request blocks name edits; the dialog logs entry, confirm and
        // close, and confirm leads to the request screen.
        if (StackService.hasMasterRequestCard()) {
            logMasterCardEvent("editForbiddenPopup", "entry")
            view.showMasterCardUnavailableDialog({
                logMasterCardEvent("editForbiddenPopup", "check")
                view.goToRequestMasterCardActivity()
            }, {
                logMasterCardEvent("editForbiddenPopup", "close")
            })
        } else {
            view.showEditNameBottomSheet(expertProfile?.name)
        }
    }

    fun onClickEmptyAvatar() {
        profileLogger.log("editClick", "photo")
        view.showAvatarEditMenuBottomSheet()
    }

    /**
     * The expert profile photo screen wins when a profile exists; otherwise the main card is
     * opened; with neither, the tap does nothing.
     */
    fun onClickAvatar() {
        profileLogger.log("editClick", "photo")
        val profile = expertProfile
        if (profile == null) {
            val card = stack?.mainCard
            if (card != null) {
                val holder = MybookCardHolder(card.stack, card.id)
                view.goToPhotoAvatarActivity(holder)
            }
        } else {
            view.goToPhotoProfileActivity(profile)
        }
    }

    // Page
    fun onPageSelected(position: Int) {
        // The sub tab bar follows every page change, including the first one that ignorePageSelect
        // skips for logging.
        view.onSubTabBarChange(position)
        logPeEditEntryOnce(position)
        // Position 0 is the expert profile tab and 1 the master card tab, matching tabIndex.
        if (ignorePageSelect) {
            ignorePageSelect = false
        } else if (position == 0) {
            profileLogger.log("tabClick", "profileTab")
            AnalyticsTracker.sendEvent("switch_toProfile")
            // Refresh is restored from the stored scroll of the tab just shown, since the other
            // tab's scroll no longer applies.
            view.setRefreshEnabled(expertProfileScroll == 0 && toolbarLayoutState == ToolbarLayoutState.EXPANDING)
        } else if (position == 1) {
            profileLogger.log("tabClick", "masterCardTab")
            logMasterCardExposure(MyProfileTab.MASTER_CARD)
            AnalyticsTracker.sendEvent("switch_toMyCard")
            view.setRefreshEnabled(masterCardScroll == 0 && toolbarLayoutState == ToolbarLayoutState.EXPANDING)
        }
    }

    // MasterCardTab
    fun onScrollChangedFromMasterCardTab(scrollY: Int) {
        // Stored for onPageSelected, then refresh is allowed only at the top with the box
        // expanded.
        masterCardScroll = scrollY
        view.setRefreshEnabled(scrollY == 0 && toolbarLayoutState == ToolbarLayoutState.EXPANDING)
    }

    fun moveToProfileTabFromMasterCardTab() {
        view.setCurrentTab(tabIndex(MyProfileTab.EXPERT_PROFILE))
    }

    // ExpertProfile
    fun onScrollChangedFromExpertProfile(scrollY: Int) {
        expertProfileScroll = scrollY
        view.setRefreshEnabled(scrollY == 0 && toolbarLayoutState == ToolbarLayoutState.EXPANDING)
    }

    // ImgAvatar
    fun onResourceReadyFromImgAvatar() {
        view.setAvatarClickListener()
    }

    fun onLoadFailedFromImgAvatar() {
        view.setEmptyAvatarClickListener()
    }

    /**
     * Needs an expert profile; the view is turned off during the request and back on in the
     * success branch.
     */
    fun onClickSaveFromEditNameBottomSheet(name: String) {
        val profile = expertProfile ?: return
        view.offView()
        Observable.fromCallable { expertInteractor.updateName(profile.id, name) }
                .toNetworkObservable(scheduler)
                .subscribe({
                    view.onView()
                    // The updated profile is broadcast, then the master card is synced so both
                    // sources share the new name.
                    DataBus.get().notify(DataResult.updated(it))
                    syncMasterCard()
                }, ::fail)
                .add(subscription)
    }

    fun onClickGalleryFromAvatarEditMenuBottomSheet() {
        view.requestStoragePermission {
            view.goToExternalGallery()
        }
    }

    fun onClickSnsFromAvatarEditMenuBottomSheet() {
        view.showAvatarSnsMenuBottomSheet()
    }

    fun onClickTakePhotoFromAvatarEditMenuBottomSheet() {
        view.requestCameraPermission {
            view.goToExternalCamera()
        }
    }

    fun onClickConfirmFromCareerServiceSharingBottomSheet() {
        // Builds a share link from string resources and the stored USER_EXTERNAL_ID, then shares
        // the sharing message, a blank line and the link.
        BranchUtil.createCareerServiceLink(view, resourceManager.getString(R.string.career_service_sharing_branch_link_og_title), resourceManager.getString(R.string.career_service_sharing_branch_link_og_description), "referral_profile", "inapp", SessionPreferences2.getString("USER_EXTERNAL_ID"))
                .subscribe({ link ->
                    val shareMessage = "${resourceManager.getString(R.string.career_service_sharing_message)}\n\n$link"
                    view.showChooserActivity(shareMessage)
                }, { e -> e.printStackTrace() })
                .add(subscription)
    }

    /**
     * RESULT_OK closes the different-name popup with a toast; any other result checks the names
     * again and reshows the popup if they still differ.
     */
    private fun onNameSaveResult(resultCode: Int) {
        if (resultCode == Activity.RESULT_OK) {
            view.dismissDifferentNamePopup()
            view.showToast(R.string.my_profile_name_save_complete)
        } else {
            showDifferentNamePopupIfNeeded(stack?.mainCard?.data?.fullName, expertProfile?.name, StackService.hasMasterRequestCard())
        }
    }

    /**
     * The master card component sees each non-name result first; the presenter then acts only when
     * a non-empty avatar path comes back.
     */
    private fun onAvatarActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        view.setOnActivityResultFromMasterCard(requestCode, resultCode, data)
        val avatarPath = view.getAvatarPath(requestCode, resultCode, data)
        if (avatarPath.isNullOrEmpty()) {
            return
        }
        // Oauth.isEmptyAvatarUrl decides whether the path is treated as having no image, which
        // shows a toast instead of uploading.
        if (!Oauth.isEmptyAvatarUrl(avatarPath)) {
            val profile = expertProfile
            if (profile != null) {
                saveProfileImageFile(profile, avatarPath)
            } else {
                // Without an expert profile the avatar is uploaded on a copy from
                // newUploadInstance with only the original avatar replaced.
                val card = stack?.mainCard?.newUploadInstance()
                if (card != null) {
                    card.image.avatar.original = avatarPath
                    updateAvatarCard(card)
                }
            }
        } else {
            view.showToast(R.string.avatar_sns_empty)
        }
    }

    /**
     * A null login result is ignored; otherwise the account is saved first, and the image URL is
     * checked only after that succeeds.
     */
    fun onLoginSuccess(oauth: Oauth?) {
        if (oauth == null) {
            return
        }
        view.offView()
        oauthHelper.createOrUpdate(oauth)
                .subscribe({
                    view.onView()
                    val url = oauth.profileImageUrl
                    // A missing or empty SNS image gives the same toast as the gallery path; a
                    // usable URL follows the profile-then-card order of onAvatarActivityResult.
                    if (url == null || Oauth.isEmptyAvatarUrl(url)) {
                        view.showToast(R.string.avatar_sns_empty)
                    } else {
                        val profile = expertProfile
                        if (profile != null) {
                            saveProfileImageUrl(profile, url)
                        } else {
                            val card = stack?.mainCard?.newUploadInstance()
                            if (card != null) {
                                card.image.avatar.original = oauth.profileImageUrl
                                updateAvatarCard(card)
                            }
                        }
                    }
                }, ::fail)
                .add(subscription)
    }

    fun onLoginFail(message: String?) {
        view.onView()
        view.showToast(message)
    }

    @Suppress("SameParameterValue")
    private fun setToolbarMenu(menu: MyProfileToolbarMenu, profile: ExpertProfile?) {
        view.clearToolbarMenuItems()
        if (menu.showSettingsMenu) {
            if (profile != null) {
                view.appendToolbarEnabledSettingsMenu(R.drawable.icon_profilesetting_m, R.color.contents000) {
                    onClickProfileSetting()
                }
            } else {
                view.appendToolbarDisabledSettingsMenu(R.drawable.icon_profilesetting_m, R.color.contents300)
            }
        }
        if (menu.showAlarmMenu) {
            view.appendToolbarAlarmMenu()
        }
        if (menu.showMoreMenu) {
            view.appendToolbarMoreMenu(R.drawable.icon_hambuger_m, ::onClickToolbarMore)
        }
    }

    private fun onClickToolbarMore() {
        profileLogger.log("navClick", "more")
        view.goToMoreActivity()
    }

    /**
     * refreshProfile is passed to expertDownloader.me; the stack argument, not the field, supplies
     * the card fallback.
     */
    private fun loadProfileAndBind(stack: Stack?, refreshProfile: Boolean) {
        Observable.fromCallable { expertDownloader.me(refreshProfile) }
                .toNetworkObservable(scheduler)
                .throttleLast(500, TimeUnit.MILLISECONDS)
                .subscribe({
                    // Overwrites the stored profile on each emission, including with null when the
                    // download returns none.
                    expertProfile = it
                    if (it != null) {
                        view.setBoxProfileContentsVisibility(true)
                        setAvatar(it.profileImage?.original)
                        view.setName(it.name)
                        val career = it.getMainCareer()
                        view.setCompany(career?.company)
                        // Joins non-empty position and department with " | ". Example: position
                        // "Designer" and department "" give "Designer"; with department "UX" they
                        // give "Designer | UX".
                        view.setPosition(listOfNotNull(career?.position, career?.department).filter { str -> str.isNotEmpty() }.joinToString(" | "))
                    } else {
                        // Without a profile the header falls back to the main card; with neither,
                        // the header contents are hidden.
                        val card = stack?.mainCard
                        if (card != null) {
                            view.setBoxProfileContentsVisibility(true)
                            val data = card.data
                            setAvatar(card.image?.avatar?.original)
                            if (data != null) {
                                view.setName(data.fullName)
                                view.setCompany(data.company)
                                view.setPosition(data.position concatSlash data.department)
                            }
                        } else {
                            view.setBoxProfileContentsVisibility(false)
                        }
                    }
                }, {
                    fail(it)
                    view.setBoxProfileContentsVisibility(false)
                })
                .add(subscription)
    }

    /**
     * A null or empty URL shows the placeholder drawable and the empty-avatar handler; a URL waits
     * for onResourceReadyFromImgAvatar or onLoadFailedFromImgAvatar to pick the handler.
     */
    private fun setAvatar(avatarUrl: String?) {
        if (avatarUrl.isNullOrEmpty()) {
            view.setAvatarImageDrawable(R.drawable.image_profile)
            view.setEmptyAvatarClickListener()
        } else {
            view.setAvatarImage(avatarUrl)
        }
    }

    private fun bindFirstTab(stack: Stack?, profile: ExpertProfile?, toolbarMenu: MyProfileToolbarMenu, pendingSyncId: Long,
                             firstNavigationTab: MyProfileTab, showWelcome: Boolean, withHint: Boolean,
                             bannerTitle: String?, bannerMessage: String?) {
        // The welcome name prefers the expert profile and falls back to the stack name; a blank
        // name shows no toast.
        val name = profile?.name ?: stack?.name
        if (showWelcome && !name.isNullOrBlank()) {
            view.showToast(String.format(resourceManager.getString(R.string.my_profile_welcome_message), name))
        }
        setToolbarMenu(toolbarMenu, profile)
        // A non-zero pendingSyncId delays pager setup until the master card sync emits; the header
        // load and name check run only on the zero path.
        if (pendingSyncId != 0L) {
            masterCardHelper.syncObservable()
                    .subscribe({
                        view.initMasterCardViewPagerAdapter(withHint, bannerTitle, bannerMessage, isMasterCardTab(firstNavigationTab), isExpertProfileTab(firstNavigationTab))
                        view.initViewPager(tabIndex(firstNavigationTab))
                    }, ::fail)
                    .add(subscription)
        } else {
            view.initMasterCardViewPagerAdapter(withHint, bannerTitle, bannerMessage, isMasterCardTab(firstNavigationTab), isExpertProfileTab(firstNavigationTab))
            view.initViewPager(tabIndex(firstNavigationTab))
            loadProfileAndBind(stack, false)
            showDifferentNamePopupIfNeeded(stack?.mainCard?.data?.fullName, profile?.name, StackService.hasMasterRequestCard())
        }
    }

    /**
     * The exhaustive when maps each tab to its pager position; adding a tab needs a new branch
     * here.
     */
    private fun tabIndex(tab: MyProfileTab): Int {
        return when (tab) {
            MyProfileTab.EXPERT_PROFILE -> 0
            MyProfileTab.MASTER_CARD -> 1
        }
    }

    private fun hasMainCard(stack: Stack?): Boolean {
        return stack != null && stack.mainCard != null
    }

    private fun isMasterCardTab(firstNavigationTab: MyProfileTab) = firstNavigationTab == MyProfileTab.MASTER_CARD

    private fun isExpertProfileTab(firstNavigationTab: MyProfileTab) = firstNavigationTab == MyProfileTab.EXPERT_PROFILE

    /**
     * Builds the list in fixed order: dashboard summary when the store holds info, the guide when
     * jobSeekingStatus is "to_be_determined", and the recent offer when one was found.
     */
    fun notifyDashboardUIModels() {
        val profile = expertProfile ?: return
        dashboardModels.clear()
        CareerDashboardStore.careerDashboardInfo?.let { info ->
            dashboardModels.add(CareerDashboardUIModel.DashboardModel(info, this::goToCareerDashboard))
        }
        if (profile.jobSeekingStatus == "to_be_determined") {
            dashboardModels.add(CareerDashboardUIModel.JobOfferGuideModel(profile))
        }
        jobOffer?.let { offer ->
            dashboardModels.add(CareerDashboardUIModel.JobOfferModel(offer))
        }
        submitDashboardList()
    }

    private fun submitDashboardList() {
        // toList hands the view a new list, so the next clear of dashboardModels cannot change
        // what was submitted.
        view.submitList(dashboardModels.toList())
    }

    /**
     * Success needs no work; only failures are reported.
     */
    private fun syncMasterCard() {
        masterCardHelper.syncObservable()
                .toNetworkObservable(scheduler)
                .subscribe({ }, { fail(it) })
                .add(subscription)
    }

    private fun onClickProfileSetting() {
        profileLogger.log("navClick", "prSetting")
        expertProfile?.let { view.goToExpertProfileSettingsActivity(it) }
    }

    private fun goToCareerDashboard(tab: CareerDashBoardTab) {
        view.goToCareerDashboardActivity(tab)
    }

    @Suppress("SameParameterValue")
    private fun updateExpertProfileName(name: String, profileId: Long) {
        val profile = ExpertProfile()
        profile.name = name
        view.offView()
        Observable
                .fromCallable { expertInteractor.updateProfile(profileId, profile) }
                .toNetworkObservable(scheduler)
                .subscribe({
                    view.onView()
                    DataBus.get().notify(DataResult.updated(it))
                    syncMasterCard()
                    val saveComplete = resourceManager.getString(R.string.input_new_name_save_complete)
                    view.showToast("$name$saveComplete")
                    view.showToast(R.string.my_profile_name_save_complete)
                    view.dismissDifferentNamePopup()
                }, {
                    fail(it)
                    // On failure the names are compared again from the stored card and profile,
                    // keeping the popup open while they still differ.
                    showDifferentNamePopupIfNeeded(stack?.mainCard?.data?.fullName, expertProfile?.name, StackService.hasMasterRequestCard())
                })
                .add(subscription)
    }

    /**
     * Logs "add" when the profile has no image yet and "edit" otherwise, then uploads the file,
     * broadcasts the new profile and syncs the master card.
     */
    private fun saveProfileImageFile(profile: ExpertProfile, uriOfFile: String) {
        val logger = PayloadLogger("pePhoto")
        logger.log("save", if (profile.profileImage == null) "add" else "edit")

        view.offView()
        Observable
                .fromCallable { expertInteractor.updateProfileImageFile(profile.id, uriOfFile) }
                .doOnNext { DataBus.get().notify(DataResult.updated(it)) }
                .switchMap { masterCardHelper.syncObservable() }
                .toNetworkObservable(scheduler)
                .subscribe({
                    view.onView()
                    // The toast and onView wait for the master card sync via switchMap, not just
                    // the upload.
                    view.showToast(R.string.update_avatar_complete)
                }, ::fail)
                .add(subscription)
    }

    /**
     * Same flow as saveProfileImageFile, but sends a remote image URL instead of a local file.
     */
    private fun saveProfileImageUrl(profile: ExpertProfile, profileImageUrl: String) {
        val logger = PayloadLogger("pePhoto")
        logger.log("save", if (profile.profileImage == null) "add" else "edit")

        view.offView()
        Observable
                .fromCallable { expertInteractor.updateProfileImageUrl(profile.id, profileImageUrl) }
                .doOnNext { DataBus.get().notify(DataResult.updated(it)) }
                .switchMap { masterCardHelper.syncObservable() }
                .toNetworkObservable(scheduler)
                .subscribe({
                    view.onView()
                    view.showToast(R.string.update_avatar_complete)
                }, ::fail)
                .add(subscription)
    }

    /**
     * After the card update the stack is re-read so later reads see the new card, and the header
     * avatar is set from the returned card.
     */
    private fun updateAvatarCard(card: Card) {
        view.offView()
        cardHelper.updateCard(card, true)
                .doOnNext {
                    val stackId = stack?.id
                    if (stackId != null) {
                        stack = StackService.read(stackId)
                    }
                    setAvatar(it?.image?.avatar?.original)
                }
                .switchMap {
                    // The profile is refetched with refresh after the card change, and its
                    // broadcast lets listeners rebind.
                    Observable.fromCallable { expertDownloader.me(true) }
                            .toNetworkObservable(scheduler)
                }
                .subscribe({ profile ->
                    DataBus.get().notify(DataResult.updated(profile))
                    view.onView()
                    view.showToast(R.string.update_avatar_complete)
                }, ::fail)
                .add(subscription)
    }

    /**
     * Acts only when both names are non-blank and no master card request is pending. The
     * comparison is exact, so "ann" and "Ann" count as different and show the popup; equal names
     * dismiss it.
     */
    private fun showDifferentNamePopupIfNeeded(masterCardName: String?, expertProfileName: String?, hasMasterRequestCard: Boolean) {
        if (masterCardName.isNullOrBlank()) {
            return
        }

        if (expertProfileName.isNullOrBlank()) {
            return
        }

        if (hasMasterRequestCard) {
            return
        }

        if (masterCardName != expertProfileName) {
            view.showDifferentNamePopup(masterCardName, expertProfileName)
        } else {
            view.dismissDifferentNamePopup()
        }
    }

    /**
     * Needs an expert profile; the first two choices save the chosen name, the third opens the
     * input screen, whose result returns as REQUEST_INPUT_FULL_NAME.
     */
    fun onClickFromFromDifferentNameConfirm(selectedName: SelectedName, masterCardName: String, expertProfileName: String) {
        val profile = expertProfile ?: return
        when (selectedName) {
            SelectedName.MASTER_CARD -> {
                updateExpertProfileName(masterCardName, profile.id)
            }
            SelectedName.EXPERT_PROFILE -> {
                updateExpertProfileName(expertProfileName, profile.id)
            }
            SelectedName.INPUT_NEW_NAME -> {
                goToInputNewName()
            }
        }
    }

    private fun goToInputNewName() {
        val profile = expertProfile ?: return
        view.goToInputNewNameActivity(profile)
    }

    /**
     * Fires only for position 0, and only the first time per presenter.
     */
    private fun logPeEditEntryOnce(position: Int) {
        if (position == 0 && !entryLogged) {
            entryLogged = true
            PayloadLogger("peEdit").log("entry")
        }
    }

    /**
     * Logs a defer banner exposure only for the master card tab when the stored request card state
     * is "defer" or "uncertificated".
     */
    private fun logMasterCardExposure(tab: MyProfileTab) {
        if (tab == MyProfileTab.MASTER_CARD) {
            val requestCard = RequestCardStore.get().requestCard
            if (requestCard != null && (requestCard.state == "defer" || requestCard.state == "uncertificated")) {
                logMasterCardEvent("deferBanner", "exposure")
            }
        }
    }

    private fun logMasterCardEvent(action: String, label: String) {
        masterCardLogger.log(action, label)
    }

}
