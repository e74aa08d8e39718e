/*
 * Shows one team's shared book as four pager tabs: card book, members, memo and settings. The
 * toolbar carries the book and team names plus a search action. onCreate reads the ids and launch
 * options from the intent and passes them to the presenter. The presenter answers with
 * onTeamLoaded, which stores the team and book, builds the pager and tabs, and starts listening
 * for notification counts and book changes. Fragments report member loads and memo events back
 * through the listener interfaces, and these are forwarded to the presenter together with the
 * current tab and tooltip state. Back presses return to the first tab before leaving the screen.
 * The BaseCheckModeToolbar setup/tearDown pair locks and unlocks the tabs.
 */
package kr.co.lantadex.ui.teams.teambook;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dranotra.designsystem.component.appbar.menu.TextMenuItem;
import com.dranotra.designsystem.component.appbar.menu.ToolbarMenu;
import com.google.android.material.tabs.TabLayout;

import java.util.List;

import kotlin.Unit;

import kr.co.lantadex.R;
import kr.co.lantadex.common.network.MainTabHelper;
import kr.co.lantadex.data.entity.log.team.TeamLandingPayload;
import kr.co.lantadex.data.entity.log.team.TeamPayload;
import kr.co.lantadex.data.entity.sharebook.Sharebook;
import kr.co.lantadex.data.entity.sharebook.SharebookMember;
import kr.co.lantadex.data.entity.team.Team;
import kr.co.lantadex.data.observer.DataBus;
import kr.co.lantadex.data.observer.DataResult;
import kr.co.lantadex.data.store.cache.NotificationStore;
import kr.co.lantadex.ui.base.activity.BaseActivity;
import kr.co.lantadex.ui.base.fragment.BaseFragment;
import kr.co.lantadex.ui.base.view.toolbar.BaseCheckModeToolbar;
import kr.co.lantadex.ui.common.view.pager.ExtendedViewPager;
import kr.co.lantadex.ui.search.SearchActivity;
import kr.co.lantadex.ui.teams.TeamLogger;
import kr.co.lantadex.ui.teams.teambook.member.list.MembersLoadedListener;
import kr.co.lantadex.ui.teams.teambook.memo.MemoLogListener;
import kr.co.lantadex.ui.teams.teambook.stack.SharebookTab;
import kr.co.lantadex.ui.teams.teambook.stack.SharebookTabView;
import kr.co.lantadex.util.intent.ActivityStarter;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

