/*
 * Acts as the presenter for the main screen: the view forwards dialog clicks, bottom-sheet choices
 * and activity results here, and the presenter answers through MainView callbacks. Most work loads
 * the user's expert profile or calls a data helper off the main thread, then reports back on the
 * main thread. Subscriptions are collected in one CompositeSubscription, which onDestroy clears.
 * Network actions call offView before the request and onView on success. Many handlers also record
 * analytics events through AnalyticsLogger or PayloadLogger.
 */
package kr.co.lantadex.ui.main;

import android.app.Activity;
import android.net.Uri;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kr.co.lantadex.R;
import kr.co.lantadex.common.config.AppConfigRegistry;
import kr.co.lantadex.data.analytics.InAppEntryPointHolder;
import kr.co.lantadex.data.analytics.PayloadLogger;
import kr.co.lantadex.data.downloader.ExpertOptionsSource;
import kr.co.lantadex.data.downloader.ExpertProfileStore;
import kr.co.lantadex.data.downloader.GatheringLoader;
import kr.co.lantadex.data.entity.Promotion;
import kr.co.lantadex.data.entity.career.CareerDashboardInfo;
import kr.co.lantadex.data.entity.community.Community;
import kr.co.lantadex.data.entity.community.CommunityPostsUnread;
import kr.co.lantadex.data.entity.community.CommunityStatus;
import kr.co.lantadex.data.entity.expert.ExpertProfile;
import kr.co.lantadex.data.entity.expert.JobSubCategory;
import kr.co.lantadex.data.entity.gathering.Gathering;
import kr.co.lantadex.data.entity.log.Data;
import kr.co.lantadex.data.entity.log.LogPayloadBuilder;
import kr.co.lantadex.data.entity.log.LoggerData;
import kr.co.lantadex.data.entity.log.Payload;
import kr.co.lantadex.data.entity.team.Team;
import kr.co.lantadex.data.entity.third.remoteconfig.RemoteConfigProfileMainPopup;
import kr.co.lantadex.data.entity.user.Setting;
import kr.co.lantadex.data.helper.PromotionRepository;
import kr.co.lantadex.data.helper.career.CareerDashboardSource;
import kr.co.lantadex.data.helper.community.CommunityRepository;
import kr.co.lantadex.data.helper.community.CommunityUnreadSource;
import kr.co.lantadex.data.helper.community.LatestPostRepository;
import kr.co.lantadex.data.helper.expert.ExpertProfileService;
import kr.co.lantadex.data.helper.gathering.GatheringInviteRepository;
import kr.co.lantadex.data.helper.guidemail.InviteHelper;
import kr.co.lantadex.data.helper.logging.AnalyticsLogger;
import kr.co.lantadex.data.helper.user.AccountHelper;
import kr.co.lantadex.data.preferences.AppPreferences;
import kr.co.lantadex.data.preferences.SessionPreferences;
import kr.co.lantadex.data.repository.stack.ContactAccountRepository;
import kr.co.lantadex.data.retrofit.ErrorHandler;
import kr.co.lantadex.data.retrofit.ResponseException;
import kr.co.lantadex.data.store.cache.CommunityStore;
import kr.co.lantadex.third.RemoteConfigManager;
import kr.co.lantadex.ui.base.presenter.BasePresenter;
import kr.co.lantadex.ui.common.WebViewArgument;
import kr.co.lantadex.ui.community.profile.CommunityJobCategoryCache;
import kr.co.lantadex.ui.expert.common.ShowAgainArgument;
import kr.co.lantadex.ui.expert.search.skill.ExpertSearchSkillFragment;
import kr.co.lantadex.ui.main.popup.MainPopupResolver;
import kr.co.lantadex.ui.main.popup.PopupManager;
import kr.co.lantadex.util.PushNotificationManager;
import kr.co.lantadex.util.RxThreadUtils;
import kr.co.lantadex.util.contact.ContactSyncUtil;
import kr.co.lantadex.util.PermissionUtils;
import kr.co.lantadex.util.resource.ResourceProvider;
import kr.co.lantadex.util.scheduler.SchedulerProvider;
import kr.co.lantadex.util.validation.NetworkUtils;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

/**
 * All collaborators are injected through the constructor; BasePresenter receives null as its first
 * argument and the view as its second.
 */
