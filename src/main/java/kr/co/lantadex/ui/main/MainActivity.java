/*
 * Hosts the main screen: six tab fragments behind a bottom navigation bar, plus the dialogs,
 * bottom sheets and permission prompts that the main presenter asks for through the view interface
 * this activity implements. onCreate runs in a fixed order. It binds the views, builds the tab
 * navigator, registers the event, network and badge subscriptions, creates or restores the
 * fragments, starts migration and sync, and only then shows the starting tab and any intent-driven
 * action. Tab changes flow from the navigator into switchFragment and then showFragment, which
 * keeps one instance per tab tag in the FragmentManager. Shared state includes the current
 * fragment, the back-to-exit flag, the inducement-shown flag and the report URL, which the
 * vertical dialog callbacks read later.
 */
package kr.co.lantadex.ui.main;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindDimen;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.dranotra.designsystem.component.dialog.AlertDialogBuilder;
import com.dranotra.designsystem.component.dialog.module.body.argument.BodyContent;
import com.dranotra.designsystem.component.dialog.module.button.VerticalButtonAreaListener;
import com.dranotra.designsystem.component.dialog.module.button.area.ButtonArea;
import com.dranotra.designsystem.component.dialog.module.title.argument.TitleArgument;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import kotlin.Unit;

import kr.co.lantadex.R;
import kr.co.lantadex.background.service.sync.UploadService;
import kr.co.lantadex.data.entity.InviteCode;
import kr.co.lantadex.data.entity.Promotion;
import kr.co.lantadex.data.retrofit.ad.banner.CampaignData.Banner;
import kr.co.lantadex.data.entity.career.JobOffer;
import kr.co.lantadex.data.entity.community.Community;
import kr.co.lantadex.data.entity.community.Post;
import kr.co.lantadex.data.entity.contact.ContactSync;
import kr.co.lantadex.data.entity.expert.ExpertProfile;
import kr.co.lantadex.data.entity.expert.Skill;
import kr.co.lantadex.data.entity.gathering.Gathering;
import kr.co.lantadex.data.entity.log.LogPayloadBuilder;
import kr.co.lantadex.data.entity.log.LoggerData;
import kr.co.lantadex.data.entity.log.Payload;
import kr.co.lantadex.data.entity.log.community.CommunityProfilePayload;
import kr.co.lantadex.data.entity.team.Team;
import kr.co.lantadex.data.entity.team.TeamMember;
import kr.co.lantadex.data.entity.third.remoteconfig.RemoteConfig;
import kr.co.lantadex.data.entity.third.remoteconfig.RemoteConfigAppNoticePopup;
import kr.co.lantadex.data.event.CameraCompleteEvent;
import kr.co.lantadex.data.event.Event;
import kr.co.lantadex.data.event.EventBus;
import kr.co.lantadex.data.helper.ContactHelper;
import kr.co.lantadex.data.helper.HandshakeHelper;
import kr.co.lantadex.data.helper.guidemail.TeamHelper;
import kr.co.lantadex.data.helper.logging.AnalyticsLogger;
import kr.co.lantadex.data.manager.ScreenBannerManager;
import kr.co.lantadex.data.observer.DataBus;
import kr.co.lantadex.data.observer.DataResult;
import kr.co.lantadex.data.preferences.MigrationPrefs;
import kr.co.lantadex.data.preferences.SessionPreferences;
import kr.co.lantadex.data.preferences.SessionPreferences2;
import kr.co.lantadex.data.preferences.SyncPrefs;
import kr.co.lantadex.data.repository.requestcard.RequestCardRepository;
import kr.co.lantadex.data.repository.service.requestcard.RequestCardService;
import kr.co.lantadex.data.repository.live.StackService;
import kr.co.lantadex.data.retrofit.ApiResult;
import kr.co.lantadex.data.retrofit.ErrorHandler;
import kr.co.lantadex.data.store.ContactSyncStore;
import kr.co.lantadex.data.store.TeamStore;
import kr.co.lantadex.data.store.cache.RequestCardStore;
import kr.co.lantadex.data.analytics.EntryPointHolder;
import kr.co.lantadex.data.analytics.InAppEntryPointHolder;
import kr.co.lantadex.data.analytics.PayloadLogger;
import kr.co.lantadex.domain.entity.expert.ExpertCareerJobOfferReportGuide;
import kr.co.lantadex.domain.interactor.recruiter.RecruiterUpdater;
import kr.co.lantadex.third.RemoteConfigManager;
import kr.co.lantadex.third.analytics2.AnalyticsTracker;
import kr.co.lantadex.third.analytics2.CrashReporter;
import kr.co.lantadex.ui.base.fragment.BaseFragment;
import kr.co.lantadex.ui.camera.UploadProgressDialog;
import kr.co.lantadex.ui.camera.activity.CreateMasterActivity;
import kr.co.lantadex.ui.cardbook.CameraShutterTooltip;
import kr.co.lantadex.ui.cardbook.CardBookFragment;
import kr.co.lantadex.ui.cardbook.CardBookTab;
import kr.co.lantadex.ui.cardbook.CardBookTabState;
import kr.co.lantadex.ui.career.main.CareerFragment;
import kr.co.lantadex.ui.career.main.ProfileNavigationIntentFactory;
import kr.co.lantadex.ui.career.offer.detail.JobOfferDetailActivity;
import kr.co.lantadex.ui.common.ArgumentStore;
import kr.co.lantadex.ui.common.WebViewArgument;
import kr.co.lantadex.ui.common.listener.BottomNavigationController;
import kr.co.lantadex.ui.common.popup.MarketingAgreeBottomSheetDialog;
import kr.co.lantadex.ui.common.popup.MarketingAgreeListener;
import kr.co.lantadex.ui.community.CommunityState;
import kr.co.lantadex.ui.community.induce.CommunityInduceActivity;
import kr.co.lantadex.ui.community.list.CommunityMainFragment;
import kr.co.lantadex.ui.community.list.item.ListType;
import kr.co.lantadex.ui.community.log.CommunityLogger;
import kr.co.lantadex.ui.expert.common.ShowAgainArgument;
import kr.co.lantadex.ui.expert.search.job.ExpertSearchJobCategoryActivity;
import kr.co.lantadex.ui.expert.search.skill.ExpertSearchSkillFragment;
import kr.co.lantadex.ui.expert.update.jobcategorycareeryear.UpdateProfileWithEstimatedJobCategoriesAndCareerYearActivity;
import kr.co.lantadex.ui.gathering.invitation.GatheringInvitationDialog;
import kr.co.lantadex.ui.gathering.member.GatheringMemberListActivity;
import kr.co.lantadex.ui.home.HomeFragment;
import kr.co.lantadex.ui.main.action.IntentAction;
import kr.co.lantadex.ui.main.banner.ScreenBannerActivity;
import kr.co.lantadex.ui.main.popup.PopupManager;
import kr.co.lantadex.ui.main.sheet.MasterCardInducementBottomSheet;
import kr.co.lantadex.ui.main.sheet.MasterCardInducementListener;
import kr.co.lantadex.ui.main.sheet.expert.ExpertInduceBottomSheetButton;
import kr.co.lantadex.ui.main.sheet.expert.academy.ExpertAcademicHistoryBottomSheet;
import kr.co.lantadex.ui.main.sheet.expert.career.ExpertCareerBottomSheet;
import kr.co.lantadex.ui.main.sheet.expert.careerDescription.ExpertProfileInduceBottomSheet;
import kr.co.lantadex.ui.main.sheet.expert.careerYear.ExpertCareerYearBottomSheet;
import kr.co.lantadex.ui.main.sheet.expert.introduction.ExpertIntroductionBottomSheet;
import kr.co.lantadex.ui.main.sheet.expert.jobSubCategories.ExpertJobCategoryBottomSheet;
import kr.co.lantadex.ui.main.sheet.expert.jobSubCategories.ExpertJobCategoryListener;
import kr.co.lantadex.ui.main.sheet.expert.skills.ExpertSkillBottomSheet;
import kr.co.lantadex.ui.more.sync.GoogleContactSyncActivity;
import kr.co.lantadex.ui.myprofile.MyProfileActivity;
import kr.co.lantadex.ui.myprofile.MyProfileFragment;
import kr.co.lantadex.ui.myprofile.MyProfileTab;
import kr.co.lantadex.ui.myprofile.MyProfileToolbarMenu;
import kr.co.lantadex.ui.now.NowActivity;
import kr.co.lantadex.ui.now.NowFragment;
import kr.co.lantadex.ui.settings.SettingsActivity;
import kr.co.lantadex.ui.settings.noti.SettingsNotiActivity;
import kr.co.lantadex.ui.teams.team.dialog.FreeTrialCounterDialogListener;
import kr.co.lantadex.ui.teams.team.dialog.TeamFreeTrialCounterDialog;
import kr.co.lantadex.ui.teams.team.invite.TeamInviteDialog;
import kr.co.lantadex.util.BannerTracker;
import kr.co.lantadex.util.DateUtils;
import kr.co.lantadex.util.LogoutUtil;
import kr.co.lantadex.util.PermissionUtils;
import kr.co.lantadex.util.PushNotificationManager;
import kr.co.lantadex.util.ResourceUtil;
import kr.co.lantadex.util.ServiceUtil;
import kr.co.lantadex.util.SyncScheduler;
import kr.co.lantadex.util.UriActivityStarter;
import kr.co.lantadex.util.intent.ActivityStarter;
import kr.co.lantadex.util.intent.IntentFactory;
import kr.co.lantadex.util.network.NetworkMonitor;
import kr.co.lantadex.util.network.NetworkStatus;
import kr.co.lantadex.util.scheduler.SchedulerProvider;
import kr.co.lantadex.util.text.StringUtils;
import kr.co.lantadex.util.validation.NetworkUtils;
import kr.co.lantadex.util.decoration.DialogBuilder;
import kr.co.lantadex.util.decoration.DialogFactory;
import kr.co.lantadex.util.decoration.Toasts;
import kr.co.lantadex.util.web.WebViewNavigator;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

