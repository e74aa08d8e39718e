/*
 * Drives the expert "my profile" screen: it loads the user's expert profile off the caller's
 * thread, pushes it into ExpertProfileView, and turns lifecycle, data-change and click events into
 * navigation or analytics logging. Profile data arrives through onViewCreated,
 * onEventExpertProfile and onNavigationPathChanged, and each stores it in mExpertProfile for
 * onResume and the click handlers to reuse. The completion banner runs updateProfileCompletion,
 * then showInducement, then one tier-specific show method, with mStrengthStatus holding the
 * previous tier. Exposure logging is deduplicated by mIsLogged and mLoggedFields, and every
 * asynchronous load is added to the inherited subscriptions container.
 */
package kr.co.lantadex.ui.myprofile.expert

import com.lantadex.util.SubscriptionUtils
import kr.co.lantadex.R
import kr.co.lantadex.common.config.AppConfigRegistry
import kr.co.lantadex.common.config.ProductionAppConfig
import kr.co.lantadex.common.network.toNetworkObservable
import kr.co.lantadex.data.analytics.PayloadLogger
import kr.co.lantadex.data.downloader.ExpertOptionsSource
import kr.co.lantadex.data.entity.card.Card
import kr.co.lantadex.data.entity.card.request.RequestCard
import kr.co.lantadex.data.entity.expert.ExpertProfile
import kr.co.lantadex.data.entity.expert.JobCategory
import kr.co.lantadex.data.entity.log.CampaignPayload
import kr.co.lantadex.data.entity.log.LogPayloadBuilder
import kr.co.lantadex.data.entity.log.LoggerData
import kr.co.lantadex.data.entity.third.remoteconfig.RemoteConfigProfileButtonTestConfig
import kr.co.lantadex.data.entity.third.remoteconfig.RemoteConfigProfileProgressBannerContents
import kr.co.lantadex.data.entity.third.remoteconfig.RemoteConfigProfileProgressCompletionPopup
import kr.co.lantadex.data.helper.career.PdfUrlProvider
import kr.co.lantadex.data.helper.logging.AnalyticsLogger
import kr.co.lantadex.data.observer.DataResult
import kr.co.lantadex.data.preferences.SessionPreferences2
import kr.co.lantadex.data.repository.live.StackService
import kr.co.lantadex.data.store.CareerDashboardStore
import kr.co.lantadex.data.store.RequestCardStore
import kr.co.lantadex.third.RemoteConfigManager
import kr.co.lantadex.ui.base.presenter.BasePresenter
import kr.co.lantadex.ui.career.profile.ProfileStrengthCalculator
import kr.co.lantadex.ui.career.profile.StrengthStatus
import kr.co.lantadex.ui.common.WebViewArgument
import kr.co.lantadex.ui.expert.detail.CellField
import kr.co.lantadex.ui.expert.detail.FieldWithAdditionalData
import kr.co.lantadex.ui.expert.detail.attachment.AttachmentItem
import kr.co.lantadex.ui.expert.detail.cell.JobCategoryCellView
import kr.co.lantadex.ui.expert.search.job.AbstractSearchJobCategoryFragment
import kr.co.lantadex.ui.expert.search.job.ExpertSearchJobCategoryFragment
import kr.co.lantadex.ui.myprofile.MyProfileNavigationPath
import kr.co.lantadex.ui.myprofile.MyProfilePathHolder
import kr.co.lantadex.util.resource.ResourceProvider
import kr.co.lantadex.util.scheduler.SchedulerProvider
import kr.co.lantadex.util.text.LinkPatterns
import kr.co.lantadex.util.url.UrlUtils
import kr.co.lantadex.util.validation.expert.ProfileValidationResult
import rx.Observable
import rx.subscriptions.CompositeSubscription

/**
 * The view is passed both to BasePresenter and kept as mView, so failures go through the inherited
 * fail() while screen updates go through the view. The two remote-config contents are nullable,
 * and every text read from them falls back to a string resource.
 */