public class SharebookActivity extends BaseActivity implements
        BaseCheckModeToolbar.ToolbarLifecycle, SharebookPresenter.SharebookView, MembersLoadedListener, MemoLogListener {

    /**
     * Intent key holding a SharebookTab constant's name; it is parsed back with
     * SharebookTab.valueOf in onCreate.
     */
    public static final String INITIAL_TAB_NAME = "INITIAL_TAB_NAME";
    /** 팀이 방금 생성된 경우 true */
    public static final String IS_TEAM_JUST_CREATED = "IS_TEAM_JUST_CREATED";
    public static final String CREATED_LANDING_PAYLOAD = "CREATED_LANDING_PAYLOAD";
    public static final String CREATED_COLLEAGUE_NAMES = "CREATED_COLLEAGUE_NAMES";
    /**
     * Value compared against the base class's fromSource; it makes onTeamLoaded jump straight to
     * the member tab.
     */
    public static final String FROM_NOTI_MEMBER = "FROM_NOTI_MEMBER";
    /**
     * Value compared against fromSource; like FROM_NOTI_MEMBER it opens the member tab, and a back
     * press then closes the screen.
     */
    public static final String FROM_REQUEST_ADMIN = "FROM_REQUEST_ADMIN";


    /**
     * Builds the launch intent. tabName must not be null because its name() is stored; the
     * colleague names and landing payload may be null and are read back as such.
     */
    public static Intent newIntent(Context context, long teamId, long sharebookId, SharebookTab tabName,
                                   boolean isJustCreatedTeam, String[]createdColleagueNames, TeamLandingPayload createdTeamLandingPayload) {
        return new Intent(context, SharebookActivity.class)
                .putExtra("TEAM_ID_INTENT_KEY", teamId)
                .putExtra("SHAREBOOK_ID_INTENT_KEY", sharebookId)
                .putExtra(IS_TEAM_JUST_CREATED, isJustCreatedTeam)
                .putExtra(CREATED_COLLEAGUE_NAMES, createdColleagueNames)
                .putExtra(CREATED_LANDING_PAYLOAD, createdTeamLandingPayload)
                .putExtra(INITIAL_TAB_NAME, tabName.name());
    }

    @BindView(R.id.tab) TabLayout tabLayout;
    @BindView(R.id.pager) ExtendedViewPager viewPager;

    SharebookPresenter presenter;
    SharebookPagerAdapter pagerAdapter;

    /**
     * Created by initMemberListInducementTooltip; every use checks it for null because the
     * presenter may never request it.
     */
    private PopupWindow memberListTooltip;
    private long teamId;
    private long sharebookId;

    /**
     * Null until onTeamLoaded; setDefaultToolbar checks for that, but setupViews dereferences it
     * directly.
     */
    private Team team;
    private Sharebook sharebook;

    /**
     * Logs events under the "teambookDetail" screen name, each with the team id.
     */
    private TeamLogger logger = new TeamLogger("teambookDetail");

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sharebook);
        ButterKnife.bind(this);

        // Must run first, because it fills teamId and sharebookId, which presenter.onCreate and
        // the entry log read on the following lines.
        setupToolbar();

        final String token = getIntent().getStringExtra(INITIAL_TAB_NAME);
        // A missing extra falls back to STACK; a string that matches no SharebookTab constant
        // makes valueOf throw IllegalArgumentException.
        final SharebookTab tabName = (token != null) ? SharebookTab.valueOf(token) : SharebookTab.STACK;
        final boolean isJustCreatedTeam = getIntent().getBooleanExtra(IS_TEAM_JUST_CREATED, false);
        final String[] createdColleagueNames =  getIntent().getStringArrayExtra(CREATED_COLLEAGUE_NAMES);
        final TeamLandingPayload createdTeamLandingPayload =  getIntent().getParcelableExtra(CREATED_LANDING_PAYLOAD);
        presenter.onCreate(teamId, sharebookId, tabName, isJustCreatedTeam, createdColleagueNames, createdTeamLandingPayload);
        logger.log("entry", null, new TeamPayload(teamId));
    }

    @Override
    public void onBackPressed() {
        // False means nothing in the screen wants the back press, so the system default runs.
        if (!initState()) {
            super.onBackPressed();
            return;
        }

        // When opened from an admin request, back closes the screen instead of moving between
        // tabs.
        if (FROM_REQUEST_ADMIN.equals(fromSource)) {
            onFinish();
            return;
        }

        final int position = viewPager.getCurrentItem();
        switch (position) {
            case 0:
                // The first tab's fragment handles its own back action; initState already
                // confirmed it exists and has one.
                pagerAdapter.getFragments().get(0).onBack();
                break;
            case 1:
            case 2:
            case 3:
                // Example: on the memo tab (2), back returns to the card book tab (0) instead of
                // closing the screen.
                viewPager.setCurrentItem(0);
                break;
        }
    }

    /**
     * Reports whether the screen will handle a back press itself. It returns false before the
     * pager adapter or its fragments exist. Tabs 1 to 3 always return true. Tab 0 returns true
     * only when its fragment reports a back action.
     */
    private boolean initState() {
        if (pagerAdapter == null) return false;

        SparseArray<BaseFragment> fragments = pagerAdapter.getFragments();
        if (fragments == null) return false;

        final int position = viewPager.getCurrentItem();
        switch (position) {
            case 0: {
                BaseFragment fragment = fragments.get(0);
                return fragment != null && fragment.hasBackAction();
            }
            case 1:
            case 2:
            case 3: return true;
        }

        return false;
    }

    @Override
    public void setDefaultToolbar() {
        super.setDefaultToolbar();
        // Before onTeamLoaded both fields are null, so only the base toolbar is shown; tearDown
        // also goes through this method to restore the names.
        if (sharebook != null) {
            setToolbarTitle(sharebook.getName());
        }
        if (team != null) {
            setToolbarSubTitle(team.getName());
        }
    }

    private void onNavigationClicked(View view) {
        finish();
    }


    @Override
    public void setDefaultToolbarMenu() {
        // The navigation icon closes the screen outright, unlike the back button, which may only
        // switch tabs.
        setNavigationListener(this::onNavigationClicked);

        final Drawable iconDrawable = AppCompatResources.getDrawable(context, R.drawable.ico_search);
        // If the search icon resource cannot be resolved, no menu item is added.
        if (iconDrawable ==  null) return;
        new ToolbarMenu(toolbar)
                .append(new TextMenuItem(
                        context,
                        ContextCompat.getColor(context, R.color.contents000),
                        getString(R.string.word_search), () -> {
                    // Runs the search flow below.
                    setupViews();
                    return Unit.INSTANCE;
                }, 0));
    }

    /**
     * Handles the search menu item: logs the click, and for an inactive contract shows a confirm
     * dialog instead of searching. Otherwise it starts SearchActivity, passing this book's id when
     * one is loaded.
     */
    private void setupViews() {
        logger.log("searchClick", null, new TeamPayload(teamId));

        if (!this.team.getContract().isActive()) {
            showConfirmDialog(R.string.sharebook_search_inactive, 0);
            return;
        }

        Intent intent = new Intent(context, SearchActivity.class);
        if (sharebook != null) {
            intent.putExtra("SHAREBOOK_ID_INTENT_KEY", this.sharebook.getId());
        }
        ActivityStarter.startActivity(context, intent);
    }

    private void setupToolbar() {
        // Reads both ids, defaulting to 0, before the presenter is created in onCreate.
        teamId = getIntent().getLongExtra("TEAM_ID_INTENT_KEY", 0);
        sharebookId = getIntent().getLongExtra("SHAREBOOK_ID_INTENT_KEY", 0);
        MainTabHelper.handleMainTabArgument(getIntent());
    }

    /**
     * Called from onTeamLoaded after sharebook is assigned, because isSameSharebook compares
     * against it. Both subscriptions go into the activity's shared subscriptions.
     */
    private void registerObservers() {
        subscriptions.add(NotificationStore.get().register()
                .subscribe(this::onAlarmCountRequested, Throwable::printStackTrace));

        // DataBus hands this screen a stream of Sharebook results; subscribeDataResults returns
        // the subscription that gets registered.
        DataBus.get().register(subscriptions, Sharebook.class, this::subscribeDataResults);
    }

    private void onAlarmCountRequested(Void v) {
        NotificationStore.countAlarm(getToolbar());
    }

    /**
     * Keeps only events for the book shown here and delivers them on the main thread, where the
     * toolbar and finish calls happen.
     */
    private Subscription subscribeDataResults(Observable<DataResult<Sharebook>> dataResults) {
        return dataResults.filter(this::isSameSharebook)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onDataResult, Throwable::printStackTrace);
    }

    private Boolean isSameSharebook(DataResult result) {
        // Casts the event payload to Sharebook; matching is by id, not by object identity.
        return sharebook.getId() == ((Sharebook) result.data).getId();
    }

    private void onDataResult(DataResult result) {
        // An updated book replaces the local copy and renames the toolbar; a deleted one closes
        // the screen. Any other result is ignored.
        if (result.updated()) {
            sharebook = (Sharebook) result.data;
            setToolbarTitle(sharebook.getName());
        } else if (result.deleted()) {
            onFinish();
        }
    }

    /**
     * The adapter must be fully configured before setAdapter. setupWithViewPager must run after
     * setAdapter so the tabs are created from the adapter's pages. The initial tab is selected
     * last.
     */
    private void setupPager(SharebookTab tabName, final boolean isJustCreatedTeam, String[] createdColleaguesName, final TeamLandingPayload createdTeamLandingPayload) {
        pagerAdapter.setJustCreatedTeamInfo(isJustCreatedTeam, createdColleaguesName, createdTeamLandingPayload);
        pagerAdapter.setTeam(team, sharebook);
        pagerAdapter.setOnCheckModeOpenListener(this);

        // Keeps every page alive, so switching tabs never rebuilds a fragment.
        viewPager.setOffscreenPageLimit(pagerAdapter.getCount());
        viewPager.setAdapter(pagerAdapter);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {}

            @Override
            public void onPageSelected(int position) {
                switch(position) {
                    case 1:
                        // Tells the presenter whether the member tooltip was visible when the
                        // member tab was opened.
                        boolean isTooltipDismiss = memberListTooltip != null && memberListTooltip.isShowing();
                        presenter.onMemberListSelected(isTooltipDismiss);
                        break;
                    case 2:
                        // Reads the memo tab's badge state from its custom view before the
                        // presenter decides what to do.
                        boolean isNewBadgeVisible = isTabNewBadgeVisible(2);
                        presenter.onMemoListSelected(isNewBadgeVisible);
                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

        tabLayout.setupWithViewPager(viewPager);
        final int index = getTabIndex(tabName);
        // onTeamLoaded may override this afterwards by moving to the member tab.
        viewPager.setCurrentItem(index);
    }

    @Override
    public void initTabLayout(boolean isCardBookTabNewBadgeOn, boolean isMemberListTabNewBadgeOn,
                              boolean isMemoTabNewBadgeOn, boolean isSettingsTabNewBadgeOn) {
        // Each tab gets a SharebookTabView with its title and badge state. The first tab that does
        // not exist stops the method, so later tabs keep their default views; an unattached pager
        // gives no tabs at all.
        final TabLayout.Tab cardBookTab = tabLayout.getTabAt(0);
        if (cardBookTab != null) {
            cardBookTab.setCustomView(createTabView(R.string.word_card_book, isCardBookTabNewBadgeOn));
        } else {
            return;
        }

        final TabLayout.Tab memberListTab = tabLayout.getTabAt(1);
        if (memberListTab != null) {
            memberListTab.setCustomView(createTabView(R.string.word_member_korean, isMemberListTabNewBadgeOn));
        } else {
            return;
        }

        final TabLayout.Tab memoTab = tabLayout.getTabAt(2);
        if (memoTab != null) {
            memoTab.setCustomView(createTabView(R.string.word_memo, isMemoTabNewBadgeOn));
        } else {
            return;
        }

        final TabLayout.Tab settingsTab = tabLayout.getTabAt(3);
        if (settingsTab != null) {
            settingsTab.setCustomView(createTabView(R.string.word_settings, isSettingsTabNewBadgeOn));
        }
    }

    private View createTabView(int tabTitle, boolean isNewBadgeVisible) {
        SharebookTabView sharebookTabView = new SharebookTabView(context);
        sharebookTabView.setTitle(tabTitle);
        sharebookTabView.setNewBadgeVisibility(isNewBadgeVisible);
        return sharebookTabView;
    }

    /**
     * Returns false when the tab is absent or its view is not a SharebookTabView.
     */
    private boolean isTabNewBadgeVisible(int position) {
        final TabLayout.Tab tab = tabLayout.getTabAt(position);
        return (tab != null && tab.getCustomView() instanceof SharebookTabView)
                ? ((SharebookTabView) tab.getCustomView()).isNewBadgeVisible() : false;
    }

    @Override
    public void initMemberListInducementTooltip() {
        // Inflated without a parent because a PopupWindow hosts it; the popup is created here but
        // shown only by showMemberListInducementTooltip.
        final View tooltipView = LayoutInflater.from(context).inflate(R.layout.view_sharebook_member_list_inducement_tooltip, null);
        tooltipView.setOnClickListener(this::onDefaultNavigationClicked);
        memberListTooltip = new PopupWindow(tooltipView, LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
    }

    private void onDefaultNavigationClicked(View view) {
        presenter.onClickMemberListTooltipInducement();
    }

    @Override
    public void onTeamLoaded(Team team, Sharebook sharebook, SharebookTab tabName, boolean isJustCreatedTeam, String[] createdColleaguesName, final TeamLandingPayload createdTeamLandingPayload) {
        this.team = team;
        this.sharebook = sharebook;

        setDefaultToolbar();
        setupPager(tabName, isJustCreatedTeam, createdColleaguesName, createdTeamLandingPayload);
        registerObservers();

        if (FROM_NOTI_MEMBER.equals(fromSource) || FROM_REQUEST_ADMIN.equals(fromSource)) {
            // Overrides the initial tab chosen in setupPager for notification and admin-request
            // entries.
            viewPager.setCurrentItem(1);
        }
    }

    @Override
    public void setCurrentItemToMemberList() {
        viewPager.setCurrentItem(1);
    }

    @Override
    public void showMemberListInducementTooltip() {
        if (memberListTooltip != null) {
            // Shifted right by the first tab's measured width and 30 pixels up, so it appears
            // under the tab strip next to the first tab.
            memberListTooltip.showAsDropDown(tabLayout, getFirstTabWidth(), -30);
        }
    }

    @Override
    public void hideMemberListInducementTooltip() {
        if (memberListTooltip != null) {
            memberListTooltip.dismiss();
        }
    }

    @Override
    protected void onDestroy() {
        // Dismissed before destruction so the popup does not outlive the activity's window.
        if (memberListTooltip != null) {
            memberListTooltip.dismiss();
        }
        super.onDestroy();
    }

    @Override
    public void hideMemoListTabNewBadge() {
        final TabLayout.Tab tab = tabLayout.getTabAt(2);
        // Does nothing unless the memo tab exists with a SharebookTabView.
        if (tab != null && tab.getCustomView() instanceof SharebookTabView) {
            ((SharebookTabView) tab.getCustomView()).setNewBadgeInvisibility(true);
        }
    }

    /**
     * Check mode starting: the toolbar menu is cleared and the tabs and swiping are locked until
     * tearDown.
     */
    @Override
    public void setup() {
        clearToolbarMenu();
        setTabsEnabled(false);
    }

    @Override
    public void tearDown() {
        setDefaultToolbar();
        setTabsEnabled(true);
    }

    @Override
    public void onMembersLoaded(List<? extends SharebookMember> members, int memberCount) {
        // The presenter receives the members, whether the tooltip is showing, the total count and
        // whether the member tab (1) is current.
        boolean isTooltipDismiss = (memberListTooltip != null) && memberListTooltip.isShowing();
        boolean isTabSelected = viewPager.getCurrentItem() == 1;

        presenter.onMembersLoaded(members, isTooltipDismiss, memberCount, isTabSelected);
    }

    @Override
    public void sendMemoListLogEntry(String text) {
        // The presenter is told whether the memo tab (2) is the current page.
        presenter.sendMemoListLogEntry(text, viewPager.getCurrentItem() == 2);
    }

    private void setTabsEnabled(boolean isEnabled) {
        // Assumes the TabLayout's first child is a LinearLayout holding one view per tab.
        LinearLayout tabLayoutMain = (LinearLayout) tabLayout.getChildAt(0);
        for (int i = 0; i < tabLayoutMain.getChildCount(); i++) {
            // The listener captures isEnabled; returning true consumes touches, so disabled tabs
            // ignore taps while still drawn.
            tabLayoutMain.getChildAt(i).setOnTouchListener((v, event) -> isTouchBlocked(isEnabled, v, event));
            // Disabled tabs are drawn at half opacity.
            tabLayoutMain.getChildAt(i).setAlpha(isEnabled ? 1f : 0.5f);
        }

        // Passes the same flag to the pager's setSwipe so swiping follows the tab state.
        viewPager.setSwipe(isEnabled);
    }

    /**
     * Returns 0 when the strip or its first tab is missing, and also before layout, when nothing
     * has been measured yet.
     */
    private int getFirstTabWidth() {
        if (tabLayout.getChildCount() > 0) {
            LinearLayout tabLayoutFirstChild = (LinearLayout) tabLayout.getChildAt(0);
            if (tabLayoutFirstChild.getChildCount() > 0) {
                return tabLayoutFirstChild.getChildAt(0).getMeasuredWidth();
            }
        }

        return 0;
    }

    private int getTabIndex(SharebookTab tabName) {
        // Only MEMO maps to a page other than 0; STACK and every other tab name open the first
        // page.
        switch (tabName) {
            case MEMO:
                return 2;
            case STACK:
            default:
                return 0;
        }
    }

    /**
     * Returns true to consume the touch when tabs are disabled; the view and event are ignored.
     */
    private static boolean isTouchBlocked(boolean isEnabled, View v, MotionEvent event) {
        return !isEnabled;
    }
}