public class MainPresenter extends BasePresenter {
    private final MainView view;
    private final SchedulerProvider schedulers;
    private final ResourceProvider resourceProvider;
    private final ExpertProfileService expertProfileHelper;
    private final ExpertOptionsSource profileDownloader;
    private final InviteHelper teamInviteHelper;
    private final PromotionRepository promotionHelper;
    private final GatheringLoader gatheringLoader;
    private final GatheringInviteRepository gatheringInviteHelper;
    private final CareerDashboardSource careerDashboardHelper;
    private final CommunityRepository communityHelper;
    private final LatestPostRepository communityStatusHelper;
    private final AccountHelper userSettingHelper;
    private final CommunityUnreadSource communityPostsHelper;
    /**
     * Holds the subscriptions this presenter keeps so that onDestroy can cancel them together; it
     * is created in the constructor and is not reassigned anywhere here.
     */
    private CompositeSubscription subscriptions;

    public MainPresenter(MainView view, ResourceProvider resourceProvider, SchedulerProvider schedulers, ExpertProfileService expertProfileHelper, ExpertOptionsSource profileDownloader, InviteHelper teamInviteHelper, PromotionRepository promotionHelper, GatheringLoader gatheringLoader, GatheringInviteRepository gatheringInviteHelper, CareerDashboardSource careerDashboardHelper, CommunityRepository communityHelper, LatestPostRepository communityStatusHelper, AccountHelper userSettingHelper, CommunityUnreadSource communityPostsHelper) {
        super(null, view);
        this.subscriptions = new CompositeSubscription();
        this.view = view;
        this.resourceProvider = resourceProvider;
        this.schedulers = schedulers;
        this.expertProfileHelper = expertProfileHelper;
        this.profileDownloader = profileDownloader;
        this.teamInviteHelper = teamInviteHelper;
        this.promotionHelper = promotionHelper;
        this.gatheringLoader = gatheringLoader;
        this.gatheringInviteHelper = gatheringInviteHelper;
        this.careerDashboardHelper = careerDashboardHelper;
        this.communityHelper = communityHelper;
        this.communityStatusHelper = communityStatusHelper;
        this.userSettingHelper = userSettingHelper;
        this.communityPostsHelper = communityPostsHelper;
    }

    /**
     * In RxJava 1, clear() unsubscribes everything held but leaves the composite usable, so a
     * later add still works.
     */
    public void onDestroy() {
        this.subscriptions.clear();
    }

    /**
     * Loads the user's own profile on the injected io scheduler, then hands it with the selected
     * flag to the view on the ui scheduler; a failure is only printed, so the tab border is left
     * unchanged.
     */
    public void onProfileTabSwitched(boolean selected) {
        this.subscriptions.add(Observable.fromCallable(this::loadProfileForTab).subscribeOn(this.schedulers.io()).observeOn(this.schedulers.ui()).subscribe(expertProfile -> applyProfileTabBorder(selected, expertProfile), Throwable::printStackTrace));
    }

    /**
     * Passes false to me; loadProfileForJobCategory and fetchProfileForMarketing make the same
     * call.
     */
    private ExpertProfile loadProfileForTab() throws Exception {
        return this.profileDownloader.me(false);
    }

    private void applyProfileTabBorder(boolean selected, ExpertProfile expertProfile) {
        this.view.setProfileTabBorder(selected, expertProfile);
    }

