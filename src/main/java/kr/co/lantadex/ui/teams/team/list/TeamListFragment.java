/*
 * Shows the user's teams in a list with a banner that scrolls away, an empty-state box and several
 * dialogs, and acts as the view for TeamListPresenter, which makes the decisions. A boolean
 * argument picks a standalone layout with its own app bar or an embedded one that hides the app
 * bar and tracks alarm counts. The list is configured only after the remote banner configs are
 * read on an IO thread, and that happens whether the read succeeds or fails. Team changes from the
 * data bus are applied to the adapter on the main thread and then reported to the presenter.
 */
package kr.co.lantadex.ui.teams.team.list;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.RequestManager;
import com.google.android.material.appbar.AppBarLayout;
import com.google.gson.JsonObject;

import java.util.List;

import kr.co.lantadex.R;
import kr.co.lantadex.data.entity.log.team.TeamLandingPayload;
import kr.co.lantadex.data.entity.stack.Stack;
import kr.co.lantadex.data.entity.team.Team;
import kr.co.lantadex.data.entity.third.remoteconfig.RemoteConfig;
import kr.co.lantadex.data.observer.DataBus;
import kr.co.lantadex.data.observer.DataResult;
import kr.co.lantadex.data.store.cache.NotificationStore;
import kr.co.lantadex.third.RemoteConfigManager;
import kr.co.lantadex.third.analytics2.AnalyticsTracker;
import kr.co.lantadex.ui.base.fragment.list.BaseListFragment;
import kr.co.lantadex.ui.cardbook.RefreshListener;
import kr.co.lantadex.ui.common.WebViewArgument;
import kr.co.lantadex.ui.common.listener.ScrollListener;
import kr.co.lantadex.ui.search.SearchActivity;
import kr.co.lantadex.ui.teams.team.create.TeamCreateActivity;
import kr.co.lantadex.ui.teams.team.dialog.FreeTrialCounterDialogListener;
import kr.co.lantadex.ui.teams.team.dialog.ImageDialogListener;
import kr.co.lantadex.ui.teams.team.dialog.TeamFreeTrialCounterDialog;
import kr.co.lantadex.ui.teams.team.dialog.TeamImageDialog;
import kr.co.lantadex.util.IntClamp;
import kr.co.lantadex.util.RxThreadUtils;
import kr.co.lantadex.util.intent.ActivityStarter;
import kr.co.lantadex.util.web.WebViewNavigator;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

public class TeamListFragment extends BaseListFragment<Team> implements FreeTrialCounterDialogListener, ImageDialogListener, TeamListPresenter.TeamListView {
    /**
     * Argument key for the log category, read in onViewCreated and setupList.
     */
    public static String TEAM_LIST_LOG_CATEGORY = "TEAM_LIST_LOG_CATEGORY";
    /**
     * Argument key for the layout mode; true means standalone with a visible app bar.
     */
    public static String TEAM_LIST_ACTIVITY_VISIBLE_KEY = "TEAM_LIST_ACTIVITY_VISIBLE_KEY";

    TeamListPresenter presenter;
    TeamListAdapter adapter;
    RequestManager glideRequestManager;
    @BindView(R.id.img_banner)
    ImageView imgBanner;
    @BindView(R.id.box_empty)
    TeamListEmptyView boxEmpty;
    @BindView(R.id.empty_scroll_view)
    NestedScrollView emptyScrollView;
    private LinearLayoutManager layoutManager;

    @BindView(R.id.toolbar_icon)
    ImageView toolbarIcon;

    @BindView(R.id.txt_title)
    TextView txtTitle;

    @BindView(R.id.appbar)
    AppBarLayout appBar;

    /**
     * A team to scroll to once items load; it is cleared after the scroll.
     */
    private Team pendingScrollTeam;
    /**
     * These four banner values are read from remote config on an IO thread and passed to the
     * adapter in setupList; any value not yet read when loading fails stays null.
     */
    private RemoteConfig bannerConfigNewUsers = null;
    private RemoteConfig bannerConfigExistsUsers = null;
    private RemoteConfig bannerConfigBothUsers = null;
    private JsonObject launchPromotionStartedAt = null;

    /**
     * Defaults to false (embedded mode) when the fragment has no arguments.
     */
    private Boolean activityVisible = false;