public class MainActivity extends MainActivityBase
        implements VerticalButtonAreaListener, CameraShutterTooltip, BottomNavigationController,
        MarketingAgreeListener, JobOfferBottomSheet.JobOfferActionListener, MainBottomNavController.TabSwitchListener,
        MainPresenter.MainView, PopupManager.PopupListener, MasterCardInducementListener,
        ExpertJobCategoryListener, FreeTrialCounterDialogListener {
    /**
     * Intent extra holding a key into ArgumentStore. handleIntentTabAndArgs uses that key to fetch
     * an IntentAction, runs its preAction and starts its pending intent.
     */
    public static final String MAIN_ARGUMENT_KEY = "MAIN_ARGUMENT_KEY";
    /**
     * Tab name extra. It is read in onCreate to set the starting tab and in onNewIntent to switch
     * tabs. handleIntentTabAndArgs also resolves it through MainTab.Companion.find to decide
     * whether to open the Now screen as a separate activity.
     */
    public static final String TAB_KEY = "TAB_KEY";
    /**
     * Entry string for the Now screen. A new NowFragment falls back to "tab" when it is absent,
     * while NowActivity falls back to an empty string.
     */
    public static final String NOW_ENTRY_KEY = "NOW_ENTRY_KEY";
    /**
     * Serializable ListType extra. It is passed as-is, possibly null, to a new
     * CommunityMainFragment and is ignored when a restored fragment is reused.
     */
    public static final String COMMUNITY_ARGUMENT_KEY = "COMMUNITY_ARGUMENT_KEY";

    public static final String FROM_SIGNIN = "FROM_SIGNIN";
    /**
     * Compared with the "FROM_KEY" extra in showInducementSheetIfNeeded. A match sends the
     * activity down the sign-up path, which never reaches the PopupManager.
     */
    public static final String FROM_SIGNUP = "FROM_SIGNUP";
    /**
     * Boolean extra consulted only on the sign-up path. It defaults to false, so the master card
     * sheet appears only when the sender sets it explicitly.
     */
    public static final String SHOW_MASTER_CARD_INDUCEMENT_BOTTOM_SHEET = "SHOW_MASTER_CARD_INDUCEMENT_BOTTOM_SHEET";

    public static final String SHAREBOOK_INVITE_KEY = "SHAREBOOK_INVITE_KEY";

    /**
     * Tags of the six tab fragments, since showFragment adds each fragment under its tab's name.
     * The show/hide loop skips any fragment whose tag is not in this list, so dialogs and sheets
     * hosted by the same FragmentManager are left alone.
     */
    private static final List<String> mainTabNames = new ArrayList<>();

    static {
        mainTabNames.add(MainTab.HOME.name());
        mainTabNames.add(MainTab.CARD_BOOK.name());
        mainTabNames.add(MainTab.NOW.name());
        mainTabNames.add(MainTab.COMMUNITY.name());
        mainTabNames.add(MainTab.CAREER.name());
        mainTabNames.add(MainTab.MY_PROFILE.name());
    }

    /**
     * Filled by ButterKnife.bind in onCreate. These views are null before that call, so nothing
     * that touches them may run earlier.
     */
    @BindView(R.id.bottom_navigation) BottomNavigation bottomNavigation;
    @BindView(R.id.box_root) View boxRoot;
    @BindView(R.id.img_camera_tooltip) ImageView imgCameraTooltip;
    @BindView(R.id.tooltip_community) CommunityTooltipView communityTooltipView;

    /**
     * Applied as the right and bottom margins of the camera tooltip in layoutCameraTooltip.
     */
    @BindDimen(R.dimen.large) int large;
    @BindDimen(R.dimen.camera_tooltip_bottom_margin) int cameraTooltipBottomMargin;

    /**
     * Receives the user's choices and lifecycle signals from this activity and answers through the
     * MainView methods below.
     */
    MainPresenter mainPresenter;
    /**
     * Handed to the navigator's profile subscription in setupToolbar.
     */
    SchedulerProvider profileHolder;
    HandshakeHelper handshakeRepository;
    RecruiterUpdater updateInteractor;
    ContactHelper contactSyncRepository;
    TeamHelper dataHelper;
    /**
     * Shows the general popup flow from showInducementSheetIfNeeded, with this activity as its
     * listener.
     */
    PopupManager sheetLauncher;

    /**
     * The fragment most recently shown by showFragment. Back handling asks it for its own back
     * action, and switchFragment toggles its visible hint.
     */
    private BaseFragment currentFragment;
    private HomeFragment homeFragment;
    private CardBookFragment cardBookFragment;
    private NowFragment nowFragment;
    private CareerFragment careerFragment;
    private MyProfileFragment myProfileFragment;
    private CommunityMainFragment communityFragment;
    /**
     * Created in onCreate before setupToolbar, because that method pulls three subscriptions from
     * it.
     */
    private MainBottomNavController tabNavigator;

    /**
     * Bundle key under which MainTabStore's home-used flag survives activity recreation.
     */
    private final String homeUsedKey = "SAVED_INSTANCE_STATE_HOME_USED";
    /**
     * Set by the first back press on the root tab and checked by the next one. For example, press
     * once and a toast appears; press again and the activity finishes. onPause clears it, so
     * leaving the screen in between starts the count over.
     */
    private boolean exitPending = false;
    /**
     * Keeps either inducement sheet to one showing per activity instance.
     * showInducementSheetIfNeeded runs from onCreate and again on every event 2000.
     */
    private boolean masterInducementShown = false;
    /**
     * Set when the monthly report guide dialog is shown, and later passed to the presenter from
     * the vertical dialog's positive and neutral callbacks.
     */
    private String reportUrl;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        ButterKnife.bind(this);
        // Restored only on recreation; a fresh start keeps whatever MainTabStore already holds.
        if (savedInstanceState != null) {
            MainTabStore.setHomeUsed(savedInstanceState.getBoolean(homeUsedKey, false));
        }

        // The activity is passed twice, once as the host and once as the tab-switch listener that
        // receives switchFragment calls.
        tabNavigator = new MainBottomNavController(this, bottomNavigation, this);

        // Despite its name, this registers subscriptions, and it needs both tabNavigator and the
        // bound views to exist already.
        setupToolbar();
        // Fragments are created here, before initTab below, so the tab shown first has a non-null
        // fragment instance to add.
        initViews();

        checkMigrationAndSync();

        // Records the system notification state as the "system_push" user property, stored as the
        // string "true" or "false".
        setPushUserProperty("system_push", PushNotificationManager.isNotiOn());
        updatePushSetting();

        // A missing extra yields a null tab name, which is passed on unchanged to the navigator.
        initTab(getIntent().getStringExtra(TAB_KEY));

        tabNavigator.showBadge();
        // Runs after the starting tab is set, so an inducement sheet opens over the first visible
        // tab.
        showInducementSheetIfNeeded();
        // Runs last so that any activity it launches starts after the main screen has been set up.
        handleIntentTabAndArgs();
    }

    private void initTab(String startTabName) {
        // Unlike onNewIntent, which calls switchFragment, the first tab is set through the
        // navigator's setFragment.
        tabNavigator.setFragment(startTabName);
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onPause() {
        // Cleared before super so that a back press after returning to the screen shows the exit
        // toast again instead of finishing at once.
        exitPending = false;
        super.onPause();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Saved before super writes the bundle, so a recreated activity sends back presses to the
        // same tab.
        outState.putBoolean(homeUsedKey, MainTabStore.isHomeUsed());
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The presenter is torn down after super. The static entry-point holders, community state
        // and banner tracker are cleared because they outlive the activity.
        mainPresenter.onDestroy();
        EntryPointHolder.clear();
        InAppEntryPointHolder.clear();
        CommunityState.clear();
        BannerTracker.exit();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // The new intent replaces the old one, so the later getIntent reads in this method and in
        // showInducementSheetIfNeeded see the new extras.
        setIntent(intent);

        switchTab(getIntent().getStringExtra(TAB_KEY));
        tabNavigator.showBadge();
        // fromSource is inherited state; a missing "FROM_KEY" extra becomes an empty string rather
        // than null.
        fromSource = StringUtils.nullToEmpty(getIntent().getStringExtra("FROM_KEY"));
        handleIntentTabAndArgs();
    }

    private void switchTab(String tabName) {
        tabNavigator.switchFragment(tabName);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // These request codes match the ones used at launch: 7004 in goToSearchJobCategoryActivity
        // and 10020 in goToSettingsNoti. Result 6012 carries a Team under "TEAM_INTENT_KEY".
        switch (requestCode) {
            case 6012:
                // For 6012, only a RESULT_OK with a non-null Team reaches onTeamInvited, which
                // moves the card book to its team sub-tab.
                if (resultCode != RESULT_OK) return;
                Team team = data.getParcelableExtra("TEAM_INTENT_KEY");
                if (team == null) return;
                onTeamInvited(team);
                break;
            case 7004:
                // result of goToSearchJobCategoryActivity
                if (data == null) return;
                // Only a null Intent is dropped. The presenter still receives non-OK result codes
                // and decides itself how to treat them.
                ExpertSearchSkillFragment.Result result = data.getParcelableExtra("EXPERT_SEARCH_SKILL_RESULT_KEY");
                mainPresenter.onSearchJobCategoryActivityResult(resultCode, result);
                break;
            case 10020:
                // result of goToSettingsNoti
                mainPresenter.onSettingNotiActivityResult();
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // Back returns to HOME if the user has used the home tab, otherwise to CARD_BOOK.
        MainTab backTab = MainTabStore.isHomeUsed() ? MainTab.HOME : MainTab.CARD_BOOK;
        // Precedence runs from first to last: an open bottom sheet, the fragment's own back
        // action, a jump to the back tab, and then the exit flow.
        if (bottomSheet.isSheetShowing()) {
            bottomSheet.dismissSheet();
        } else if (currentFragment != null && currentFragment.hasBackAction()) {
            currentFragment.onBack();
        } else if (!tabNavigator.isCurrentlyAt(backTab)) {
            tabNavigator.switchFragment(backTab);
        } else {
            // Reached only on the back tab with nothing to dismiss; the screen banner manager
            // supplies both the banner and its bitmap.
            Banner currentBanner = ScreenBannerManager.get().getCurrentBanner();
            Bitmap bitmap = ScreenBannerManager.get().getBannerImage();
            // A pending exit wins over the banner, so the second press always finishes.
            if (exitPending) {
                finish();
            } else if ((currentBanner != null) && (bitmap != null)) {
                ActivityStarter.startActivity(context, new Intent(context, ScreenBannerActivity.class));
                ActivityCompat.finishAffinity(baseActivity);
                overridePendingTransition(R.anim.slide_in_down, R.anim.zoom_out);
            } else if (!exitPending) {
                exitPending = true;
                Toasts.showDefault(context, R.string.sentence_exit);
                // The user's creation time is read as epoch milliseconds. The ad non-exposure log
                // is sent only when at least one day has passed, as DateUtils.diffDayFromCurrent
                // measures it.
                Date userCreatedAt = new Date(SessionPreferences.USER_CREATED_AT());
                if (DateUtils.diffDayFromCurrent(userCreatedAt) >= 1) {
                    logAdsNotExposure();
                }
            } else {
                finish();
            }
        }
    }

    private void setupToolbar() {
        // A fresh subject is subscribed first and then registered with the app EventBus under this
        // activity, so events route to onEvent. Errors are only printed.
        rx.subjects.Subject event = EventBus.createSubject();
        subscriptions.add(event.subscribe((Action1<Event>) this::onEvent,
                (Action1<Throwable>) Throwable::printStackTrace));
        EventBus.get().register(this, event);

        // Network changes re-run syncAll when the device comes online and clear sync through
        // ServiceUtil when it goes offline.
        subscriptions.add(NetworkMonitor.INSTANCE.observe(this::onNetworkStatusChanged));
        subscriptions.add(tabNavigator.getCommunityPostCountSubscription());
        subscriptions.add(tabNavigator.getCareerDashboardSubscription());
        subscriptions.add(tabNavigator.getProfileSubscription(profileHolder));

        // Gathering results arrive through observeResults, which returns the subscription that
        // DataBus stores in the same list.
        DataBus.get().register(subscriptions, Gathering.class, this::observeResults);
    }

    private void onEvent(Event event) {
        // Code 2000 re-evaluates the camera tooltip and the inducement sheet, and code 9002 logs
        // the user out. Any other code is ignored.
        switch (event.getCode()) {
            case 2000:
                updateCameraTooltip();
                showInducementSheetIfNeeded();
                break;
            case 9002:
                LogoutUtil.logout(context, baseActivity, true);
                break;
        }
    }

    /**
     * Returns Unit because the network observer takes a Kotlin function.
     */
    private Unit onNetworkStatusChanged(NetworkStatus it) {
        if (it.isOnline()) {
            syncAll();
        } else {
            ServiceUtil.clearSync();
        }
        return Unit.INSTANCE;
    }

    private Subscription observeResults(Observable<DataResult<Gathering>> eventsObservable) {
        // Results are moved to the main thread because onDataResult changes view visibility.
        return eventsObservable.observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onDataResult, Throwable::printStackTrace);
    }

    private void onDataResult(DataResult dataResult) {
        // The payload is ignored; any Gathering result only triggers a fresh tooltip check.
        updateCameraTooltip();
    }

    private void initViews() {
        initNavigator();
        layoutCameraTooltip();
        initFragments();

        // A null second argument is passed through unchanged to the base class.
        setOnBottomLayoutListener(boxRoot, null);
    }

    private void initNavigator() {
        tabNavigator.initialize(subscriptions);
    }

    private void layoutCameraTooltip() {
        // The existing layout params object is changed in place, which anchors the tooltip to the
        // parent's bottom-end corner with the bound margins.
        RelativeLayout.LayoutParams cameraTooltipLayoutParams =
                (RelativeLayout.LayoutParams) imgCameraTooltip.getLayoutParams();
        cameraTooltipLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        cameraTooltipLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_END);
        cameraTooltipLayoutParams.rightMargin = large;
        cameraTooltipLayoutParams.bottomMargin = cameraTooltipBottomMargin;
    }

    /**
     * Each init method reuses the fragment the FragmentManager already holds under the tab's tag
     * and creates a new one otherwise. This keeps a recreated activity from stacking a second copy
     * of any tab.
     */
    private void initFragments() {
        initHomeFragment();
        initCardBookFragment();
        initNowFragment(getIntent().getStringExtra(NOW_ENTRY_KEY));
        initCareerFragment();
        initMyProfileFragment();
        initCommunityFragment();
    }

    private void initHomeFragment() {
        Fragment existingFragment = getSupportFragmentManager().findFragmentByTag(MainTab.HOME.name());
        homeFragment = existingFragment != null
                ? ((HomeFragment) existingFragment)
                : HomeFragment.newInstance();
    }

    private void initCardBookFragment() {
        Fragment existingFragment = getSupportFragmentManager().findFragmentByTag(MainTab.CARD_BOOK.name());
        cardBookFragment = existingFragment != null
                ? ((CardBookFragment) existingFragment)
                : CardBookFragment.newInstance();
    }

    private void initNowFragment(String entry) {
        Fragment existingFragment = getSupportFragmentManager().findFragmentByTag(MainTab.NOW.name());
        // The entry string is used only when a new fragment is created; a restored NowFragment
        // keeps its original argument.
        String nowTabKey = entry != null ? entry : "tab";
        nowFragment = existingFragment != null
                ? ((NowFragment) existingFragment)
                : NowFragment.Companion.newInstance(nowTabKey);
    }

    private void initCareerFragment() {
        Fragment existingFragment = getSupportFragmentManager().findFragmentByTag(MainTab.CAREER.name());
        careerFragment = existingFragment != null
                ? ((CareerFragment) existingFragment)
                : new CareerFragment();
    }

    private void initMyProfileFragment() {
        Fragment existingFragment = getSupportFragmentManager().findFragmentByTag(MainTab.MY_PROFILE.name());
        // A restored fragment is reused as is. The expert-profile tab and toolbar flags apply only
        // to a newly built instance.
        myProfileFragment = existingFragment != null
                ? ((MyProfileFragment) existingFragment)
                : MyProfileFragment.newInstance(
                MyProfileTab.EXPERT_PROFILE,
                new MyProfileToolbarMenu(
                        false,
                        true,
                        true,
                        true
                ),
                0L,
                false,
                false,
                null,
                null);
    }

    private void initCommunityFragment() {
        // Read before the lookup, but passed only to a newly created fragment.
        ListType communityInitListType = (ListType) getIntent().getSerializableExtra(COMMUNITY_ARGUMENT_KEY);
        Fragment existingFragment = getSupportFragmentManager().findFragmentByTag(MainTab.COMMUNITY.name());
        communityFragment = existingFragment != null
                ? ((CommunityMainFragment) existingFragment)
                : CommunityMainFragment.Companion.newInstance(communityInitListType);
    }

    private void checkMigrationAndSync() {
        // Migration counts as complete only when all five flags are true; any single false flag
        // starts the migration foreground service by its action string.
        boolean isMigrationCompleted =
                MigrationPrefs.MIGRATION_STACK_USER_ID()
                        && MigrationPrefs.MIGRATION_STACK_LIVE()
                        && MigrationPrefs.MIGRATION_INSERT_CARD_IMAGE()
                        && MigrationPrefs.MIGRATION_STACK_SEARCH_INDEX2()
                        && MigrationPrefs.MIGRATION_STACK_NAME_SORT();
        if (!isMigrationCompleted) {
            ServiceUtil.startForegroundService("kr.co.lantadex.MigrationMainService.ACTION");
        }

        // Sync runs whether or not migration is still running. Upload recovery and the contact
        // sync checks follow.
        syncAll();
        checkUploadProgress();
        showContactSyncDialog();
        mainPresenter.checkContactSyncPermission();
    }

    private void updatePushSetting() {
        // Logged as "on" or "off" under the "system" category.
        logPushSetting(PushNotificationManager.isNotiOn());
    }

    private void showContactSyncDialog() {
        ContactSync sync = ContactSyncStore.get().getSync("google");
        // Shown only when a "google" contact sync record exists and has expired. The positive
        // button reopens the Google sync screen, and the negative button inactivates that record
        // on the server.
        if ((sync != null) && sync.isExpired())
            showDialog(DialogFactory.create(context, R.string.contact_sync_refresh_google,
                    (dialog, which) -> openGoogleContactSync(dialog, which),
                    0,
                    (dialog, which) -> inactivateContactSync(sync, dialog, which),
                    0,
                    true,
                    R.string.contact_sync_refresh_google_title));
    }

    private void openGoogleContactSync(final DialogInterface dlg, final int which) {
        ActivityStarter.startActivity(context, new Intent(context, GoogleContactSyncActivity.class));
    }

    private void inactivateContactSync(final ContactSync sync, final DialogInterface dlg, final int which) {
        // On success the static handler removes the local "google" record; on failure an error
        // toast is shown and the record stays.
        subscriptions.add(contactSyncRepository.inactive(sync.getId())
                .subscribe(MainActivity::onContactSyncInactive, this::showFailToast));
    }

    private static void onContactSyncInactive(final ApiResult result) {
        ContactSyncStore.get().removeSync("google");
    }

    private void showFailToast(Throwable t) {
        ErrorHandler.failToast(appContext, t);
    }

    private void setPushUserProperty(String type, boolean isPushSet) {
        // The boolean is sent as the string "true" or "false".
        String isPushSetStr = String.valueOf(isPushSet);

        AnalyticsTracker.setUserProperty(type, isPushSetStr);
    }

    /**
     * Runs on creation and again every time the network reports online, so each step must cope
     * with being repeated.
     */
    private void syncAll() {
        handshakeAndUpdate();
        syncStacksIfFirst();
        SyncScheduler.syncGroups();
        refreshProfileData();
        refreshCareerDashboard2();
        syncCommunityBadge2();
    }

    private void handshakeAndUpdate() {
        // Skips silently when offline; the network observer calls syncAll again once the device is
        // back online.
        if (!NetworkUtils.isOnline()) return;

        // zip emits only after both the handshake and the recruiter update have emitted. The
        // combined value is discarded, and errors are only printed.
        subscriptions.add(Observable.zip(
                handshakeRepository.handshake(false),
                updateInteractor.update(),
                (aBoolean, aBoolean2) -> true)
                .subscribe(MainActivity::ignoreResult, Throwable::printStackTrace));
    }

    private static void ignoreResult(Boolean aBoolean) {}

    private void syncStacksIfFirst() {
        // Both conditions must hold: the scheduler must agree to sync stacks, and the first-sync
        // preference must be set.
        if (SyncScheduler.syncStacks() && SyncPrefs.STACK_SYNC_FIRST()) {
            // Posted to the root view's queue, so the card book sync runs after the current setup,
            // by which time the fragment may have been created.
            boxRoot.post(this::syncCardBookStacks);
        }
    }

    private void syncCardBookStacks() {
        // Skips when the card book fragment has not been created yet, so no stack sync happens in
        // that case.
        if (cardBookFragment != null && cardBookFragment.isCreated()) {
            cardBookFragment.syncStacks();
        }
    }

    private void refreshProfileData() {
        mainPresenter.refreshProfile();
    }

    private void refreshCareerDashboard2() {
        mainPresenter.refreshCareerDashboard();
    }

    private void syncCommunityBadge2() {
        mainPresenter.syncCommunityBadge();
    }

    private void checkUploadProgress() {
        // If the upload service is busy with pending cards, the progress dialog is reattached. If
        // it is not busy, the user is offered the incomplete images instead.
        if (UploadService.isProcessing()) {
            int count = RequestCardService.count();
            // A running service with zero pending cards shows nothing.
            if (count <= 0) return;

            showUploadDialog();
        } else {
            showIncompleteImagesDialog();
        }
    }

    private void showIncompleteImagesDialog() {
        int incompleteCount = RequestCardService.count();
        // Repeats both conditions, so a direct call with no pending cards or while uploading
        // returns without a dialog.
        if ((incompleteCount <= 0) || UploadService.isProcessing()) return;

        // The pending count fills the format placeholder; with three unsent cards, for example,
        // the message carries 3.
        String message = String.format(ResourceUtil.getString(R.string.request_card_incomplete_images), incompleteCount);
        showDialog(DialogFactory.create(context, message,
                (dialog, which) -> onUploadConfirm(dialog, which),
                R.string.word_confirm,
                (dialog, which) -> onDeleteAllConfirm(dialog, which),
                0));
    }

    private void onUploadConfirm(DialogInterface dialog, int which) {
        // The progress dialog opens only when the scheduler reports that it started the upload.
        if (SyncScheduler.uploadRequestCards()) {
            showUploadDialog();
        }
    }

    private static void onDeleteAllConfirm(DialogInterface dialog, int which) {
        // Choosing delete drops every pending request card from the repository.
        RequestCardRepository.get().deleteAll();
    }

    private void showUploadDialog() {
        // The dialog's total is the pending count at the moment it is built.
        UploadProgressDialog uploadDialog = UploadProgressDialog.newInstance(
                R.string.create_card_upload_dialog_title,
                RequestCardService.count());
        uploadDialog.setListener(new UploadProgressDialog.UploadProgressListener() {
            @Override
            public void onReady(UploadProgressDialog dialog) {
                // The upload begins only after the dialog reports it is ready.
                dialog.startUpload();
            }

            @Override
            public void updateRequestCardCount() {
            }

            @Override
            public void finishUpload(int count, HashMap<Long, String> requestCardImageUrls) {
                // Completion is announced through the greenrobot EventBus, not the app's own
                // EventBus used in setupToolbar.
                sendCompleteEvent(count, requestCardImageUrls);
            }

            @Override
            public void restartUpload() {
                // A restart re-runs the upload check, which may reopen the progress dialog or
                // switch to the incomplete-images prompt.
                checkUploadProgress();
            }

            @Override
            public void onBackCamera() {
            }

            private void sendCompleteEvent(int count, HashMap<Long, String> requestCardImageUrls) {
                CameraCompleteEvent event = new CameraCompleteEvent(CameraCompleteEvent.ACTION.CAMERA);
                event.completeCount = count;
                event.requestCardImageUrls = requestCardImageUrls;
                // The event targets the user's own card book and carries the completed count and
                // the uploaded image URLs keyed by request card ID.
                event.target = CameraCompleteEvent.TARGET.MYBOOK;
                org.greenrobot.eventbus.EventBus.getDefault().post(event);
            }
        });
        showDialog(uploadDialog);
    }

    private void showInducementSheetIfNeeded() {
        String from = getIntent().getStringExtra("FROM_KEY");
        // Sign-up arrivals only ever get the master card sheet, and they return before the
        // PopupManager path.
        if ((from != null) && from.equals(FROM_SIGNUP)) {
            boolean shouldShowMasterCardInducement =
                    getIntent().getBooleanExtra(SHOW_MASTER_CARD_INDUCEMENT_BOTTOM_SHEET, false);
            if (shouldShowMasterCardInducement && !masterInducementShown) {
                showMasterCardInducementSheet();
                masterInducementShown = true;
            }

            // This return applies even when the master sheet is not shown, so sign-up never falls
            // through to the general popup.
            return;
        }

        // Shown when the first stack sync is not pending or at least one stack exists. For
        // example, a pending first sync with zero stacks shows nothing now, and the check is
        // repeated on event 2000.
        boolean shouldShowSheet = !SyncPrefs.STACK_SYNC_FIRST()
                || (StackService.countHasStacks() > 0);
        if (!shouldShowSheet || masterInducementShown) return;

        // The flag is set before showing, so a second event 2000 during the popup cannot open it
        // again.
        masterInducementShown = true;
        sheetLauncher.show(getIntent(), this);
    }

    private void handleIntentTabAndArgs() {
        MainTab tabFromIntent = MainTab.Companion.find(getIntent().getStringExtra(TAB_KEY));
        // If the intent asks for the NOW tab but the navigator has no Now tab, the Now screen
        // opens as its own activity.
        if (!tabNavigator.hasNowTab() && (tabFromIntent != null) && (tabFromIntent == MainTab.NOW)) {
            String entry = getIntent().getStringExtra(NOW_ENTRY_KEY);
            if (entry == null) entry = "";
            ActivityStarter.startActivity(context, NowActivity.Companion.newIntent(context, entry));
        }

        String argKey = getIntent().getStringExtra(MAIN_ARGUMENT_KEY);
        if (argKey == null) return;

        // The stored object is cast to IntentAction; a missing key or a missing value ends the
        // method.
        IntentAction action = (IntentAction) ArgumentStore.pop(argKey);
        if (action == null) return;

        // preAction runs before any pending intent is started.
        action.preAction();

        if (action.getPendingIntent() != null) {
            ActivityStarter.startActivity(context, action.getPendingIntent());
        }
    }

    private void logPushSetting(boolean isPushSet) {
        String value = isPushSet ? "on" : "off";

        AnalyticsLogger.log(new LoggerData("system", "pushSetting", value));
    }

    private void logAdsNotExposure() {
        // The payload holds frame "screen" and an ad_space filled by addOrEmpty from a null value.
        Payload payload = new LogPayloadBuilder()
                .add("frame", "screen")
                .addOrEmpty("ad_space", null)
                .build();
        LoggerData loggerData = new LoggerData("adsNotExposure", "exposure", null);
        loggerData.getData().addPayload(payload);
        AnalyticsLogger.log(loggerData);
    }

    @Override
    public void showBottomNavigation() {
        tabNavigator.showBottomNavigation();
    }

    @Override
    public void hideBottomNavigation() {
        // The community tooltip is hidden together with the bar, so it never floats without the
        // navigation under it.
        communityTooltipView.setVisibility(View.GONE);
        tabNavigator.hideBottomNavigation();
    }

    @Override
    public void switchFragment(MainTab tab) {
        // The outgoing fragment's visible hint is cleared before the new tab is shown, but only if
        // that fragment is still attached.
        if ((currentFragment != null) && currentFragment.isAdded()) {
            currentFragment.setUserVisibleHint(false);
        }

        switch (tab) {
            case HOME:
                showFragment(homeFragment, MainTab.HOME);
                // Every tab except MY_PROFILE tells the presenter that the profile tab is not
                // active.
                mainPresenter.onProfileTabSwitched(false);
                break;
            case CARD_BOOK:
                showFragment(cardBookFragment, MainTab.CARD_BOOK);
                mainPresenter.onProfileTabSwitched(false);
                break;
            case NOW:
                showFragment(nowFragment, MainTab.NOW);
                // Opening Now clears its badge and stores a session flag.
                tabNavigator.clearNowBadge();
                SessionPreferences2.INSTANCE.put("NOW_NEW_BADGE_SHOW", true);
                mainPresenter.onProfileTabSwitched(false);
                break;
            case COMMUNITY:
                showFragment(communityFragment, MainTab.COMMUNITY);
                // Opening Community stores the time in epoch milliseconds and sets flags that keep
                // the community tooltip hidden from then on.
                SessionPreferences2.INSTANCE.put("COMMUNITY_MAIN_SHOWN_AT", new Date().getTime());
                SessionPreferences2.INSTANCE.put("COMMUNITY_NEW_BADGE_SHOW", true);
                tabNavigator.showCommunityBadge();
                SessionPreferences2.INSTANCE.put("COMMUNITY_TOOLTIP_SHOULD_HIDE", true);
                communityTooltipView.setVisibility(View.GONE);
                mainPresenter.onProfileTabSwitched(false);
                break;
            case CAREER:
                showFragment(careerFragment, MainTab.CAREER);
                mainPresenter.onProfileTabSwitched(false);
                break;
            case MY_PROFILE:
                // The in-app entry point is recorded in the shared static holder before the
                // profile tab is shown.
                InAppEntryPointHolder.point = "pr_bottom_nav_profile";
                showFragment(myProfileFragment, MainTab.MY_PROFILE);
                tabNavigator.onProfileTabSwitched();
                mainPresenter.onProfileTabSwitched(true);
                break;
        }

        // currentFragment now refers to the fragment showFragment just set, so the visible hint
        // goes to the new tab.
        if ((currentFragment != null) && currentFragment.isAdded()) {
            currentFragment.setUserVisibleHint(true);
        }
    }


    @Override
    public void onTabWasSelected(MainTab tab) {
        // Called when the already selected tab is tapped again; it scrolls that tab's fragment
        // back to the top.
        switch (tab) {
            case HOME:
                homeFragment.scrollToTop();
                break;
            case CARD_BOOK:
                cardBookFragment.scrollToTop();
                break;
            case NOW:
                nowFragment.scrollToTop();
                break;
            case COMMUNITY:
                communityFragment.scrollToTop();
                break;
            case CAREER:
                careerFragment.scrollToTop();
                break;
            case MY_PROFILE:
                myProfileFragment.scrollToTop();
                break;
        }
    }

    private void showFragment(BaseFragment fragment, MainTab tab) {
        // The tooltip check runs at the start of the switch, so it reads the navigator's tab state
        // as it stands at that moment.
        updateCameraTooltip();

        // Each tab switch makes the bottom navigation visible again, even if the previous tab had
        // hidden it.
        showBottomNavigation();
        String tabTag = tab.name();

        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();

        // This local variable holds the FragmentManager's fragment for the tag and shadows the
        // field of the same name.
        Fragment currentFragment = fragmentManager.findFragmentByTag(tabTag);


        // A tag with no fragment, or with a different instance, leads to adding the given fragment
        // under that tag. Restored instances are therefore reused, and a stale one is replaced.
        if ((currentFragment == null) || !currentFragment.equals(fragment)) {
            fragmentTransaction.add(R.id.box_fragment, fragment, tabTag);
            currentFragment = fragment;
        }

        // Only tab-tagged fragments are touched. The target is shown, another instance with the
        // same tag is removed, and every other tab fragment is hidden.
        for (Fragment f : getFragments()) {
            if ((f == null) || !mainTabNames.contains(f.getTag())) continue;

            if (f.equals(currentFragment)) {
                fragmentTransaction.show(f);
            } else if (f.getTag().equals(currentFragment.getTag())) {
                fragmentTransaction.remove(f);
            } else {
                fragmentTransaction.hide(f);
            }
        }

        // The commit runs synchronously, so the isAdded checks in switchFragment see its result.
        // It is also allowed after state has been saved.
        fragmentTransaction.commitNowAllowingStateLoss();

        // The field is updated only after the commit, to the fragment that was passed in.
        this.currentFragment = fragment;
    }

    private void hideCameraTooltip() {
        imgCameraTooltip.setVisibility(View.GONE);
    }

    private void updateCameraTooltip() {
        updateCameraTooltipVisibility();
    }

    private void updateCameraTooltipVisibility() {
        // Each input is read fresh, because stacks, request cards, teams and sub-tabs change
        // outside this screen.
        boolean isEmptyMyBook = StackService.countHasStacks() == 0;
        boolean isCurrentlyAtMyBookTab = tabNavigator.isCurrentlyAt(MainTab.CARD_BOOK);
        boolean isCurrentlyAtMyBookSubTab = CardBookTabState.isCurrentlyAt(CardBookTab.MY_BOOK);
        boolean hasRequest = RequestCardStore.get().hasRequest();
        // A team count of two or more hides the tooltip; for example, a size of 1 still allows it
        // and a size of 2 blocks it.
        boolean hasMountedTeam = TeamStore.size() >= 2;

        // All five conditions must hold: fewer than two teams, the card book tab, its MY_BOOK
        // sub-tab, an empty book and no pending request.
        boolean shouldShowTooltip =
                !hasMountedTeam
                        && isCurrentlyAtMyBookTab
                        && isCurrentlyAtMyBookSubTab
                        && isEmptyMyBook
                        && !hasRequest;
        imgCameraTooltip.setVisibility(shouldShowTooltip ? View.VISIBLE : View.GONE);
    }

    private void showMasterCardInducementSheet() {
        // The sheet is tagged with its simple class name, and exposure is logged right after it is
        // shown.
        MasterCardInducementBottomSheet.Companion.newInstance().show(
                getSupportFragmentManager(), MasterCardInducementBottomSheet.class.getSimpleName());
        AnalyticsLogger.log("signUpMasterCard", "exposure");
    }

    @Override
    public void setProfileTabBorder(boolean visible, ExpertProfile expertProfile) {
        tabNavigator.setProfileBorder(visible, expertProfile);
    }

    @Override
    public void showTeamInviteDialog(HashMap<String, Object> download) {
        // Team, member and invite code are read from the map under their intent keys; accepting
        // the invite routes to onTeamInvited.
        TeamInviteDialog dialog = TeamInviteDialog.newInstance(
                (Team) download.get("TEAM_INTENT_KEY"),
                (TeamMember) download.get("TEAM_MEMBER_INTENT_KEY"),
                (InviteCode) download.get("INVITE_CODE_INTENT_KEY"));
        dialog.setListener(this::onTeamInvited);
        showDialog(dialog);
    }

    private void onTeamInvited(Team team) {
        // The card book's sub-tab is set to TEAM and told which team to scroll to before the
        // switch, so the tab opens on that team.
        CardBookTabState.INSTANCE.setCurrentTab(CardBookTab.TEAM);
        cardBookFragment.setScrollTeam(team);
        tabNavigator.switchFragment(MainTab.CARD_BOOK);
    }

    @Override
    public void showGatheringInvitationDialog(String gatheringName, String gatheringInvitationCode) {
        showDialog(GatheringInvitationDialog.Companion.newInstance(gatheringName, gatheringInvitationCode));
        // Exposure of the password step is logged after the invitation dialog is shown.
        AnalyticsLogger.log("gatheringParticipate", "validation", "enterPW");
    }

    @Override
    public void moveToGathering(long gatheringId) {
        startActivity(new Intent(context, GatheringMemberListActivity.class).putExtra("GATHERING_ID_INTENT_KEY", gatheringId));
    }

    @Override
    public void requestCameraPermission() {
        // The presenter is told only through the granted callback; a denial is not reported from
        // here.
        PermissionUtils.requestCameraPermissions(this, this::onCameraPermissionGranted);
    }

    private Unit onCameraPermissionGranted() {
        mainPresenter.onClickConfirmFromCameraPermissionDialog();
        return Unit.INSTANCE;
    }


    @Override
    public void requestContactsPermissions() {
        // All three contact permissions are requested together, and the single result goes to
        // onContactsPermissionResult.
        String[] permissions = new String[]{
                "android.permission.READ_CONTACTS",
                "android.permission.WRITE_CONTACTS",
                "android.permission.GET_ACCOUNTS"
        };
        PermissionUtils.requestPermissions(permissionHelper, viewContract,
                granted -> onContactsPermissionResult(granted), permissions);
    }

    private void onContactsPermissionResult(Boolean granted) {
        if (granted) {
            mainPresenter.onContactsPermissionGranted();
        } else {
            // If a rationale can still be shown for WRITE_CONTACTS, the denial goes straight to
            // the presenter. Otherwise a dialog offers the app settings, and closing it reports
            // the denial as well.
            if (ActivityCompat.shouldShowRequestPermissionRationale(
                    this, "android.permission.WRITE_CONTACTS"
            )) {
                mainPresenter.onContactsPermissionDenied();
            } else {
                // This dialog is shown directly with show() rather than through showDialog.
                DialogFactory.create(context, PermissionUtils.getRationalMessage(
                        ResourceUtil.getString(R.string.permission_contact_rational),
                        ResourceUtil.getString(R.string.permission_contact)),
                        (dialog, which) -> openAppSettings(dialog, which),
                        R.string.word_settings,
                        (dialog, which) -> onContactsPermissionDenied2(dialog, which),
                        R.string.word_close,
                        0).show();
            }
        }
    }

    private void openAppSettings(DialogInterface dialog, int which) {
        ActivityStarter.startActivity(context, IntentFactory.getSettingsIntent());
    }

    private void onContactsPermissionDenied2(DialogInterface dialog, int which) {
        mainPresenter.onContactsPermissionDenied();
    }

    @Override
    public void showContactPermissionDialog() {
        showDialog(DialogFactory.create(
                context,
                R.string.contact_sync_permission_message,
                (dialog, which) -> onContactPositive(dialog, which),
                R.string.contact_sync_permission_confirm,
                (dialog, which) -> onContactNegative(dialog, which),
                R.string.contact_sync_permission_cancel,
                true,
                R.string.contact_sync_permission_title
        ));
    }

    private void onContactPositive(DialogInterface dialog, int which) {
        mainPresenter.onClickPositiveFromContactPermissionDialog();
    }

    private void onContactNegative(DialogInterface dialog, int which) {
        mainPresenter.onClickNegativeFromContactPermissionDialog();
    }

    @Override
    public void goToCreateMasterCardActivity() {
        ActivityStarter.startActivity(context,
                CreateMasterActivity.Companion.newIntent(context, true, false, "masterCard"));
    }

    @Override
    public void goToWebView(WebViewArgument argument) {
        WebViewNavigator.navigate(context, argument);
    }

    @Override
    public void goToSearchJobCategoryActivity(ExpertProfile profile) {
        // Request code 7004 routes the result back to onActivityResult, which forwards it to the
        // presenter.
        ActivityStarter.startActivityForResult(
                compatibleHost,
                ExpertSearchJobCategoryActivity.Companion.newIntent(
                        context,
                        0,
                        profile.getId(),
                        new ArrayList<>(),
                        false,
                        true,
                        true,
                        true,
                        null,
                        true
                ),
                7004);
    }

    @Override
    public void goToUpdateProfileWithEstimatedJobCategoriesAndCareerYearActivity() {
        ActivityStarter.startActivity(
                context,
                UpdateProfileWithEstimatedJobCategoriesAndCareerYearActivity.Companion.newIntent(context)
        );
    }

    @Override
    public void goToMyProfileActivity() {
        // Opens the profile screen on its master card tab.
        ActivityStarter.startActivity(context, MyProfileActivity.newIntent(
                context,
                MyProfileTab.MASTER_CARD,
                0L,
                true,
                false,
                null,
                null
        ));
    }

    @Override
    public void showAgreeMarketingResultDialog() {
        Date curDate = new Date();
        String formatAgreeItem = ResourceUtil.getString(R.string.marketing_agree_result_guide);
        // Today's date, formatted with the day-year pattern, fills the guide's placeholder.
        String resultDate = DateUtils.convertFormat(curDate, R.string.format_print_day_year);
        String guide = String.format(formatAgreeItem, resultDate);

        // Only the confirm button is shown. Cancelling is flagged to invoke the negative listener,
        // and no negative listener is set here.
        showDialog(new DialogBuilder(this)
                .setTitle(R.string.marketing_agree_result_title)
                .setMessage(guide)
                .setPositiveButtonListener(() -> onAgreeResultConfirmed())
                .setNegativeEnabled(false)
                .shouldCallNegativeListenerOnDialogCanceled(true)
                .setPositiveButtonText(R.string.word_confirm)
                .build());
    }

    /**
     * Returns Unit because the builder's listener is a Kotlin function.
     */
    private Unit onAgreeResultConfirmed() {
        mainPresenter.onClickPositiveFromAgreeResult();
        return Unit.INSTANCE;
    }

    @Override
    public void showDisagreeMarketingResultDialog() {
        Date curDate = new Date();
        String formatDisagreeItem = ResourceUtil.getString(R.string.marketing_disagree_result_guide);
        String resultDate = DateUtils.convertFormat(curDate, R.string.format_print_day_year);
        // Same formatting as the agree dialog, using the disagree guide text.
        String guide = String.format(formatDisagreeItem, resultDate);

        showDialog(new DialogBuilder(this)
                .setTitle(R.string.marketing_disagree_result_title)
                .setMessage(guide)
                .setPositiveButtonListener(() -> onDisagreeResultConfirmed())
                .setNegativeEnabled(false)
                .shouldCallNegativeListenerOnDialogCanceled(true)
                .setPositiveButtonText(R.string.word_confirm)
                .build());
    }

    private Unit onDisagreeResultConfirmed() {
        mainPresenter.onClickPositiveFromDisagreeResult();

        return Unit.INSTANCE;
    }

    @Override
    public void dismissMarketingAgreeDialog() {
        // The sheet is found by the same class-name tag that showMarketingAgreeBottomSheetDialog
        // uses.
        Fragment prev = getSupportFragmentManager().findFragmentByTag(MarketingAgreeBottomSheetDialog.class.getName());
        if (prev != null) {
            try {
                // Any exception from the cast or from dismiss is swallowed.
                BottomSheetDialogFragment bottomSheetDialog = (BottomSheetDialogFragment) prev;
                bottomSheetDialog.dismiss();
            } catch (Exception e) {
                // do nothing
            }
        }
    }

    @Override
    public void showSystemPushGuidePopup() {
        // Cancelling the dialog counts as pressing close, so the presenter hears the negative
        // choice either way.
        showDialog(new DialogBuilder(context)
                .setTitle(R.string.marketing_system_push_off_title)
                .setMessage(R.string.marketing_system_push_off_guide)
                .setPositiveButtonText(R.string.word_notification_on)
                .setPositiveButtonListener(this::onSystemPushPositive)
                .setNegativeButtonText(R.string.word_close)
                .setNegativeButtonListener(this::onSystemPushNegative)
                .shouldCallNegativeListenerOnDialogCanceled(true)
                .build());
    }

    private Unit onSystemPushPositive() {
        mainPresenter.onClickPositiveFromSystemPushGuide();
        return Unit.INSTANCE;
    }

    private Unit onSystemPushNegative() {
        mainPresenter.onClickNegativeFromSystemPushGuide();
        return Unit.INSTANCE;
    }

    @Override
    public void goToSettingsNoti() {
        // Request code 10020 brings the result back to onActivityResult for a notification
        // settings recheck.
        ActivityStarter.startActivityForResult(compatibleHost, new Intent(context, SettingsNotiActivity.class), 10020);
    }

    @Override
    public void showMarketingAgreeBottomSheetDialog(String agreeItems) {
        // A destroyed FragmentManager cannot show a sheet, so the call is skipped.
        if (getSupportFragmentManager().isDestroyed()) {
            return;
        }

        try {
            MarketingAgreeBottomSheetDialog.Companion.newInstance(agreeItems)
                    .show(getSupportFragmentManager(), MarketingAgreeBottomSheetDialog.class.getName());
        } catch (Exception e) {
            // A failure while showing is reported to the crash reporter instead of crashing the
            // activity.
            CrashReporter.recordException(e);
        }
    }

    @Override
    public void onClickPositiveFromVerticalModuleDialog(Dialog dialog) {
        Fragment fragment;
        // Two dialogs share this callback, and their tags tell them apart; the monthly report
        // guide is checked first and receives the saved reportUrl.
        fragment = getSupportFragmentManager().findFragmentByTag(
                DialogTag.CAREER_MONTHLY_JOB_OFFER_REPORT_GUIDE.toTag()
        );
        if (fragment != null) {
            mainPresenter.onClickPositiveFromExpertCareerJobOfferReportDialog(reportUrl);
        } else {
            fragment = getSupportFragmentManager().findFragmentByTag(
                    DialogTag.CAREER_MONTHLY_JOB_OFFER_REPORT_GUIDE_WITH_NONE_JOB_CATEGORIES.toTag()
            );
            if (fragment != null) {
                mainPresenter.onClickPositiveFromJobOfferReportGuideWithNoneJobCategoriesDialog();
            }
        }

        // The dialog is dismissed whether or not either tagged dialog was found.
        if (dialog != null) dialog.dismiss();
    }

    @Override
    public void onClickNeutralFromVerticalModuleDialog(Dialog dialog) {
        // Only the monthly report guide reacts to the neutral button; for the other dialog it just
        // dismisses.
        Fragment fragment = getSupportFragmentManager().findFragmentByTag(
                DialogTag.CAREER_MONTHLY_JOB_OFFER_REPORT_GUIDE.toTag()
        );
        if (fragment != null) {
            mainPresenter.onClickNeutralFromExpertCareerJobOfferReportDialog(reportUrl);
        }

        if (dialog != null) dialog.dismiss();
    }

    @Override
    public void showPasswordOutdatedPopup() {
        DialogBuilder builder = new DialogBuilder(context)
                .setTitle(R.string.password_outdated_popup_title)
                .setMessage(R.string.password_outdated_popup_message)
                .setPositiveButtonText(R.string.password_outdated_popup_action_now)
                .setPositiveButtonListener(
                        () -> {
                            // Both buttons store the current time in epoch milliseconds under the
                            // same key; only "now" also opens the password change screen.
                            SessionPreferences2.INSTANCE.put(
                                    "USER_OUTDATED_PASSWORD_DIALOG_ACTIONED_AT",
                                    new Date().getTime()
                            );
                            ActivityStarter.startActivity(
                                    context,
                                    SettingsActivity.newIntent(
                                            context,
                                            SettingsActivity.SettingsPath.MODIFY_PASSWORD.getPath()
                                    )
                            );

                            return Unit.INSTANCE;
                        }
                )
                .setNegativeButtonText(R.string.word_later);
        builder.setNegativeButtonListener(
                () -> {
                    SessionPreferences2.INSTANCE.put(
                            "USER_OUTDATED_PASSWORD_DIALOG_ACTIONED_AT",
                            new Date().getTime()
                    );

                    return Unit.INSTANCE;
                }
        );
        showDialog(builder.build());
    }

    @Override
    public void showPromotionPopup(Promotion promotion) {
        showDialog(MainAppPromotionPopupDialog.newInstance(promotion));
    }

    @Override
    public void showSharebookDialog() {
        showDialog(new SharebookInviteDialog());
    }

    @Override
    public void handleTeambookInvite(String teamInviteCode) {
        mainPresenter.confirmTeamInviteCode(teamInviteCode);
    }

    @Override
    public void handleGatheringInvite(String gatheringInviteCode) {
        mainPresenter.confirmGatheringInviteCode(gatheringInviteCode);
    }

    @Override
    public void showFreeTrialCounterDialog(Team team) {
        // The dialog is tagged with its simple class name; its confirm button comes back through
        // onClickConfirmFromFreeTrialCounterDialog.
        TeamFreeTrialCounterDialog.Companion.newInstance(team).show(getSupportFragmentManager(), TeamFreeTrialCounterDialog.class.getSimpleName());
    }

    @Override
    public void showUnreadJobOffer(ExpertProfile profile, JobOffer offer) {
        // Exposure is logged before the sheet is shown; its buttons return through
        // onClickJobOfferDetail and onClickJobOfferLater.
        AnalyticsLogger.log("crReceivedJobOfferTooltip", "exposure");
        JobOfferBottomSheet.Companion.getInstance(profile, offer).show(getSupportFragmentManager(), JobOfferBottomSheet.class.getSimpleName());
    }

    @Override
    public void handleAppLaunchDeepLink(String uri) {
        UriActivityStarter.startUriActivity(context, uri);
    }

    @Override
    public void showCommunityInducePopup(Community community, Post post) {
        CommunityInduceActivity.Argument argument =
                new CommunityInduceActivity.Argument(community, post);
        ActivityStarter.startActivity(context, CommunityInduceActivity.newInstance(context, argument));
    }

    @Override
    public void showExpertCareerJobOfferReportGuideDialog(ExpertCareerJobOfferReportGuide reportGuide) {
        // Saved before showing, so the vertical button callbacks can hand it to the presenter.
        reportUrl = reportGuide.getReportUrl();

        // The title fills the job category name and the report month into the format string. The
        // tag comes from DialogTag so the button callbacks can find this dialog.
        new AlertDialogBuilder()
                .setTitleArgument(
                        new TitleArgument.Center(
                                String.format(
                                        getResources()
                                                .getString(R.string.career_monthly_job_offer_report_guide_dialog_title),
                                        reportGuide.getJobCategoryName(),
                                        reportGuide.getReportMonth()
                                ),
                                getResources()
                                        .getString(R.string.career_monthly_job_offer_report_guide_dialog_label),
                                null
                        )
                )
                .setBodyArgument(
                        new BodyContent.ImageWithText(
                                R.drawable.image_weeklyreport_alarm,
                                null,
                                null,
                                null
                        )
                )
                .setButtonArgument(
                        new ButtonArea.Vertical(
                                getResources()
                                        .getString(R.string
                                                .career_monthly_job_offer_report_guide_dialog_confirm_button),
                                getResources()
                                        .getString(R.string
                                                .career_monthly_job_offer_report_guide_dialog_later_button)
                        )
                )
                .show(
                        getSupportFragmentManager(),
                        DialogTag.CAREER_MONTHLY_JOB_OFFER_REPORT_GUIDE.toTag()
                );

        // Exposure is logged with the "campaign" query parameter of the report URL; if parsing
        // throws, the exposure is still logged, without a campaign.
        try {
            new PayloadLogger("crProfileReportPopup")
                    .log(
                            "exposure",
                            Uri.parse(reportUrl).getQueryParameter("campaign"),
                            null
                    );
        } catch (Exception exception) {
            new PayloadLogger("crProfileReportPopup")
                    .log("exposure", null, null);
        }
    }

    @Override
    public void showJobOfferReportGuideWithNoneJobCategoriesDialog() {
        // Same layout as the monthly guide, but with a fixed title and its own tag, so positive
        // clicks go to the no-job-categories handler.
        new AlertDialogBuilder()
                .setTitleArgument(
                        new TitleArgument.Center(
                                getResources()
                                        .getString(R
                                                .string
                                                .career_monthly_job_offer_report_guide_with_none_job_categories_dialog_title),
                                getResources()
                                        .getString(R.string
                                                .career_monthly_job_offer_report_guide_dialog_label),
                                null
                        )
                )
                .setBodyArgument(
                        new BodyContent.ImageWithText(
                                R.drawable.image_weeklyreport_alarm,
                                null,
                                null,
                                null
                        )
                )
                .setButtonArgument(
                        new ButtonArea.Vertical(
                                getResources()
                                        .getString(R
                                                .string
                                                .career_monthly_job_offer_report_guide_with_none_job_categories_dialog_button),
                                getResources()
                                        .getString(R.string
                                                .career_monthly_job_offer_report_guide_dialog_later_button)
                        )
                )
                .show(
                        getSupportFragmentManager(),
                        DialogTag.CAREER_MONTHLY_JOB_OFFER_REPORT_GUIDE_WITH_NONE_JOB_CATEGORIES.toTag()
                );

        AnalyticsLogger.log("prPopupGuideJobAndYears", "exposure");
    }

    @Override
    public void showJobCategoryBottomSheet(
            ExpertProfile profile,
            ShowAgainArgument showAgainArgument,
            boolean isNextField
    ) {
        PayloadLogger logger = new PayloadLogger("jobHalfPopup");
        // The option is "nextField" only when this sheet follows another field, and otherwise
        // null; it is logged with entry and also passed to the sheet.
        String option = null;
        if (isNextField) option = "nextField";

        logger.log("entry", option, null);

        ExpertJobCategoryBottomSheet
                .Companion
                .newInstance(profile, showAgainArgument, option)
                .show(
                        getSupportFragmentManager(),
                        ExpertJobCategoryBottomSheet.class.getSimpleName()
                );
    }

    @Override
    public void showSkillBottomSheet(ExpertProfile profile, List<Skill> skills, ShowAgainArgument showAgainArgument, boolean isNextField) {
        PayloadLogger logger = new PayloadLogger("skillHalfPopup");
        String option = null;
        if (isNextField) option = "nextField";

        logger.log("entry", option, null);

        // After the sheet completes, the presenter's post-action runs only when it was not opened
        // as a next field.
        ExpertSkillBottomSheet bottomSheet = new ExpertSkillBottomSheet(
                this,
                profile,
                skills,
                showAgainArgument,
                isNextField,
                expertProfile -> {
                    if (!isNextField)
                        mainPresenter.runProfileInduceBottomSheetPostAction(expertProfile, showAgainArgument, this);
                    return Unit.INSTANCE;
                }
        );

        showBottomSheet(bottomSheet);
    }

    @Override
    public void showCareerYearBottomSheet(ExpertProfile profile, ShowAgainArgument showAgainArgument, boolean isNextField) {
        PayloadLogger logger = new PayloadLogger("yearsHalfPopup");
        String option = null;
        if (isNextField) option = "nextField";

        logger.log("entry", option, null);

        // The same rule applies here: the post-action runs only when the sheet was not chained as
        // a next field.
        ExpertCareerYearBottomSheet bottomSheet = new ExpertCareerYearBottomSheet(
                this,
                profile,
                showAgainArgument,
                isNextField,
                expertProfile -> {
                    if (!isNextField)
                        mainPresenter.runProfileInduceBottomSheetPostAction(expertProfile, showAgainArgument, this);
                    return Unit.INSTANCE;
                }
        );

        showBottomSheet(bottomSheet);
    }

    @Override
    public void showCareerBottomSheet(ExpertProfile profile, ShowAgainArgument showAgainArgument, boolean isNextField) {
        PayloadLogger logger = new PayloadLogger("careerHalfPopup");
        String option = null;
        if (isNextField) option = "nextField";

        logger.log("entry", option, null);

        // Unlike the skill and career-year sheets, no completion callback is passed, so no
        // presenter post-action runs from here.
        ExpertCareerBottomSheet bottomSheet = new ExpertCareerBottomSheet(
                this,
                profile,
                showAgainArgument,
                isNextField
        );
        showBottomSheet(bottomSheet);
    }

    @Override
    public void showAcademicHistoryBottomSheet(ExpertProfile profile, ShowAgainArgument showAgainArgument, boolean isNextField) {
        PayloadLogger logger = new PayloadLogger("eduHalfPopup");
        String option = null;
        if (isNextField) option = "nextField";

        logger.log("entry", option, null);

        ExpertAcademicHistoryBottomSheet bottomSheet = new ExpertAcademicHistoryBottomSheet(
                this,
                profile,
                showAgainArgument,
                isNextField
        );
        showBottomSheet(bottomSheet);
    }

    @Override
    public void showIntroductionBottomSheet(ExpertProfile profile, List<String> suggestIntroductions, ShowAgainArgument showAgainArgument, boolean isNextField) {
        PayloadLogger logger = new PayloadLogger("introHalfPopup");
        String option = null;
        if (isNextField) option = "nextField";

        logger.log("entry", option, null);

        // The suggested introductions are handed to the sheet along with the profile.
        ExpertIntroductionBottomSheet bottomSheet = new ExpertIntroductionBottomSheet(
                this,
                profile,
                suggestIntroductions,
                showAgainArgument,
                isNextField
        );
        showBottomSheet(bottomSheet);
    }

    @Override
    public void showCareerDescriptionBottomSheet(ExpertProfile profile, ShowAgainArgument showAgainArgument, CharSequence company, int titleId, int subTitleId, boolean isNextField) {
        // The sheet is built locally and given its title, guide text and button logic before it is
        // handed to the activity's sheet holder.
        ExpertProfileInduceBottomSheet bottomSheet = new ExpertProfileInduceBottomSheet(this);
        String option = isNextField ? "nextField" : null;
        PayloadLogger logger = new PayloadLogger("crDescriptionHalfPopup");

        bottomSheet.setTitle(company);
        bottomSheet.setGuide(
                getString(titleId),
                getString(subTitleId)
        );
        bottomSheet.bindBottomSheetButton(
                new ExpertInduceBottomSheetButton.Argument(
                        showAgainArgument,
                        "crDescriptionHalfPopup",
                        getString(R.string.expert_career_description_bottom_sheet_confirm_button),
                        () -> {
                            // Confirm logs "next" with the same option, sets the entry point, and
                            // opens the detail screen for the profile's main career.
                            logger.log("next", option, null);

                            InAppEntryPointHolder.point = "pr_popup_app_connect_career_desc";
                            ActivityStarter.startActivity(
                                    context,
                                    new ProfileNavigationIntentFactory(context)
                                            .getCareerDetailIntent(
                                                    profile,
                                                    profile.getMainCareer(),
                                                    null
                                            )
                            );
                            // the activity's sheet holder, not the local sheet
                            this.bottomSheet.dismissSheet();

                            return Unit.INSTANCE;
                        },
                        () -> {
                            // "Later" only dismisses the sheet; it logs nothing.
                            this.bottomSheet.dismissSheet();

                            return Unit.INSTANCE;
                        },
                        null
                )
        );
        // Entry is logged after the sheet is configured and right before it is shown.
        logger.log("entry", option, null);
        showBottomSheet(bottomSheet);
    }

    @Override
    public void showAppNotice(RemoteConfig remoteConfig) {
        // The campaign comes from the remote config entry "appNoticePopUp" and is passed to the
        // dialog with the given config.
        RemoteConfigAppNoticePopup popup = RemoteConfigManager.getConfigByType(RemoteConfigAppNoticePopup.class, "appNoticePopUp");
        String campaign = popup.getCampaign();
        showDialog(MainAppNoticePopupDialog.newInstance(remoteConfig, campaign));
    }

    @Override
    public void showMarketingAgree() {
        mainPresenter.onShowMarketingAgree();
    }

    @Override
    public void showCommunityTooltip(String text) {
        // A single profile payload is shared by the click and exposure logs.
        CommunityLogger tooltipLogger = new CommunityLogger("cmtooltip");
        CommunityProfilePayload payload = new CommunityProfilePayload();

        // Tapping the tooltip logs the click and switches to Community, and that switch hides the
        // tooltip again.
        communityTooltipView.bind(text, view -> {
            tooltipLogger.log("click", null, Collections.singletonList(payload));
            tabNavigator.switchFragment(MainTab.COMMUNITY);
        });
        communityTooltipView.setVisibility(View.VISIBLE);

        tooltipLogger.log("exposure", null, Collections.singletonList(payload));
    }

    @Override
    public boolean isAtMybookTab() {
        // The presenter uses this to check whether the card book tab is current.
        return tabNavigator.isCurrentlyAt(MainTab.CARD_BOOK);
    }

    @Override
    public boolean isAtHomeTab() {
        return tabNavigator.isCurrentlyAt(MainTab.HOME);
    }

    @Override
    public void onClickConfirmFromFreeTrialCounterDialog(Team team) {
        mainPresenter.onClickConfirmFromFreeTrialCounterDialog(team);
    }

    @Override
    public void onClickConfirmFromMasterCardBottomSheet() {
        mainPresenter.onClickConfirmFromMasterCardBottomSheet();
    }

    @Override
    public void onClickLaterFromMasterCardBottomSheet() {
        mainPresenter.onClickLaterFromMasterCardBottomSheet();
    }

    @Override
    public void onCardUploadedFromMasterCardBottomSheet() {
        mainPresenter.onUploadedFromMasterCardFromBottomSheet();
    }

    @Override
    public void onClickConfirmFromExpertJobCategoryBottomSheet(ExpertProfile expertProfile) {
        mainPresenter.onClickConfirmFromExpertJobCategoryBottomSheet(expertProfile);
    }

    @Override
    public void hideCameraShutterTooltip() {
        hideCameraTooltip();
    }

    @Override
    public void showCameraShutterTooltip() {
        updateCameraTooltip();
    }


    @Override
    public void onClickAgreeFromMarketingAgreeBottomSheet() {
        // The agree action is dropped while offline, and this method shows no feedback.
        if (!NetworkUtils.isOnline(context)) {
            return;
        }
        mainPresenter.onClickAgreeFromMarketingDialog();
    }

    @Override
    public void onClickLaterFromMarketingAgreeBottomSheet() {
        mainPresenter.onClickLaterFromMarketingDialog();
    }

    @Override
    public void onClickJobOfferDetail(JobOffer jobOffer) {
        AnalyticsLogger.log("crReceivedJobOfferTooltip", "jobOfferDetailBtn");
        InAppEntryPointHolder.point = "pr_popup_app_connect_job_offer";
        // The offer is passed to the detail screen under JobOffer.JOB_OFFER_INTENT_KEY, after the
        // click and the entry point have been recorded.
        ActivityStarter.startActivity(context, new Intent(context, JobOfferDetailActivity.class).putExtra(JobOffer.JOB_OFFER_INTENT_KEY, jobOffer));
    }

    @Override
    public void onClickJobOfferLater() {
        AnalyticsLogger.log("crReceivedJobOfferTooltip", "closed");
    }

    /**
     * Fragment tags for the two report guide dialogs, used both when showing them and in the
     * vertical button callbacks.
     */
    private enum DialogTag {
        CAREER_MONTHLY_JOB_OFFER_REPORT_GUIDE,
        CAREER_MONTHLY_JOB_OFFER_REPORT_GUIDE_WITH_NONE_JOB_CATEGORIES;

        public String toTag() {
            // The name is lowercased with Locale.ROOT, so CAREER_MONTHLY_JOB_OFFER_REPORT_GUIDE
            // becomes "career_monthly_job_offer_report_guide" whatever the device locale.
            return this.name().toLowerCase(Locale.ROOT);
        }
    }
}