class ExpertProfilePresenter internal constructor(
    subscription: CompositeSubscription,
    private val mView: ExpertProfileView,
    private val mResourceManager: ResourceProvider,
    private val mScheduler: SchedulerProvider,
    private val mDownloader: ExpertOptionsSource,
    private val mProfileResumeInteractor: PdfUrlProvider,
    private val mProgressBannerContents: RemoteConfigProfileProgressBannerContents?,
    private val mCompletionPopupContents: RemoteConfigProfileProgressCompletionPopup?
) : BasePresenter(subscription, mView) {

    /**
     * Set in onResume and cleared in onPause; onEventExpertProfile passes it on so that profile
     * changes arriving while the screen is paused update the UI without logging exposure.
     */
    private var mIsResumed = false
    /**
     * Last profile received from any load or event; click handlers that need it silently do
     * nothing while it is still null.
     */
    private var mExpertProfile: ExpertProfile? = null
    /**
     * Tier from the previous showInducement call, null until the first one; the show methods
     * compare against it, so they see the old tier, not the new one.
     */
    private var mStrengthStatus: StrengthStatus? = null
    private var mDeepLinkParam: String? = null
    private var mDeepLinkPathName: String? = null
    /**
     * Holds the last scroll offset forwarded to the view, not every offset received; see
     * onScrollChanged.
     */
    private var mScrollY = 0
    /**
     * Shared by both exposure loggers, so at most one exposure event is sent between two profile
     * reprocesses; only updateProfileCompletion resets it.
     */
    private var mIsLogged = false
    /**
     * Buttons whose exposure has already been logged during the current resumed period; cleared in
     * onPause so each return to the screen logs them again.
     */
    private val mLoggedFields = ArrayList<FieldWithAdditionalData>()

    /**
     * Remote config for the button test; when present, its campaign is attached to each
     * induce-button exposure event.
     */
    private val mButtonTestConfig = RemoteConfigManager.getConfigByType(
        RemoteConfigProfileButtonTestConfig::class.java,
        "profileButtonClickRateTest"
    )

    private val mLogger = PayloadLogger("myProfile")

    /**
     * View setup runs before the fetch, and the scroll view and empty box stay hidden until the
     * result decides which one to show. On error only the empty box is shown.
     */
    fun onViewCreated(newVisit: Boolean, moreEnhancement: Boolean, deepLinkPathName: String?, deepLinkParam: String?) {
        mDeepLinkParam = deepLinkParam
        mDeepLinkPathName = deepLinkPathName
        mView.initButtons()
        mView.setEvent()
        mView.setScrollViewVisible(false)
        mView.setBoxEmptyVisibility(false)
        // toNetworkObservable is given the scheduler provider, so the blocking me(true) call runs
        // through mScheduler rather than on the caller's thread.
        val s = Observable.fromCallable { mDownloader.me(true) }
            .toNetworkObservable(mScheduler)
            .subscribe(
                { expertProfile ->
                    mExpertProfile = expertProfile
                    // These view setup calls run on success even when the profile is null, so the
                    // view is prepared before either branch toggles visibility.
                    mView.setScrollViewListener()
                    mView.addViews()
                    mView.initTrackingManager()
                    mView.initializeTrackingManager()
                    // A null profile means there is nothing to show yet, and the empty box offers
                    // profile creation instead.
                    if (expertProfile == null) {
                        mView.setBoxEmptyVisibility(true)
                        mView.setScrollViewVisible(false)
                    } else {
                        mView.setBoxEmptyVisibility(false)
                        mView.setScrollViewVisible(true)
                        val master = StackService.getMaster()
                        mView.initializeView(expertProfile, master?.mainCard, RequestCardStore.get().requestCard)
                        mView.initializeJobCategoryView(expertProfile)
                        // true is passed here rather than mIsResumed, so the first load is treated
                        // as visible and may log an exposure event.
                        updateProfileCompletion(expertProfile, mProgressBannerContents, true)
                        loadJobCategories(expertProfile)
                        updateEnhancementByWebBanner()
                        // Both forwarded navigations happen only after the profile has loaded,
                        // because each target screen needs the loaded profile.
                        if (moreEnhancement) {
                            mView.goToExpertEnhancementActivity(expertProfile, true)
                        }
                        if (!deepLinkPathName.isNullOrEmpty()) {
                            mView.goToDeepLinkPathActivity(expertProfile, deepLinkPathName, deepLinkParam)
                        }
                    }
                },
                { throwable ->
                    fail(throwable)
                    mView.setBoxEmptyVisibility(true)
                }
            )
        // Registering the subscription in the shared container ties the request to this
        // presenter's subscription lifetime.
        SubscriptionUtils.add(s, subscriptions)
    }

    // region Event

    fun onResume() {
        // Rebinds the view with the current master stack card and request card, because either may
        // have changed while the screen was away.
        mView.initializeTrackingManager()
        mExpertProfile?.let {
            val master = StackService.getMaster()
            mView.initializeView(it, master?.mainCard, RequestCardStore.get().requestCard)
        }
        mView.updateScrollPosition()
        mIsResumed = true
        // Exposure is logged only once a profile is present. The two loggers exclude each other by
        // status: for "active" only the completion exposure can fire, for "inactive" only the
        // job-seeking one. Either is skipped if mIsLogged is already set, for example by the first
        // load.
        val profile = mExpertProfile ?: return

        val jobSeekingStatus = profile.jobSeekingStatus
        logJobSeekingStatusExposure(jobSeekingStatus)
        logProfileCompletionExposure(jobSeekingStatus, ProfileStrengthCalculator(profile).strength, mProgressBannerContents?.campaign)
    }

    fun onClickCreateProfile() {
        mLogger.log("click", "profileRegister")
        mView.goToCreateProfileWithNameAndJobCategoriesActivity()
    }

    /**
     * The click is logged even with no profile loaded; only the navigation depends on
     * mExpertProfile.
     */
    fun onClickJobSeekingStatusInactive() {
        mLogger.log("click", "jobSeekingStatusInactive")
        val profile = mExpertProfile ?: return
        mView.goToExpertSettingsActivity(profile)
    }

    /**
     * Refreshes only the career section with the latest master card, leaving the rest of the view
     * as it is.
     */
    fun onEventSyncMasterStack() {
        mExpertProfile?.let {
            val master = StackService.getMaster()
            mView.initializeCareerView(it, master?.mainCard, RequestCardStore.get().requestCard)
        }
    }

    /**
     * Added and updated results are handled the same way, rebuilding the view and the completion
     * banner. A deleted result switches back to the empty state, and any other kind of result is
     * ignored.
     */
    fun onEventExpertProfile(result: DataResult<ExpertProfile>) {
        if (result.added() || result.updated()) {
            mView.setBoxEmptyVisibility(false)
            mView.setScrollViewVisible(true)
            val expertProfile = result.data
            mExpertProfile = expertProfile
            val master = StackService.getMaster()
            mView.initializeView(expertProfile, master?.mainCard, RequestCardStore.get().requestCard)
            mView.initializeJobCategoryView(expertProfile)
            // mIsResumed decides whether an exposure is logged, so background updates change the
            // UI silently.
            updateProfileCompletion(expertProfile, mProgressBannerContents, mIsResumed)
            loadJobCategories(expertProfile)
        } else if (result.deleted()) {
            mView.setBoxEmptyVisibility(true)
            mView.setScrollViewVisible(false)
        }
    }

    /**
     * Reloads the profile with me(false) before following a navigation path. The pending path in
     * MyProfilePathHolder is reset only after a non-null profile lets the navigation run, so a
     * failed or empty load leaves it pending.
     */
    fun onNavigationPathChanged(path: MyProfileNavigationPath, param: String?) {
        val s = Observable.fromCallable { mDownloader.me(false) }
            .toNetworkObservable(mScheduler)
            .subscribe(
                { expertProfile ->
                    mExpertProfile = expertProfile
                    if (expertProfile != null) {
                        mView.goToDeepLinkPathActivity(expertProfile, path.path, param)
                        MyProfilePathHolder.resetPath()
                    }
                }, this::fail
            )
        SubscriptionUtils.add(s, subscriptions)
    }

    fun onProfileCellEditButtonClicked(profile: ExpertProfile) {
        mView.goToExpertProfileJobInfoActivity(profile)
    }

    /**
     * A separate "peEdit" logger records the call-to-action click, adding a campaign payload only
     * when a campaign is given.
     */
    fun onProfileCellEmptyButtonClicked(profile: ExpertProfile, campaign: String?) {
        PayloadLogger("peEdit").apply {
            log("ctaClick", "jobCategory", campaign?.let { CampaignPayload(it) })
        }
        // The search screen starts at ordinal 0 for this profile's id with an empty list.
        val commonArgument = AbstractSearchJobCategoryFragment.CommonArgument(
            AbstractSearchJobCategoryFragment.Ordinal(0),
            profile.id,
            emptyList()
        )
        // True when the profile already has at least one job category; null and empty both give
        // false.
        val jobCategoryAddedFromProfile = !profile.jobCategories.isNullOrEmpty()
        mView.goToExpertSearchJobCategoryActivity(
            ExpertSearchJobCategoryFragment.Argument(
                profile.skills,
                jobCategoryAddedFromProfile,
                campaign = campaign
            ),
            commonArgument
        )
    }

    /**
     * Logs each visible button's exposure at most once per resumed period. The WEB field is logged
     * at once through mLogger, while every other field becomes one LoggerData carrying the
     * button's extra data and the test campaign. These are sent together in a single logList call,
     * which is skipped when nothing new was collected.
     */
    fun onTrackViewResponseFromButton(state: ExpertProfileFragment.ButtonVisibleState) {
        with(state.visibleButtons) {
            val list = ArrayList<LoggerData>()
            forEach { button ->
                if (!mLoggedFields.contains(button)) {
                    when (button.field) {
                        CellField.WEB -> mLogger.log("exposure", "copyLink")
                        else -> {
                            LoggerData("pfDetail", "induceBtnExposure", button.field.label).apply {
                                data.addPayload { params -> params.putAll(button.additionalData) }
                                mButtonTestConfig?.campaign?.let { campaign -> data.addPayload(CampaignPayload(campaign)) }
                                list.add(this)
                            }
                        }
                    }
                    // Recorded after logging, so a later call with the same button, matched by
                    // equality on FieldWithAdditionalData, is skipped.
                    mLoggedFields.add(button)
                }
            }
            if (list.isNotEmpty()) {
                AnalyticsLogger.logList(list)
            }
        }
    }

    fun onPause() {
        mIsResumed = false
        mLoggedFields.clear()
    }

    /**
     * Forwards only transitions between the top and a scrolled position. With mScrollY 0, a
     * scrollY of 40 is forwarded and stored; 80 is then dropped because both are positive; 0 is
     * forwarded again.
     */
    fun onScrollChanged(scrollY: Int) {
        if ((mScrollY > 0 && scrollY > 0) || (mScrollY == 0 && scrollY == 0)) return
        mScrollY = scrollY
        mView.onScrollChanged(scrollY)
    }

    fun onClickEditAttachment() {
        mExpertProfile?.let { mView.goToEditPortfolioActivity(it) }
    }

    fun onClickEmptyAttachment(campaign: String?) {
        mExpertProfile?.let { mView.goToEditPortfolioActivity(it, campaign) }
    }

    fun onClickAttachmentItem(item: AttachmentItem) {
        var linkUrl: String? = null
        val value = when (item) {
            is AttachmentItem.File -> item.attachment.url
            is AttachmentItem.Url -> item.appendedInfo.value
        }
        if (value != null) {
            val matcher = LinkPatterns.AUTOLINK_WEB_URL.matcher(value)
            if (matcher.find()) {
                val url = value.substring(matcher.start(), matcher.end())
                linkUrl =
                    if (UrlUtils.isHttpUrl(url)) url else "http://$url"
            }
        }
        (linkUrl ?: return).let { mView.goToWebView(WebViewArgument.Builder(it).build()) }
    }

    /**
     * Shares the profile URL with a fixed channel query so that visits from this banner can be
     * told apart.
     */
    fun onClickEnhancementByWebBannerSendLink() {
        mLogger.log("click", "copyLink")
        mView.startTextChooser(
            mResourceManager.getString(R.string.expert_profile_enhancement_by_web_banner_send_link),
            AppConfigRegistry.app().profileUrl + "?channel=pr_banner_my_profile_guide_pc"
        )
    }

    /**
     * The closed flag is stored only from the hide-animation callback.
     * updateEnhancementByWebBanner reads it later, so the banner stays hidden on later loads.
     */
    fun onClickEnhancementByWebBannerClick() {
        mView.hideBoxEnhancementByWebBannerWithAnimation {
            SessionPreferences2.put("EXPERT_ENHANCEMENT_BY_WEB_BANNER_CLOSED", true)
        }
    }

    /**
     * The progress bar is shown before the request and hidden on both success and error. The
     * environment flag is true only for ProductionAppConfig, and a null URL just ends the request
     * without opening anything.
     */
    fun onClickCreateProfileResume() {
        PayloadLogger("peDownload").log("complete")
        mView.setProgressBarVisible(true)
        val observable = Observable.fromCallable { mProfileResumeInteractor.getPdfUrl(AppConfigRegistry.app() is ProductionAppConfig) }
            .toNetworkObservable(mScheduler)
        val s = observable.subscribe({ url ->
            mView.setProgressBarVisible(false)
            if (url != null) {
                mView.goToWebView(WebViewArgument.Builder(url).build())
            }
        }, { throwable ->
            mView.setProgressBarVisible(false)
            fail(throwable)
        })
        SubscriptionUtils.add(s, subscriptions)
    }
    //endregion

    fun onClickUpdateBlacklist() {
        mLogger.log("click", "prViewBlock")
        mExpertProfile?.let { mView.goToExpertSearchBlacklistSettingActivity(it) }
    }

    /**
     * Opens the help article with the title hidden and token sending enabled for that web view.
     */
    fun onClickHelp() {
        mLogger.log("click", "prInformation")
        val url =
            AppConfigRegistry.app().faqUrl + "/articles/360000347761?utm_source=app_profile_view&utm_medium=app&utm_campaign=app_profile_faq_220705"
        mView.goToWebView(WebViewArgument.Builder(url).hideTitle(true).canSendToken(true).build())
    }

    //region Helper methods
    private fun updateEnhancementByWebBanner() {
        val closed = SessionPreferences2.getBoolean("EXPERT_ENHANCEMENT_BY_WEB_BANNER_CLOSED", false)
        mView.setBoxEnhancementByWebBannerVisibility(!closed)
    }

    /**
     * Downloads the full category tree, a null result becoming empty, and for each category id in
     * the profile collects every parent whose sub-categories contain that id. For ids [12], a
     * parent "Dev" with sub-category 12 "Android" gives Item("Dev", "Android"). Output follows the
     * profile's id order, an id found under two parents yields two items, and unknown ids yield
     * none.
     */
    private fun loadJobCategories(profile: ExpertProfile) {
        val subscription = Observable.fromCallable { mDownloader.loadJobCategories().orEmpty() }
            .toNetworkObservable(mScheduler)
            .subscribe({ downloaded: List<JobCategory> ->
                val categoryIds = profile.jobCategories?.toList().orEmpty()
                val collectedCategories = categoryIds.flatMap { id ->
                    downloaded.mapNotNull { category ->
                        category.subCategories.firstOrNull { it.id == id }?.let { sub ->
                            JobCategoryCellView.Item(category.name, sub.name)
                        }
                    }
                }

                // An empty result, whether from no ids or from no matches, shows the empty cell
                // rather than an empty list.
                if (collectedCategories.isEmpty()) {
                    mView.showJobCategoryEmptyView()
                } else {
                    mView.bindJobCategory(collectedCategories)
                }
            }, this::fail)
        subscriptions.add(subscription)
    }

    private fun updateProfileCompletion(
        expertProfile: ExpertProfile,
        progressBannerConfig: RemoteConfigProfileProgressBannerContents?,
        isResumed: Boolean,
    ) {
        // Clearing the flag lets this profile state be logged once again.
        mIsLogged = false
        // "to_be_determined" hides both boxes and "inactive" shows only the inactive box. Any
        // other status, null included, shows the completion box and computes strength through
        // ProfileStrengthCalculator.
        when (expertProfile.jobSeekingStatus) {
            "to_be_determined" -> {
                mView.setBoxJobSeekingStatusInactiveVisibility(false)
                mView.setBoxEnhancementTypeStatusVisibility(false)
                if (isResumed) {
                    logJobSeekingStatusExposure(expertProfile.jobSeekingStatus)
                }
            }
            "inactive" -> {
                mView.setBoxJobSeekingStatusInactiveVisibility(true)
                mView.setBoxEnhancementTypeStatusVisibility(false)
                if (isResumed) {
                    logJobSeekingStatusExposure(expertProfile.jobSeekingStatus)
                }
            }
            else -> {
                mView.setBoxJobSeekingStatusInactiveVisibility(false)
                mView.setBoxEnhancementTypeStatusVisibility(true)
                val calculator = ProfileStrengthCalculator(expertProfile)
                showInducement(expertProfile, calculator.strength, calculator.strengthStatus, calculator.induceField, progressBannerConfig)
                if (isResumed) {
                    logProfileCompletionExposure(expertProfile.jobSeekingStatus, calculator.strength, progressBannerConfig?.campaign)
                }
            }
        }
    }

    /**
     * Remote-config button text, campaign and description override the resource defaults. The tier
     * picks the colours and behaviour, though the HIGH tier builds its own button title.
     * mStrengthStatus is updated only after dispatch, so the tier methods compare against the
     * previous tier.
     */
    private fun showInducement(
        expertProfile: ExpertProfile,
        strength: Int,
        strengthStatus: StrengthStatus,
        invalidField: ProfileValidationResult?,
        progressBannerConfig: RemoteConfigProfileProgressBannerContents?,
    ) {
        val buttonTitle = progressBannerConfig?.buttonText ?: mResourceManager.getString(R.string.expert_profile_enhancement_inducement_button_walkthrough)
        val campaign = progressBannerConfig?.campaign
        val description = progressBannerConfig?.description
            ?: mResourceManager.getString(R.string.expert_profile_enhancement_inducement_description)
        when (strengthStatus) {
            StrengthStatus.INSUFFICIENT -> showInsufficientInducement(expertProfile, description, strengthStatus, strength, buttonTitle, campaign)
            StrengthStatus.LOW -> showLowInducement(expertProfile, description, strengthStatus, strength, buttonTitle, campaign)
            StrengthStatus.MIDDLE -> showMiddleInducement(expertProfile, description, strengthStatus, strength, buttonTitle, campaign)
            StrengthStatus.HIGH -> showHighInducement(expertProfile, description, invalidField, strengthStatus, strength, campaign)
            StrengthStatus.PERFECT -> showPerfectCompletion(strengthStatus, strength)
        }
        mStrengthStatus = strengthStatus
    }

    /**
     * Each click handler logs the completion rate and campaign, then opens the enhancement screen.
     * The progress bar is updated only when the tier changed since the last call: first to 0, then
     * to the current strength, using this tier's drawable.
     */
    private fun showInsufficientInducement(
        expertProfile: ExpertProfile,
        description: String,
        strengthStatus: StrengthStatus,
        strength: Int,
        buttonTitle: String,
        campaign: String?,
    ) {
        mView.setBoxEnhancementInducementTypeStatus(
            R.color.background_accent100,
            description,
            R.color.accent100,
            strengthStatus.expressionResourceId,
            R.color.accent100,
            buttonTitle
        ) {
            mLogger.log(
                "click", "profileCompletion",
                LogPayloadBuilder().add("profile_completion_rate", strength).addOrReturn("campaign", campaign).build()
            )
            mView.goToExpertEnhancementActivity(expertProfile, true)
        }
        if (mStrengthStatus != strengthStatus) {
            mView.setEnhancementTypeStatusProgress(R.drawable.bg_profile_enhancement_progress_bar_insufficient, 0)
            mView.setEnhancementTypeStatusProgress(R.drawable.bg_profile_enhancement_progress_bar_insufficient, strength)
        }
    }

    /**
     * Same flow as the insufficient tier but with the new-background colours and the shared
     * low-to-middle progress drawable.
     */
    private fun showLowInducement(
        expertProfile: ExpertProfile,
        description: String,
        strengthStatus: StrengthStatus,
        strength: Int,
        buttonTitle: String,
        campaign: String?,
    ) {
        mView.setBoxEnhancementInducementTypeStatus(
            R.color.background_new100,
            description,
            R.color.contents100,
            strengthStatus.expressionResourceId,
            R.color.contents100,
            buttonTitle
        ) {
            mLogger.log(
                "click", "profileCompletion",
                LogPayloadBuilder().add("profile_completion_rate", strength).addOrReturn("campaign", campaign).build()
            )
            mView.goToExpertEnhancementActivity(expertProfile, true)
        }
        if (mStrengthStatus != strengthStatus) {
            mView.setEnhancementTypeStatusProgress(R.drawable.bg_profile_enhancement_progress_bar_low_to_middle, 0)
            mView.setEnhancementTypeStatusProgress(R.drawable.bg_profile_enhancement_progress_bar_low_to_middle, strength)
        }
    }

    /**
     * Identical in colours and drawable to the low tier, so both tiers look the same apart from
     * the tier's icon resource.
     */
    private fun showMiddleInducement(
        expertProfile: ExpertProfile,
        description: String,
        strengthStatus: StrengthStatus,
        strength: Int,
        buttonTitle: String,
        campaign: String?,
    ) {
        mView.setBoxEnhancementInducementTypeStatus(
            R.color.background_new100,
            description,
            R.color.contents100,
            strengthStatus.expressionResourceId,
            R.color.contents100,
            buttonTitle
        ) {
            mLogger.log(
                "click", "profileCompletion",
                LogPayloadBuilder().add("profile_completion_rate", strength).addOrReturn("campaign", campaign).build()
            )
            mView.goToExpertEnhancementActivity(expertProfile, true)
        }
        if (mStrengthStatus != strengthStatus) {
            mView.setEnhancementTypeStatusProgress(R.drawable.bg_profile_enhancement_progress_bar_low_to_middle, 0)
            mView.setEnhancementTypeStatusProgress(R.drawable.bg_profile_enhancement_progress_bar_low_to_middle, strength)
        }
    }

    /**
     * The passed-in button title is not used here. When the validation result maps to a field
     * name, that name is formatted into the specific walkthrough string; otherwise the generic
     * walkthrough text is used. This tier opens the enhancement screen with false, where the lower
     * tiers pass true.
     */
    private fun showHighInducement(
        expertProfile: ExpertProfile,
        description: String,
        invalidField: ProfileValidationResult?,
        strengthStatus: StrengthStatus,
        strength: Int,
        campaign: String?,
    ) {
        val specificStringId = getValidationMessageResId(invalidField)
        val buttonTitle = specificStringId?.let {
            String.format(
                mResourceManager.getString(R.string.expert_profile_enhancement_inducement_button_specific_walkthrough),
                mResourceManager.getString(it)
            )
        } ?: mResourceManager.getString(R.string.expert_profile_enhancement_inducement_button_walkthrough)
        mView.setBoxEnhancementInducementTypeStatus(
            R.color.background_accent200,
            description,
            R.color.secondary100,
            strengthStatus.expressionResourceId,
            R.color.secondary100,
            buttonTitle
        ) {
            mLogger.log(
                "click", "profileCompletion",
                LogPayloadBuilder().add("profile_completion_rate", strength).addOrReturn("campaign", campaign).build()
            )
            mView.goToExpertEnhancementActivity(expertProfile, false)
        }
        if (mStrengthStatus != strengthStatus) {
            mView.setEnhancementTypeStatusProgress(R.drawable.bg_profile_enhancement_progress_bar_high, 0)
            mView.setEnhancementTypeStatusProgress(R.drawable.bg_profile_enhancement_progress_bar_high, strength)
        }
    }

    /**
     * Only four validation results have a field name; any other result, or null, gives null and so
     * the generic button title.
     */
    private fun getValidationMessageResId(result: ProfileValidationResult?) = when (result) {
        ProfileValidationResult.CAREER_YEAR -> R.string.word_expert_career_years
        ProfileValidationResult.SKILLS -> R.string.word_expert_skill
        ProfileValidationResult.ACADEMIC_HISTORIES -> R.string.word_academic_history
        ProfileValidationResult.CAREER_DESCRIPTION -> R.string.word_career_description
        else -> {
            null
        }
    }

    /**
     * Hides the completion box, then shows a dialog only when the profile moves into the perfect
     * tier from another tier. On the first calculation mStrengthStatus is null, and an
     * already-perfect profile returns early as well.
     */
    private fun showPerfectCompletion(strengthStatus: StrengthStatus, strength: Int) {
        mView.setBoxEnhancementTypeStatusVisibility(false)

        if (mStrengthStatus == null || mStrengthStatus == strengthStatus) {
            return // don't initially show perfect completion dialog
        }

        mView.setEnhancementTypeStatusProgress(R.drawable.bg_profile_enhancement_progress_bar_high, strength)

        // Picks the dialog copy. If the first-time dialog was already shown or the career
        // dashboard reports job offers, the "experienced" copy is used. Otherwise the "first" copy
        // is shown and the flag stored. With no flag and a job offer count of 0, the first copy
        // appears and any later completion shows the experienced one.
        val isEnhancementCompletionDialogShown = SessionPreferences2.getBoolean("EXPERT_ENHANCEMENT_COMPLETION_DIALOG_SHOWN", false)
        val careerDashboard = CareerDashboardStore.careerDashboardInfo
        val jobOffer = careerDashboard?.jobOffer?.count ?: 0

        if (isEnhancementCompletionDialogShown || jobOffer != 0) {
            val title = mCompletionPopupContents?.experienced?.title
                ?: mResourceManager.getString(R.string.expert_profile_enhancement_inducement_completion_guide_experienced_title)
            val description = mCompletionPopupContents?.experienced?.description
                ?: mResourceManager.getString(R.string.expert_profile_enhancement_inducement_completion_guide_experienced_description)
            mView.showEnhancementCompletionDialog(title, description)
        } else {
            val title = mCompletionPopupContents?.first?.title
                ?: mResourceManager.getString(R.string.expert_profile_enhancement_inducement_completion_guide_first_title)
            val description = mCompletionPopupContents?.first?.description
                ?: mResourceManager.getString(R.string.expert_profile_enhancement_inducement_completion_guide_first_description)
            mView.showEnhancementCompletionDialog(title, description)
            SessionPreferences2.put("EXPERT_ENHANCEMENT_COMPLETION_DIALOG_SHOWN", true)
        }
    }

    /**
     * Logs only "to_be_determined" and "inactive" statuses; null, "active" and "passive" return
     * early. A send also sets mIsLogged, which blocks logProfileCompletionExposure until the next
     * profile reprocess.
     */
    private fun logJobSeekingStatusExposure(jobSeekingStatus: String?) {
        if (jobSeekingStatus == null || jobSeekingStatus == "active" || jobSeekingStatus == "passive") return
        if (mIsLogged) return

        val eventName = when (jobSeekingStatus) {
            "to_be_determined" -> "jobSeekingStatusTBD"
            "inactive" -> "jobSeekingStatusInactive"
            else -> null
        }

        mLogger.log("exposure", eventName)
        mIsLogged = true
    }

    /**
     * Mirror of the job-seeking logger: returns for the two statuses handled there, and for any
     * other status, null included, logs the completion rate with an optional campaign once per
     * mIsLogged cycle.
     */
    private fun logProfileCompletionExposure(jobSeekingStatus: String?, profileCompletionRate: Int, campaign: String?) {
        if (jobSeekingStatus == "to_be_determined" || jobSeekingStatus == "inactive") return
        if (mIsLogged) return

        mLogger.log(
            "exposure", "profileCompletion",
            LogPayloadBuilder().add("profile_completion_rate", profileCompletionRate).addOrReturn("campaign", campaign).build()
        )
        mIsLogged = true
    }
    //endregion

    interface ExpertProfileView : BasePresenter.BaseView2 {
        fun initTrackingManager()
        fun setEvent()
        fun initializeTrackingManager()

        fun setScrollViewListener()
        fun addViews()
        fun setScrollViewVisible(visible: Boolean)
        fun setBoxEmptyVisibility(visible: Boolean)
        fun setBoxEnhancementByWebBannerVisibility(visible: Boolean)
        fun setBoxJobSeekingStatusInactiveVisibility(visible: Boolean)
        fun setBoxEnhancementTypeStatusVisibility(visible: Boolean)
        /**
         * Receives colour resources, the description, the tier's icon resource and button text
         * from the tier methods. The listener holds the click behaviour, logging and then
         * navigation.
         */
        fun setBoxEnhancementInducementTypeStatus(
            backgroundResColor: Int,
            descriptionText: String,
            descriptionTextColor: Int,
            iconResId: Int,
            progressStatusTextResColor: Int,
            progressStatusText: String,
            listener: () -> Unit
        )

        /**
         * Called twice on a tier change, first with 0 and then with the strength, and once with
         * the strength when the profile becomes perfect.
         */
        fun setEnhancementTypeStatusProgress(resId: Int, level: Int)
        fun hideBoxEnhancementByWebBannerWithAnimation(listener: () -> Unit)
        fun initializeView(expertProfile: ExpertProfile, card: Card?, requestCard: RequestCard?)
        fun startTextChooser(type: String, content: String)
        fun setProgressBarVisible(visible: Boolean)
        fun initButtons()
        fun goToExpertSettingsActivity(expertProfile: ExpertProfile)
        fun goToCreateProfileWithNameAndJobCategoriesActivity()
        fun goToExpertProfileJobInfoActivity(expertProfile: ExpertProfile)
        fun goToExpertEnhancementActivity(expertProfile: ExpertProfile, active: Boolean)
        fun goToExpertSearchBlacklistSettingActivity(expertProfile: ExpertProfile)
        fun goToExpertSearchJobCategoryActivity(
            argument: ExpertSearchJobCategoryFragment.Argument,
            commonArgument: AbstractSearchJobCategoryFragment.CommonArgument
        )

        fun initializeJobCategoryView(expertProfile: ExpertProfile)
        fun bindJobCategory(dataSet: List<JobCategoryCellView.Item>)
        fun showJobCategoryEmptyView()
        fun initializeCareerView(expertProfile: ExpertProfile, card: Card?, requestCard: RequestCard?)
        fun updateScrollPosition()
        fun onScrollChanged(scrollY: Int)
        fun goToEditPortfolioActivity(expertProfile: ExpertProfile, campaign: String? = null)
        fun goToWebView(webViewArgument: WebViewArgument)
        fun showEnhancementCompletionDialog(title: String, description: String)
        /**
         * The presenter ignores the returned Boolean in both places it calls this.
         */
        fun goToDeepLinkPathActivity(expertProfile: ExpertProfile, deepLinkPathName: String?, deepLinkParam: String?): Boolean
    }
}