    public static TeamListFragment newInstance(Boolean isVisible, String logCategory) {
        Bundle args = new Bundle();
        args.putBoolean(TEAM_LIST_ACTIVITY_VISIBLE_KEY, isVisible);
        args.putString(TEAM_LIST_LOG_CATEGORY, logCategory);

        TeamListFragment fragment = new TeamListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Takes effect only before the fragment is created; on a created fragment the call does
     * nothing, and the stored team is scrolled to in onItemsLoaded.
     */
    public void setScrollTeam(Team team) {
        if (!isCreated()) {
            this.pendingScrollTeam = team;
        }
    }

    private void scrollToTeamDelayed(Team team) {
        // Posts the scroll to the recycler view with a 1000 ms delay instead of scrolling at once.
        recyclerView.postDelayed(() -> scrollToTeam(team), 1000);
    }

    private void scrollToTeam(Team team) {
        int position = adapter.getPositionById(team.getId());
        recyclerView.scrollToPosition(position);
        // Clearing the pending team keeps later loads from scrolling back to it.
        pendingScrollTeam = null;
    }

    public void scrollToTop() {
        if (isCreated()) {
            // The result is -1 when no item is fully visible, which also differs from 0 and
            // triggers the smooth scroll.
            int pos = layoutManager.findFirstCompletelyVisibleItemPosition();
            if (pos != 0)
                recyclerView.smoothScrollToPosition(0);
        }
    }

    /**
     * Both directions recompute the banner offset from the list's total scroll position; setupList
     * sets the threshold to 0.
     */
    private final ScrollListener scrollListener = new ScrollListener() {
        @Override
        public void onScrollUp(int dy, int totalDistance) {
            scrollBanner(getScrollY());
        }

        @Override
        public void onScrollDown(int dy, int totalDistance) {
            scrollBanner(getScrollY());
        }
    };

    /**
     * The banner's content moves up with the list until it is fully hidden. For a 200 px banner,
     * scrollY 350 is clamped to 200, and -20 is first raised to 0.
     */
    private void scrollBanner(int scrollY) {
        if (scrollY < 0) scrollY = 0;
        imgBanner.scrollTo(0, IntClamp.between(0, imgBanner.getHeight(), scrollY));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup group, Bundle savedInstanceState) {
        super.onCreateView(inflater, group, savedInstanceState);
        // Automatic screen reporting is turned off; onFragmentShown reports the screen itself.
        setPreventScreenAutoTracking(true);
        View root = inflater.inflate(R.layout.fragment_team_list, group, false);
        // Views must be bound and arguments read before adjustLayoutForMode, which uses both
        // activityVisible and the bound views.
        ButterKnife.bind(this, root);

        readArguments();

        setupToolbar(root);

        adjustLayoutForMode();

        setupViews(presenter, adapter, null, root);
        return root;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        Bundle args = getArguments();
        String logCategory = args.getString(TEAM_LIST_LOG_CATEGORY);

        // The log category comes from the arguments built by newInstance.
        presenter.onViewCreated(logCategory);
    }


    @Override
    public void onResume() {
        super.onResume();
        // onResume and onHiddenChanged both lead to onFragmentShown, so reporting runs whenever
        // the fragment becomes visible, whether it resumes or is unhidden.
        if (!isHidden()) {
            onFragmentShown();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            onFragmentShown();
        }
    }

    private void onFragmentShown() {
        AnalyticsTracker.setCurrentScreen(activity, getClass().getSimpleName());

        presenter.onFragmentShown();
    }

    @Override
    protected void setDefaultToolbarMenu() {
        // Standalone mode uses the menu without an alarm; embedded mode uses the card book menu
        // and sets up the alarm badge on the toolbar.
        final int resId = activityVisible ? R.menu.menu_mybook_no_alarm : R.menu.menu_cardbook;

        setToolbarMenu2(resId, this::onMenuItemSelected);

        if (!activityVisible) {
            NotificationStore.initializeAlarm(context, getToolbar());
        }
    }

    /**
     * Only search is handled, but every item is reported as consumed.
     */
    private boolean onMenuItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.action_search:
                ActivityStarter.startActivity(context, new Intent(context, SearchActivity.class));
                break;
        }
        return true;
    }

    private void readArguments() {
        final Bundle args = getArguments();
        if(args == null) return;

        activityVisible = args.getBoolean(TEAM_LIST_ACTIVITY_VISIBLE_KEY);

    }

    /**
     * The casts require the title's parent to be a LinearLayout and the empty box's parent to be a
     * FrameLayout. Standalone mode shows the icon, removes the title's left margin and centers the
     * empty box. Embedded mode hides the app bar and lifts the empty box by spacing_56.
     */
    private void adjustLayoutForMode() {
        if (activityVisible) {
            toolbarIcon.setVisibility(View.VISIBLE);

            LinearLayout.LayoutParams titleLp = (LinearLayout.LayoutParams) txtTitle.getLayoutParams();
            titleLp.leftMargin = 0;
            txtTitle.setLayoutParams(titleLp);

            FrameLayout.LayoutParams emptyLp = (FrameLayout.LayoutParams) boxEmpty.getLayoutParams();
            emptyLp.gravity = Gravity.CENTER;
            boxEmpty.setLayoutParams(emptyLp);

        } else {
            appBar.setVisibility(View.GONE);

            FrameLayout.LayoutParams emptyLp = (FrameLayout.LayoutParams) boxEmpty.getLayoutParams();
            emptyLp.bottomMargin = getResources().getDimensionPixelSize(R.dimen.spacing_56);
            boxEmpty.setLayoutParams(emptyLp);
        }
    }


    /**
     * Runs from the banner callbacks, after the configs are read, so the adapter gets whatever
     * values loaded; each call installs a new layout manager and scroll listener.
     */
    private void setupList() {
        if (refreshLayout != null) {
            // setup refresh layout
            refreshLayout.setOnRefreshListener(() -> refreshList());
        }

        Bundle args = getArguments();
        String logCategory = args.getString(TEAM_LIST_LOG_CATEGORY);

        adapter.setLogCategory(logCategory);

        scrollListener.setScrollThreshold(0);
        adapter.setConfigs(bannerConfigNewUsers, bannerConfigExistsUsers, bannerConfigBothUsers, launchPromotionStartedAt);
        adapter.setItemListener(this::onCreateTeamClicked);

        // Overrides the layout manager so auto-measure is always enabled.
        layoutManager = new LinearLayoutManager(context) {
            @Override
            public boolean isAutoMeasureEnabled() {
                return true;
            }
        };

        recyclerView.setLayoutManager(layoutManager);
        recyclerView.addOnScrollListener(scrollListener);
        recyclerView.setAdapter(adapter);

    }

    /**
     * A pull-to-refresh also tells a parent fragment that implements RefreshListener.
     */
    private void refreshList() {
        updateList(false, true);

        // notify parent to refresh
        if (getParentFragment() instanceof RefreshListener) {
            ((RefreshListener) getParentFragment()).onRefresh();
        }
    }

    private void onCreateTeamClicked() {
        presenter.onClickCreateTeam();
    }

    @Override
    public void offListView() {
        offView();
    }

    @Override
    public void showEmpty(boolean isEmpty) {
        if(isEmpty) {
            recyclerView.setVisibility(View.GONE);
            emptyScrollView.setVisibility(View.VISIBLE);
        } else {
            recyclerView.setVisibility(View.VISIBLE);
            emptyScrollView.setVisibility(View.GONE);
        }
    }

    /**
     * Schedules any pending scroll before passing the loaded teams to the presenter.
     */
    @Override
    public void onItemsLoaded(List<Team> items) {
        if (pendingScrollTeam != null) {
            scrollToTeamDelayed(pendingScrollTeam);
        }

        presenter.onTeamsLoaded(items);
    }

    @Override
    public void initBanner() {
        // Reading remote config runs on an IO thread; both outcomes end in setupList and
        // updateList(true, true), so the list appears even when the banner configs fail.
        subscription.add(RxThreadUtils.runOnIOThreadObservable(this::loadBannerConfigs)
                .subscribe(this::onBannerLoaded, this::onBannerError));
    }

    private void loadBannerConfigs() {
        bannerConfigNewUsers = RemoteConfigManager.getConfig("tbPromoteBannerNewUsers");
        bannerConfigExistsUsers = RemoteConfigManager.getConfig("tbPromoteBannerExistsUsers");
        bannerConfigBothUsers = RemoteConfigManager.getConfig("tbPromoteBannerBothUsers");
        // Gson's getAsJsonObject throws IllegalStateException if the stored value is not a JSON
        // object.
        launchPromotionStartedAt = RemoteConfigManager.getConfigJson("tbLaunchPromotionStartedAt").getAsJsonObject();
    }

    private void onBannerLoaded(Boolean result) {
        setupList();
        updateList(true, true);
    }

    private void onBannerError(Throwable throwable) {
        throwable.printStackTrace();
        setupList();
        updateList(true, true);
    }

    @Override
    public void initBoxEmptyView(List<? extends Stack> cardSets) {
        // Each action in the empty box is passed straight to the presenter.
        boxEmpty.initialize(cardSets, new kr.co.lantadex.ui.teams.team.list.EmptyViewListener() {
            @Override
            public void onClickConfirm(List<? extends Stack> selectedStacks) {
                presenter.onClickEmptyConfirm(selectedStacks);
            }

            @Override
            public void onClickIgnoreRecommendation() {
                presenter.onClickEmptyIgnoreRecommendation();
            }

            @Override
            public void onClickGuide() {
                presenter.onClickEmptyGuide();
            }
        });
    }

    @Override
    public void setEvent() {
        // The alarm-count subscription exists only in embedded mode, which matches the alarm setup
        // in setDefaultToolbarMenu.
        if (!activityVisible) {
            subscription.add(NotificationStore.get().register()
                    .subscribe(this::onAlarmChanged, Throwable::printStackTrace));
        }
        DataBus.get().register(subscription, Team.class, this::bindResults);
    }

    private void onAlarmChanged(Void alarm) {
        NotificationStore.countAlarm(getToolbar());
    }

    private Subscription bindResults(Observable<DataResult<Team>> results) {
        // Results are moved to the main thread because the handler changes the adapter and views.
        return results.observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onTeamDataChanged, Throwable::printStackTrace);
    }

    private void onTeamDataChanged(DataResult result) {

        // An added team goes into the adapter, hides the empty state and is scrolled to after the
        // delay; an update replaces the team by id; a deletion removes it and shows the empty
        // state when no real items remain.
        if (result.added()) {
            adapter.add((Team) result.data);

            showEmpty(false);

            scrollToTeamDelayed((Team) result.data);

        } else if (result.updated()) {
            adapter.replaceById(((Team) result.data).getId(), (Team) result.data);
        } else if (result.deleted()) {
            adapter.removeById(((Team) result.data).getId());

            if (adapter.getRealItemCount() <= 0) {
                showEmpty(true);
            }
        }

        // Every change, of any kind, is reported to the presenter and followed by a full redraw of
        // the adapter.
        presenter.onTeamsChanged(adapter.getItems());

        adapter.notifyDataSetChanged();
    }

    @Override
    public void startTeamCreateActivity(List<? extends Stack> selectedStacks, TeamLandingPayload payload) {
        ActivityStarter.startActivity(context, TeamCreateActivity.newInstance(context, selectedStacks, payload));
    }

    @Override
    public void showFreeTrialCounterDialog(Team team) {
        TeamFreeTrialCounterDialog dialog = TeamFreeTrialCounterDialog.Companion.newInstance(team);
        // Dialogs use the child fragment manager and are tagged with their class's simple name.
        dialog.show(getChildFragmentManager(), TeamFreeTrialCounterDialog.class.getSimpleName());
    }

    @Override
    public void showImageDialog(String imgUrl, String accessUrl) {
        TeamImageDialog dialog = TeamImageDialog.Companion.newInstance(imgUrl, accessUrl);
        dialog.show(getChildFragmentManager(), TeamImageDialog.class.getSimpleName());
    }

    @Override
    public void showWebView(String url) {
        WebViewNavigator.navigate(context, url);
    }

    @Override
    public void showWebViewWithToken(String title, String url) {
        // The web view is allowed to send the token for this URL.
        final WebViewArgument arg = new WebViewArgument.Builder(url)
                .title(title)
                .canSendToken(true)
                .build();

        WebViewNavigator.navigate(context, arg);
    }

    @Override
    public void onClickConfirmFromFreeTrialCounterDialog(Team team) {
        presenter.onClickConfirmFromFreeTrialCounterDialog(team);
    }

    @Override
    public void onImageDialogExposed() {
        presenter.onImageDialogCreated();
    }

    @Override
    public void onImageDialogCanceled() {
        presenter.onImageDialogCanceled();
    }

    @Override
    public void onClickImageDialogImageView() {
        presenter.onClickImageDialogImageView();
    }

    @Override
    public void onClickImageDialogConfirmButton() {
        presenter.onClickImageDialogConfirmButton();
    }

    @Override
    public void onClickImageDialogCloseButton() {
        presenter.onClickImageDialogCloseButton();
    }
}