    public void onSearchJobCategoryActivityResult(int resultCode, ExpertSearchSkillFragment.Result result) {
        // A cancelled result, a null result or no selected categories does nothing, and the view
        // is never disabled.
        if (resultCode == Activity.RESULT_OK) {
            if (!(result == null || result.getJobSubCategories().isEmpty())) {
                // Collects the chosen category ids as Long values; for example, categories with
                // ids 3 and 7 give [3, 7], which is then sent as the profile's new job category
                // list.
                ArrayList jobCategoryIds = new ArrayList();
                for (JobSubCategory category : result.getJobSubCategories()) {
                    jobCategoryIds.add(Long.valueOf(category.getId()));
                }
                // Disables the view before the request; onJobCategoriesSaved re-enables it on
                // success, and any error goes to the inherited fail.
                this.view.offView();
                // The chain loads the profile and sends the update on the io thread, then reports
                // on the main thread. It uses Schedulers and AndroidSchedulers directly rather
                // than the injected schedulers.
                this.subscriptions.add(Observable.fromCallable(this::loadProfileForJobCategory).map(expertProfile -> saveJobCategories(jobCategoryIds, expertProfile)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(this::onJobCategoriesSaved, this::fail));
            }
        }
    }

    private ExpertProfile loadProfileForJobCategory() throws Exception {
        return this.profileDownloader.me(false);
    }

    /**
     * Builds a new ExpertProfile with only the id and the new job category ids set, so
     * updateProfile receives just those values and not the whole loaded profile; the method
     * returns what updateProfile returns.
     */
    private ExpertProfile saveJobCategories(ArrayList jobCategoryIds, ExpertProfile expertProfile) {
        ExpertProfile profileUpdate = new ExpertProfile();
        profileUpdate.setId(expertProfile.getId());
        profileUpdate.setJobCategories(jobCategoryIds);
        return this.expertProfileHelper.updateProfile(expertProfile.getId(), profileUpdate);
    }

    private void onJobCategoriesSaved(ExpertProfile expertProfile) {
        this.view.onView();
        this.view.showToast(R.string.expert_job_category_save_completed);
    }

    /**
     * Offline, this re-enables the view and shows the offline toast without calling confirm.
     * Online, it disables the view, and onTeamInviteConfirmed later re-enables it and passes the
     * confirm result map to the team invite dialog.
     */
    public void confirmTeamInviteCode(String inviteCode) {
        if (!NetworkUtils.isOnline()) {
            this.view.onView();
            this.view.showToast(R.string.alert_offline_mode);
            return;
        }
        this.view.offView();
        this.subscriptions.add(this.teamInviteHelper.confirm(inviteCode).subscribe(invite -> onTeamInviteConfirmed(invite), this::fail));
    }

    private void onTeamInviteConfirmed(HashMap hashMap) {
        this.view.onView();
        this.view.showTeamInviteDialog(hashMap);
    }

    /**
     * Works in two steps: confirm the code, then reload the gathering list to decide whether the
     * user already belongs to a gathering with that code. The offline branch matches
     * confirmTeamInviteCode.
     */
    public void confirmGatheringInviteCode(String inviteCode) {
        if (!NetworkUtils.isOnline()) {
            this.view.onView();
            this.view.showToast(R.string.alert_offline_mode);
            return;
        }
        this.view.offView();
        // Errors from confirm go to handleParticipateError, which handles a conflict response
        // separately; errors from the list load that follows go straight to fail.
        this.subscriptions.add(this.gatheringInviteHelper.confirm(inviteCode).subscribe(confirmResult -> loadGatheringInvite(inviteCode, confirmResult), this::handleParticipateError));
    }

    private void loadGatheringInvite(String inviteCode, String confirmResult) {
        // The view is re-enabled as soon as confirm succeeds, before the gathering list has
        // loaded.
        this.view.onView();
        this.subscriptions.add(this.gatheringLoader.load(false).subscribe(list -> handleGatheringInviteList(inviteCode, confirmResult, list), this::fail));
    }

    // Opens the gathering already joined with this invite code, otherwise shows the invitation dialog.
    private void handleGatheringInviteList(String inviteCode, String confirmResult, List list) {
        // Linear search that keeps the first gathering whose invite code equals inviteCode; obj
        // stays null when the list is empty or nothing matches.
        Object obj;
        Iterator it = list.iterator();
        while (true) {
            obj = null;
            if (!it.hasNext()) {
                break;
            }
            Object next = it.next();
            if (((Gathering) next).getInviteCode().equals(inviteCode)) {
                obj = next;
                break;
            }
        }
        // For example, with gatherings coded A and B and inviteCode B, the loop stops at the
        // second one and the app moves to its id; with inviteCode C the invitation dialog opens
        // with the confirm result.
        if (obj == null) {
            this.view.showGatheringInvitationDialog(confirmResult, inviteCode);
        } else {
            this.view.moveToGathering(((Gathering) obj).getId());
        }
    }

    private void handleParticipateError(Throwable error) {
        // A ResponseException with code conflict shows the gathering guide toast and logs a banned
        // validation event instead of the generic failure handling; every other error goes to
        // fail.
        if ((error instanceof ResponseException) && ((ResponseException) error).equalCode("conflict")) {
            this.view.showToast(R.string.gathering_banish_member_guide);
            AnalyticsLogger.log("gatheringParticipate", "validation", "banned");
            return;
        }
        fail(error);
    }

    // A cached promotion is used once and cleared; otherwise it is fetched.
    public Observable<Promotion> getPromotion() {
        // PROMOTION_INFO() reads the session value and PROMOTION_INFO(null) clears it, so a second
        // call right after the first falls through to promotionInfo().
        Promotion promotion = SessionPreferences.PROMOTION_INFO();
        if (promotion != null) {
            SessionPreferences.PROMOTION_INFO(null);
            return Observable.just(promotion);
        }
        // The fetched path runs on io and delivers on the main thread, while the cached path emits
        // through Observable.just with no scheduler set. The caller subscribes to the result, so
        // it is not added to subscriptions.
        return this.promotionHelper.promotionInfo().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Reads through the ExpertProfileStore singleton with true, unlike the other profile loads
     * here, which pass false.
     */
    private static ExpertProfile loadCachedProfile() {
        return ExpertProfileStore.INSTANCE.me(true);
    }

    /**
     * The loaded profile goes to onProfileRefreshed, which does nothing with it; errors are only
     * printed.
     */
    public void refreshProfile() {
        this.subscriptions.add(RxThreadUtils.runOnIOThreadObservable(() -> loadCachedProfile()).subscribe(expertProfile -> onProfileRefreshed(expertProfile), Throwable::printStackTrace));
    }

    public void refreshCareerDashboard() {
        // The dashboard result goes to onCareerDashboardRefreshed, which ignores it; errors are
        // only printed.
        this.subscriptions.add(RxThreadUtils.runOnIOThreadObservable(this.careerDashboardHelper::get).subscribe(info -> onCareerDashboardRefreshed(info), Throwable::printStackTrace));
    }

    public void syncCommunityBadge() {
        // Wraps the badge update, which returns nothing; the Boolean delivered to
        // onCommunityBadgeSynced is ignored.
        this.subscriptions.add(RxThreadUtils.runOnIOThreadObservable(() -> {
            updateCommunityBadge();
        }).subscribe(result -> onCommunityBadgeSynced(result), Throwable::printStackTrace));
    }

    /**
     * Steps: work out the job category ids, check whether any community for them is active, then
     * ask for unread posts since the stored shown-at time and write 1 or 0 to CommunityStore.
     */
    private void updateCommunityBadge() {
        ExpertProfileStore expertProfileStore = ExpertProfileStore.INSTANCE;
        boolean hasActiveCommunity = false;
        // A null profile from the store is allowed; getJobCategoryIds then falls back to the
        // cached categories.
        List<Long> jobCategoryIds = getJobCategoryIds(expertProfileStore.me(false));
        Iterator it = this.communityHelper.list(jobCategoryIds, CommunityStatus.ALL).iterator();
        while (true) {
            if (!it.hasNext()) {
                break;
            } else if (((Community) it.next()).isActive()) {
                hasActiveCommunity = true;
                break;
            }
        }
        // This write only ever stores true. When no community is active, nothing is written, so a
        // flag set earlier stays set.
        if (hasActiveCommunity) {
            AppPreferences.INSTANCE.put("COMMUNITY_NEW_BADGE_SHOW", Boolean.valueOf(hasActiveCommunity));
        }
        // The preference holds milliseconds and is divided by 1000 to give seconds; for example,
        // 12345678 becomes 12345. When the key is absent, the default of 1 becomes 0 through
        // integer division.
        CommunityPostsUnread unread = this.communityPostsHelper.unread(jobCategoryIds, AppPreferences.INSTANCE.getLong("COMMUNITY_MAIN_SHOWN_AT", 1) / 1000);
        CommunityStore communityStore = CommunityStore.INSTANCE;
        // Stores 1 when unread posts are reported, otherwise 0.
        communityStore.update(unread.getUnread() ? 1 : 0);
    }

    /**
     * Falls back to the cached job categories when there is no profile or the profile lists none;
     * a profile with [5, 9] returns that list unchanged.
     */
    private List<Long> getJobCategoryIds(ExpertProfile expertProfile) {
        if (expertProfile == null) {
            return CommunityJobCategoryCache.INSTANCE.getCachedJobCategories();
        }
        List<Long> jobCategories = expertProfile.getJobCategories();
        return (jobCategories == null || jobCategories.isEmpty()) ? CommunityJobCategoryCache.INSTANCE.getCachedJobCategories() : jobCategories;
    }

    public void onClickPositiveFromExpertCareerJobOfferReportDialog(String url) {
        // Logs the URL's campaign parameter, which is null when the parameter is absent.
        // Uri.getQueryParameter throws for a non-hierarchical URI, and the catch then logs the
        // same event with a null campaign so the click is still recorded.
        try {
            new PayloadLogger("crProfileReportPopup").log("next", Uri.parse(url).getQueryParameter("campaign"), null);
        } catch (Exception unused) {
            new PayloadLogger("crProfileReportPopup").log("next", null, null);
        }
        // The web view hides its title and is allowed to send the token.
        this.view.goToWebView(new WebViewArgument.Builder(url).hideTitle(true).canSendToken(true).build());
    }

    public void onClickPositiveFromJobOfferReportGuideWithNoneJobCategoriesDialog() {
        AnalyticsLogger.log("prPopupGuideJobAndYears", "click");
        // Stores the entry point in a shared static field before navigating to the profile update
        // screen.
        InAppEntryPointHolder.point = "pr_popup_profile_monthly_report_job_and_years";
        this.view.goToUpdateProfileWithEstimatedJobCategoriesAndCareerYearActivity();
    }

    /**
     * Only logs the close event, using the same campaign fallback as the positive button; there is
     * no navigation.
     */
    public void onClickNeutralFromExpertCareerJobOfferReportDialog(String url) {
        try {
            new PayloadLogger("crProfileReportPopup").log("close", Uri.parse(url).getQueryParameter("campaign"), null);
        } catch (Exception unused) {
            new PayloadLogger("crProfileReportPopup").log("close", null, null);
        }
    }

    /**
     * First step of the master card flow: log, then ask the view for camera permission.
     * onClickConfirmFromCameraPermissionDialog then opens the create screen.
     */
    public void onClickConfirmFromMasterCardBottomSheet() {
        AnalyticsLogger.log("signUpMasterCard", "camera");
        this.view.requestCameraPermission();
    }

    /**
     * Skipping only logs; nothing else changes.
     */
    public void onClickLaterFromMasterCardBottomSheet() {
        AnalyticsLogger.log("signUpMasterCard", "skip");
    }

    public void onUploadedFromMasterCardFromBottomSheet() {
        AnalyticsLogger.log("signUpMasterCard", "upload");
        this.view.goToMyProfileActivity();
    }

    public void onClickConfirmFromCameraPermissionDialog() {
        this.view.goToCreateMasterCardActivity();
    }

    public void onClickConfirmFromExpertJobCategoryBottomSheet(ExpertProfile expertProfile) {
        this.view.goToSearchJobCategoryActivity(expertProfile);
    }

    /**
     * Acts only when the profileMainPopupConfig remote config exists and its showNextField is
     * true. MainPopupResolver finds the next action on the io thread, and that action is invoked
     * on the main thread; a null action does nothing. This subscription is not added to
     * subscriptions.
     */
    public void runProfileInduceBottomSheetPostAction(ExpertProfile expertProfile, ShowAgainArgument showAgainArgument, PopupManager.PopupListener popupListener) {
        RemoteConfigProfileMainPopup configByType = RemoteConfigManager.getConfigByType(RemoteConfigProfileMainPopup.class, "profileMainPopupConfig");
        if (configByType != null && configByType.getShowNextField()) {
            Observable.fromCallable(() -> createProfileInduceAction(expertProfile, configByType, showAgainArgument, popupListener)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(action -> invokeAction(action), Throwable::printStackTrace);
        }
    }

    private static Function0<Unit> createProfileInduceAction(ExpertProfile expertProfile, RemoteConfigProfileMainPopup remoteConfigProfileMainPopup, ShowAgainArgument showAgainArgument, PopupManager.PopupListener popupListener) throws Exception {
        MainPopupResolver mainPopupResolver = new MainPopupResolver(expertProfile, remoteConfigProfileMainPopup, showAgainArgument, popupListener, true);
        return mainPopupResolver.findNextAction();
    }

    private static void invokeAction(Function0<Unit> action) {
        if (action != null) {
            action.invoke();
        }
    }

    public void onClickConfirmFromFreeTrialCounterDialog(Team team) {
        // The team must have at least one book id, because only the first one is used.
        String valueOf = String.valueOf(team.getBookIds().get(0));
        StringBuilder sb = new StringBuilder();
        // For web URL W and book id 42, the result is
        // W?channel=app&campaign=instrument_popup#/sb/42/TeamPaymentMethod/mobile.
        sb.append(AppConfigRegistry.app().getWebUrl());
        sb.append("?channel=app&campaign=instrument_popup#/sb/");
        sb.append(valueOf);
        sb.append("/TeamPaymentMethod/mobile");
        // The title is the string resource formatted with the team name, and the page may send the
        // token.
        WebViewArgument build = new WebViewArgument.Builder(sb.toString()).title(String.format(this.resourceProvider.getString(R.string.team_web_view_title_manage_instrument), new Object[]{team.getName()})).canSendToken(true).build();
        this.view.goToWebView(build);
    }

    public void checkContactSyncPermission() {
        // The dialog is shown only when sync is possible and checkPermissions returns false for
        // the contacts and accounts permissions.
        if (ContactSyncUtil.INSTANCE.isSyncable()) {
            if (!PermissionUtils.checkPermissions("android.permission.READ_CONTACTS", "android.permission.WRITE_CONTACTS", "android.permission.GET_ACCOUNTS")) {
                this.view.showContactPermissionDialog();
            }
        }
    }

    /**
     * Shared by the dialog's negative button and by a permission denial: turns contact sync off,
     * calls initAll on the contact account repository, then shows a toast.
     */
    private void disableContactSync() {
        ContactSyncUtil.syncContact(false);
        ContactAccountRepository.INSTANCE.initAll();
        this.view.showToast(R.string.contact_sync_disabled);
    }

    public void onClickPositiveFromContactPermissionDialog() {
        this.view.requestContactsPermissions();
    }

    public void onClickNegativeFromContactPermissionDialog() {
        disableContactSync();
    }

    public void onContactsPermissionGranted() {
        this.view.showToast(R.string.contact_sync_permission_granted);
    }

    public void onContactsPermissionDenied() {
        disableContactSync();
    }

    /**
     * Logs the click, then saves marketing_subscription as the string true. The view stays
     * disabled until onAgreeMarketingSaved re-enables it; on failure ErrorHandler.failToast
     * receives the view.
     */
    public void onClickAgreeFromMarketingDialog() {
        logMarketingEvent("click");
        this.view.offView();
        this.subscriptions.add(this.userSettingHelper.putSetting("marketing_subscription", String.valueOf(true)).subscribe(this::onAgreeMarketingSaved, this::showAgreeMarketingError));
    }

    private void onAgreeMarketingSaved(Setting setting) {
        this.view.onView();
        this.view.showAgreeMarketingResultDialog();
    }

    private void showAgreeMarketingError(Throwable error) {
        ErrorHandler.failToast(error, this.view);
    }

    public void onClickLaterFromMarketingDialog() {
        logMarketingEvent("skip");
        this.view.offView();
        // Mirrors the agree path but saves the string false.
        this.subscriptions.add(this.userSettingHelper.putSetting("marketing_subscription", String.valueOf(false)).subscribe(this::onDisagreeMarketingSaved, this::showDisagreeMarketingError));
    }

    private void onDisagreeMarketingSaved(Setting setting) {
        this.view.onView();
        this.view.showDisagreeMarketingResultDialog();
        // Records the current time in milliseconds once the disagreement has been saved.
        AppPreferences.INSTANCE.put("MARKETING_SUBSCRIPTION_DISAGREE_TIME", Long.valueOf(new Date().getTime()));
    }

    private void showDisagreeMarketingError(Throwable error) {
        ErrorHandler.failToast(error, this.view);
    }

    public void onClickPositiveFromAgreeResult() {
        // If push notifications are already on, the marketing dialog is simply dismissed;
        // otherwise the exposure is logged and the system push guide is shown.
        if (PushNotificationManager.isNotiOn()) {
            this.view.dismissMarketingAgreeDialog();
            return;
        }
        logPushSettingEvent("exposure", null);
        this.view.showSystemPushGuidePopup();
    }

    public void onClickPositiveFromDisagreeResult() {
        this.view.dismissMarketingAgreeDialog();
    }

    public void onClickPositiveFromSystemPushGuide() {
        logPushSettingEvent("click", null);
        this.view.goToSettingsNoti();
    }

    public void onClickNegativeFromSystemPushGuide() {
        logPushSettingEvent("skip", null);
        this.view.dismissMarketingAgreeDialog();
    }

    /**
     * Logs the push state read on return from settings, on or off, then dismisses the marketing
     * dialog.
     */
    public void onSettingNotiActivityResult() {
        Data data = new Data();
        data.addPayload(buildSystemPushPayload());
        logPushSettingEvent("settingComplete", data);
        this.view.dismissMarketingAgreeDialog();
    }

    public void onShowMarketingAgree() {
        // The profile only supplies the name shown in the sheet. The preference write and the
        // exposure log run at once, before the profile load returns.
        this.subscriptions.add(Observable.fromCallable(this::fetchProfileForMarketing).subscribeOn(this.schedulers.io()).observeOn(this.schedulers.ui()).subscribe(this::showMarketingAgreeSheet, this::onMarketingProfileError));
        AppPreferences.INSTANCE.put("MARKETING_SUBSCRIPTION_HOLT_AT_MILLIS", Long.valueOf(new Date().getTime()));
        logMarketingEvent("exposure");
    }

    private ExpertProfile fetchProfileForMarketing() throws Exception {
        return this.profileDownloader.me(false);
    }

    private void showMarketingAgreeSheet(ExpertProfile expertProfile) {
        // A missing profile or name falls back to the generic member word.
        if (expertProfile == null || expertProfile.getName() == null) {
            this.view.showMarketingAgreeBottomSheetDialog(this.resourceProvider.getString(R.string.word_member));
        } else {
            this.view.showMarketingAgreeBottomSheetDialog(expertProfile.getName());
        }
    }

    /**
     * The sheet is shown with the generic member word even when the profile load fails, and the
     * error is then printed.
     */
    private void onMarketingProfileError(Throwable error) {
        this.view.showMarketingAgreeBottomSheetDialog(this.resourceProvider.getString(R.string.word_member));
        error.printStackTrace();
    }

    private void logMarketingEvent(String action) {
        AnalyticsLogger.log("appMktsubscriptionPopUp", action);
    }

    /**
     * The data argument is optional; logPushSettingEvent passes null for plain exposure, click and
     * skip events.
     */
    private void logPushSettingEvent(String action, Data data) {
        LoggerData loggerData = new LoggerData("appPushSettingPopUp", action);
        if (data != null) {
            loggerData.setData(data);
        }
        AnalyticsLogger.log(loggerData);
    }

    /**
     * The payload records whether system push is on at the moment it is built.
     */
    private Payload buildSystemPushPayload() {
        String state = PushNotificationManager.isNotiOn() ? "on" : "off";
        return new LogPayloadBuilder().add("systemPush", state).build();
    }

    /**
     * Empty handlers for the refresh and badge calls above; their results are not used.
     */
    private static void onCommunityBadgeSynced(Boolean result) {}

    private static void onCareerDashboardRefreshed(CareerDashboardInfo info) {}

    private static void onProfileRefreshed(ExpertProfile expertProfile) {}

    /**
     * Callbacks the presenter drives. offView, onView and showToast are also called on the view
     * but are not declared here, so they come from BaseView2.
     */
    public interface MainView extends BasePresenter.BaseView2 {
        void dismissMarketingAgreeDialog();

        void goToCreateMasterCardActivity();

        void goToMyProfileActivity();

        void goToSearchJobCategoryActivity(ExpertProfile expertProfile);

        void goToSettingsNoti();

        void goToUpdateProfileWithEstimatedJobCategoriesAndCareerYearActivity();

        void goToWebView(WebViewArgument argument);

        void moveToGathering(long gatheringId);

        void requestCameraPermission();

        void requestContactsPermissions();

        void setProfileTabBorder(boolean selected, ExpertProfile expertProfile);

        void showAgreeMarketingResultDialog();

        void showContactPermissionDialog();

        void showDisagreeMarketingResultDialog();

        void showGatheringInvitationDialog(String confirmResult, String inviteCode);

        void showMarketingAgreeBottomSheetDialog(String name);

        void showSystemPushGuidePopup();

        void showTeamInviteDialog(HashMap<String, Object> invite);
    }
}
