/*
 * Shows the stacks of one team sharebook as a list that can be filtered by group, sorted, paged
 * and put into multi-select check mode. It also offers entry points for uploading by camera,
 * importing stacks, and activating an inactive team. onCreateView reads the team and sharebook
 * from the arguments and hands them to the presenter. onViewCreated then wires the toolbars, add
 * button and list, and registers bus subscriptions that keep the team, sharebook, selected group
 * and listed stacks in step with edits made elsewhere. User actions are forwarded to the
 * presenter, and the presenter drives the screen back through the StackListView callbacks and the
 * activity-result request codes handled here. The presenter and the search model must be set
 * before onCreateView runs, because it calls both right away.
 */
package kr.co.lantadex.ui.teams.teambook.stack.list;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import java.util.List;
import java.util.concurrent.TimeUnit;

import kotlin.Unit;

import kr.co.lantadex.R;
import kr.co.lantadex.binding.SharebookStackListBinding;
import kr.co.lantadex.data.downloader.SharebookDownloader;
import kr.co.lantadex.data.entity.group.BaseGroup;
import kr.co.lantadex.data.entity.group.SharebookGroup;
import kr.co.lantadex.data.entity.log.team.TeamFromPayload;
import kr.co.lantadex.data.entity.log.team.TeamLandingPayload;
import kr.co.lantadex.data.entity.log.team.TeamPayload;
import kr.co.lantadex.data.entity.model.StackSearchModel;
import kr.co.lantadex.data.entity.sharebook.Sharebook;
import kr.co.lantadex.data.entity.sharebook.SharebookMember;
import kr.co.lantadex.data.entity.stack.SharebookStack;
import kr.co.lantadex.data.entity.team.Contract;
import kr.co.lantadex.data.entity.team.Team;
import kr.co.lantadex.data.entity.third.remoteconfig.RemoteConfigAd;
import kr.co.lantadex.data.event.CameraCompleteEvent;
import kr.co.lantadex.data.event.Event;
import kr.co.lantadex.data.event.EventBus;
import kr.co.lantadex.data.observer.DataBus;
import kr.co.lantadex.data.observer.DataResult;
import kr.co.lantadex.data.preferences.SessionPreferences;
import kr.co.lantadex.domain.entity.ad.AdBanner;
import kr.co.lantadex.third.RemoteConfigManager;
import kr.co.lantadex.ui.ads.AdController;
import kr.co.lantadex.ui.ads.AdEventListener;
import kr.co.lantadex.ui.ads.NativeAdController;
import kr.co.lantadex.ui.ads.AdWrapper;
import kr.co.lantadex.ui.base.fragment.list.BaseCheckFragment;
import kr.co.lantadex.ui.camera.UploadConfirmDialog;
import kr.co.lantadex.ui.camera.UploadDialogListener;
import kr.co.lantadex.ui.cards.card.create.action.DynamicActionButton;
import kr.co.lantadex.ui.common.WebViewArgument;
import kr.co.lantadex.ui.common.listener.ListBottomController;
import kr.co.lantadex.ui.common.listener.ScrollListener;
import kr.co.lantadex.ui.common.dialog.CopyResultDialog;
import kr.co.lantadex.ui.common.decoration.StickyHeaderDecoration;
import kr.co.lantadex.ui.teams.TeamLogger;
import kr.co.lantadex.ui.teams.team.guide.TeamProductGuideActivity;
import kr.co.lantadex.ui.teams.team.promotion.TeamInstrumentRegistrationPromotionActivity;
import kr.co.lantadex.ui.teams.team.settings.TeamProductGuideDialog;
import kr.co.lantadex.ui.teams.team.settings.TeamRequestAdminDialog;
import kr.co.lantadex.ui.teams.teambook.SharebookGroupStackAdapter;
import kr.co.lantadex.ui.teams.teambook.group.list.SharebookGroupListActivity;
import kr.co.lantadex.ui.teams.teambook.map.TeamMapActivity;
import kr.co.lantadex.ui.teams.teambook.stack.imports.ImportStackFromMybookActivity;
import kr.co.lantadex.util.ResourceUtil;
import kr.co.lantadex.util.decoration.DialogBuilder;
import kr.co.lantadex.util.decoration.DialogFactory;
import kr.co.lantadex.util.intent.ActivityStarter;
import kr.co.lantadex.util.web.WebViewNavigator;
import kr.co.lantadex.util.resource.ResourceProvider;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.subjects.PublishSubject;

/**
 * Acts as the presenter's view, as the listener for the upload-complete dialog, and as the
 * controller of the list's bottom bar. The group, sort and check-mode plumbing comes from
 * BaseCheckFragment.
 */
public class SharebookStackListFragment
    extends BaseCheckFragment<SharebookStack>
    implements UploadDialogListener, ListBottomController, TeamStackListPresenter.StackListView {

    /**
     * Holds the current group and sort type. This same instance is passed to the adapter's
     * constructor, and bindGroup and onClickSort write into it.
     */
    StackSearchModel       searchModel;
    TeamStackListPresenter presenter;
    SharebookDownloader    sharebookDownloader;
    AdController           adController;
    ResourceProvider       resourceProvider;
    com.tbruyelle.rxpermissions.RxPermissions              requestManager;

    private Team                       team;
    private Sharebook                  sharebook;
    /**
     * True until the first onClickSort call. That call passes it to loadStacks as the third flag
     * and then clears it, so only the first sort gets true.
     */
    private boolean                    sortPending                  = true;
    private TeamLogger                 teamLogger                   = new TeamLogger("teambookDetail");
    private SharebookStackListBinding  binding;
    private SharebookGroupStackAdapter stackAdapter;
    /**
     * Null until restoreDefaultGroup or a group pick sets it. While it is null, stack updates are
     * ignored and every group-change event is filtered out.
     */
    private BaseGroup                  selectedGroup;

    /**
     * Packs all five values under the keys read back by readArguments (team, sharebook) and
     * onViewCreated (the creation flag, colleague names and landing payload).
     */
    public static SharebookStackListFragment newInstance(
        Team team, Sharebook sharebook, boolean isJustCreated, String[] colleagueNames, TeamLandingPayload payload) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("TEAM_INTENT_KEY", team);
        bundle.putParcelable("SHAREBOOK_INTENT_KEY", sharebook);
        bundle.putBoolean("IS_TEAM_JUST_CREATED", isJustCreated);
        bundle.putStringArray("CREATED_COLLEAGUE_NAMES", colleagueNames);
        bundle.putParcelable("CREATED_LANDING_PAYLOAD", payload);

        SharebookStackListFragment fragment = new SharebookStackListFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        binding = SharebookStackListBinding.inflate(inflater, container, false);

        // Fills the team and sharebook fields and passes them to the presenter. This must happen
        // before onViewCreated, whose setup steps dereference both fields.
        readArguments();
        // Item clicks carry no item here; they only tell the presenter that a stack item view was
        // clicked.
        stackAdapter = new SharebookGroupStackAdapter(this, searchModel, this::onStackItemClick);
        setupCheckViews(presenter, stackAdapter, binding.toolbarSelect, binding.checkModeToolbar, binding.getRoot());
        setPageLoad(true);
        return binding.getRoot();
    }

    private void onStackItemClick() {
        presenter.onClickStackItemView();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Subscribes before any view setup, so bus events that arrive while the rest of
        // onViewCreated runs are already observed.
        subscribeDataBus();
        setupSelectToolbar();
        setupCheckModeToolbar();
        setupAddButton();
        setupList();
        bindTeam(team);
        setupInduceClicks();
        // Only active contracts get the default total group and the stored sort. For an inactive
        // team selectedGroup stays null, so group and stack-update events are ignored.
        if (team.getContract().isActive()) {
            restoreDefaultGroup();
        }

        // These three creation arguments are read here, not in readArguments, and reach the
        // presenter only once the view and subscriptions exist.
        boolean isJustCreated = getArguments().getBoolean("IS_TEAM_JUST_CREATED", false);
        String[] colleagueNames = getArguments().getStringArray("CREATED_COLLEAGUE_NAMES");
        TeamLandingPayload payload = getArguments().getParcelable("CREATED_LANDING_PAYLOAD");
        presenter.onViewCreated(isJustCreated, colleagueNames, payload);
    }

    /**
     * Five of the six targets forward straight to presenter methods. The activate button instead
     * checks the caller's member role first, through requestMemberInfo.
     */
    private void setupInduceClicks() {
        binding.boxInduceUpgradeToPremium.setOnClickListener(this::onUpgradeClick);
        binding.boxInduceInstrumentRegistrationByEmail.setOnClickListener(this::onEmailRegistrationClick);
        binding.boxInduceInstrumentRegistrationByInput.setOnClickListener(this::onInputRegistrationClick);
        binding.boxImportStackFromMybook.setOnClickListener(this::onImportMybookClick);
        binding.txtMore.setOnClickListener(this::onMoreClick);
        binding.btnActivate.setOnClickListener(this::onActivateClick);
    }

    private void onUpgradeClick(View v) {
        presenter.onClickBoxInduceUpgradeToPremium();
    }

    private void onEmailRegistrationClick(View v) {
        presenter.onClickBoxInduceInstrumentRegistrationByEmail();
    }

    private void onInputRegistrationClick(View v) {
        presenter.onClickBoxInduceInstrumentRegistrationByInput();
    }

    private void onImportMybookClick(View v) {
        presenter.onClickBoxImportStackFromMybook();
    }

    private void onMoreClick(View v) {
        presenter.onClickTxtMore();
    }

    private void onActivateClick(View v) {
        requestMemberInfo();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null;
    }

    @Override
    public void onAttach(Context context) {
        // A fresh ad controller is built on every attach, from the remote ad config named
        // "cardCompleteAdConfig". onDetach destroys it, so its life matches attach to detach.
        super.onAttach(context);
        adController = new NativeAdController(
            context,
            RemoteConfigManager.getConfigByType(RemoteConfigAd.class, "cardCompleteAdConfig")
        );
    }

    @Override
    public void onDetach() {
        super.onDetach();
        adController.destroy();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 6013: {
                if (resultCode == Activity.RESULT_OK) {
                    presenter.onTeamProductGuideActivityResult();
                }
                break;
            }
            case 6014: {
                if (resultCode == Activity.RESULT_OK) {
                    presenter.onTeamInstrumentRegistrationPromotionActivityResult();
                }
                break;
            }
            case 20001: {
                if (resultCode == Activity.RESULT_OK) {
                    // The group list screen may return OK without a group, so a missing extra
                    // leaves the current selection as it is.
                    SharebookGroup group = data.getParcelableExtra("GROUP_INTENT_KEY");
                    if (group != null) {
                        selectGroup(group);
                    }
                }
                break;
            }
            case 20003: {
                if (resultCode == Activity.RESULT_OK) {
                    prohibitCheckMode();
                }
                break;
            }
            case 30001: {
                // The result intent may be null, for example on cancel, so the flag falls back to
                // false and the count to 0. resultCode is passed through unfiltered, so the
                // presenter also sees non-OK results.
                boolean isShown = (data != null) && data.getBooleanExtra("IS_SHOWN_INTENT_KEY", false);
                int requestCount = (data != null) ? data.getIntExtra("REQUEST_COUNT_INTENT_KEY", 0) : 0;
                presenter.onSharebookStackImportFromMybookActivityResult(resultCode, isShown, requestCount);
                break;
            }
            case 30002: {
                boolean isShown = (data != null) && data.getBooleanExtra("IS_SHOWN_INTENT_KEY", false);
                int requestCount = (data != null) ? data.getIntExtra("REQUEST_COUNT_INTENT_KEY", 0) : 0;
                // 30002 differs from 30001 only in which presenter callback receives the same
                // three values. As the last case it needs no break.
                presenter.onSharebookStackImportFromMybookWhenCreatedActivityResult(resultCode, isShown, requestCount);
            }
        }
    }

    /**
     * Binds the group, reloads with flags (true, true, false) and brings the bottom bar back.
     * Sorting uses (true, true, sortPending), paging (true, false, false), pull-to-refresh (false,
     * true, true) and throttled invalidation (false, true, false).
     */
    private void selectGroup(SharebookGroup group) {
        bindGroup(group);
        presenter.loadStacks(true, true, false);
        showListBottom();
    }

    /**
     * Pushes one group into the field, the search model, the add button, the adapter and the
     * toolbar. The toolbar skips a null group, while the other four accept it as given.
     */
    private void bindGroup(SharebookGroup group) {
        selectedGroup = group;
        searchModel.setGroup(group);
        binding.btnAdd.setGroup(group);
        stackAdapter.setGroup(sharebook, group);
        if (group != null) {
            binding.toolbarSelect.setGroup(group);
        }
    }

    private void readArguments() {
        team = getArguments().getParcelable("TEAM_INTENT_KEY");
        sharebook = getArguments().getParcelable("SHAREBOOK_INTENT_KEY");
        presenter.setTeam(team, sharebook);
    }

    /**
     * Exactly one of boxInactive and btnAdd is visible, depending on whether the contract is
     * active.
     */
    private void bindTeam(Team team) {
        this.team = team;
        binding.boxInactive.setVisibility(team.getContract().isActive() ? View.GONE : View.VISIBLE);
        binding.btnAdd.setVisibility(team.getContract().isActive() ? View.VISIBLE : View.GONE);
    }

    /**
     * Lets through only update results for the team with this fragment's id, and delivers them on
     * the main thread. Errors are only printed, which ends that subscription.
     */
    private Subscription subscribeTeamChanges(Observable<DataResult<Team>> o) {
        return o.filter(SharebookStackListFragment::isTeamUpdated)
            .filter(this::isSameTeam)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(this::onTeamUpdated, Throwable::printStackTrace);
    }

    /**
     * Every bus subscription, the throttled reload subject too, is added to the shared
     * subscription. Deletion events arrive through the event bus subject.
     */
    private void subscribeDataBus() {
        // 팀 수정
        DataBus.get().register(subscription, Team.class, this::subscribeTeamChanges);
        // 쉐어북 수정
        DataBus.get().register(subscription, Sharebook.class, this::subscribeSharebookChanges);
        // 그룹 수정
        DataBus.get().register(subscription, SharebookGroup.class, this::subscribeGroupChanges);
        // 재로드를 위한 버스
        PublishSubject<Void> sb = PublishSubject.create();
        // throttleWithTimeout emits only after 1000 ms with no new signal. For example, five
        // stacks added 200 ms apart give one reload about one second after the last addition, not
        // five reloads.
        subscription.add(sb.throttleWithTimeout(1000, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(this::onStacksInvalidated, Throwable::printStackTrace));
        // 스택 추가 삭제 수정
        DataBus.get().register(subscription, SharebookStack.class, observable -> subscribeStackChanges(sb, observable));
        // 스택 삭제
        rx.subjects.Subject subject = EventBus.createSubject();
        // Event-bus deliveries go through this subject. Adding it to the shared subscription ties
        // its life to the other bus subscriptions.
        subscription.add(
            subject.subscribe((Action1<Event>) this::onEventReceived, (Action1<Throwable>) Throwable::printStackTrace)
        );
        // The subject only receives events once it is registered with this fragment as the key.
        EventBus.get().register(this, subject);
    }

    private static Boolean isTeamUpdated(DataResult result) {
        return result.updated();
    }

    private Boolean isSameTeam(DataResult result) {
        // Compares against the team field, which onTeamUpdated replaces, so the check follows the
        // most recent team.
        return team.getId() == ((Team) result.data).getId();
    }

    /**
     * The local team shadows the field. bindTeam stores it and updates the inactive box and add
     * button, and then the presenter gets the new team with the current sharebook.
     */
    private void onTeamUpdated(DataResult result) {
        Team team = (Team) result.data;
        bindTeam(team);
        presenter.setTeam(team, sharebook);
    }

    private Subscription subscribeSharebookChanges(Observable<DataResult<Sharebook>> o) {
        return o.filter(SharebookStackListFragment::isSharebookUpdated)
            .filter(this::isSameSharebook)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(this::onSharebookUpdated, Throwable::printStackTrace);
    }

    private static Boolean isSharebookUpdated(DataResult result) {
        return result.updated();
    }

    private Boolean isSameSharebook(DataResult result) {
        return sharebook.getId() == ((Sharebook) result.data).getId();
    }

    /**
     * Rebinds the add button and the count card so they use the new sharebook. When the total
     * group is selected it is rebuilt from the new stack count, and the list itself is not
     * reloaded.
     */
    private void onSharebookUpdated(DataResult result) {
        sharebook = (Sharebook) result.data;
        presenter.setTeam(team, sharebook);
        setupAddButton();
        if (selectedGroup != null && selectedGroup.getCategory().equals("total")) {
            bindGroup(SharebookGroup.createTotalGroup(sharebook.getStackCount()));
        }
    }

    /**
     * Unlike the team and sharebook streams there is no updated-only filter, so both updates and
     * deletions of the selected group get through.
     */
    private Subscription subscribeGroupChanges(Observable<DataResult<SharebookGroup>> o) {
        return o.filter(this::isSameGroup)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(this::onGroupChanged, Throwable::printStackTrace);
    }

    private Boolean isSameGroup(DataResult result) {
        return selectedGroup != null && selectedGroup.getId() == ((SharebookGroup) result.data).getId();
    }

    /**
     * An update rebinds the edited group in place. A deletion switches to a new total group and
     * reloads through selectGroup.
     */
    private void onGroupChanged(DataResult result) {
        if (result.updated()) {
            bindGroup((SharebookGroup) result.data);
        }
        if (result.deleted()) {
            selectGroup(SharebookGroup.createTotalGroup(sharebook.getStackCount()));
        }
    }

    private void onStacksInvalidated(Void v) {
        presenter.loadStacks(false, true, false);
    }

    /**
     * Every stack result is handled on the main thread. The subject is passed in so that additions
     * can be coalesced instead of reloading right away.
     */
    private Subscription subscribeStackChanges(PublishSubject<Void> pb, Observable<DataResult<SharebookStack>> o) {
        return o.observeOn(AndroidSchedulers.mainThread())
            .subscribe(result -> onStackChanged(pb, result), Throwable::printStackTrace);
    }

    /**
     * Additions only signal the throttled subject, because where a new stack belongs depends on a
     * reload. Updates and deletions patch the adapter directly.
     */
    private void onStackChanged(PublishSubject<Void> pb, DataResult result) {
        if (result.added()) {
            pb.onNext(null);
            return;
        }

        if (result.updated()) {
            // With no group selected (inactive team), updates are dropped.
            if (selectedGroup == null) {
                return;
            }
            // total 그룹일 경우 갱신
            if ("total".equals(selectedGroup.getCategory())) {
                // In the total group every stack belongs, so an edit only replaces the matching
                // row. Nothing is inserted when its id is not loaded.
                stackAdapter.replaceById(((SharebookStack) result.data).getId(), (SharebookStack) result.data);
            } else {
                // group 에서 수정된것이 선택된 그룹에 포함되었는지 확인
                if (!((SharebookStack) result.data).getGroupIds().contains(searchModel.getGroupId())) {
                    // An edited stack that has left the selected group is removed. If that empties
                    // the list, the group-specific empty text is shown.
                    stackAdapter.removeById(((SharebookStack) result.data).getId());
                    if (stackAdapter.getRealItemCount() <= 0) {
                        showEmpty(true);
                    }
                } else if (!stackAdapter.replaceById(((SharebookStack) result.data).getId(), (SharebookStack) result.data)) {
                    // replaceById returned false, so the stack joined this group but is not listed
                    // yet. It is inserted right after the header rows and the empty state is
                    // cleared.
                    stackAdapter.add(stackAdapter.getHeaderCount(), (SharebookStack) result.data);
                    showEmpty(false);
                }
            }
        } else if (result.deleted()) {
            // A deletion removes the row in any group and shows the empty state once no real items
            // remain.
            stackAdapter.removeById(((SharebookStack) result.data).getId());
            if (stackAdapter.getRealItemCount() <= 0) {
                showEmpty(true);
            }
        }
    }

    /**
     * Only events with code 3000 are handled, and their parameter is treated as a list of stacks.
     */
    @SuppressWarnings("unchecked")
    private void onEventReceived(Event event) {
        if (event.getCode() == 3000) {
            List<SharebookStack> items = (List<SharebookStack>) event.getParam();
            // A null or empty list falls back to a full reload with the same flags as the
            // throttled invalidation.
            if (items == null || items.isEmpty()) {
                presenter.loadStacks(false, true, false);
            } else {
                // Otherwise the presenter gets the remaining count, the current stack count minus
                // the deleted items; for example 40 stacks with 3 deleted gives 37.
                presenter.refreshLastPageAfterDelete(sharebook.getStackCount() - items.size());
            }
        }
    }

    /**
     * The fragment itself is the toolbar's click listener. The map button routes to onMapClick.
     */
    private void setupSelectToolbar() {
        binding.toolbarSelect.setSortArray(R.array.sort_sharebook_stack_array);
        binding.toolbarSelect.setOnClickListener(this);
        binding.toolbarSelect.enableGroup(true);
        binding.toolbarSelect.enableMap(this::onMapClick);
    }

    /**
     * The click is logged before the contract check, so inactive teams are logged too. They then
     * get a notice dialog instead of the map.
     */
    private void onMapClick(View v) {
        teamLogger.log("mapClick", null, new TeamPayload(team.getId()));
        if (!team.getContract().isActive()) {
            showConfirmDialog(R.string.sharebook_search_inactive, 0);
            return;
        }
        ActivityStarter.startActivity(context, new Intent(context, TeamMapActivity.class)
            .putExtra("TEAM_INTENT_KEY", team)
            .putExtra("SHAREBOOK_INTENT_KEY", sharebook));
    }

    private void setupCheckModeToolbar() {
        binding.checkModeToolbar.setTeamId(team.getId(), sharebook.getId());
    }

    /**
     * Runs again on each sharebook update so the add button holds the latest sharebook. The count
     * card is refreshed as part of the same call.
     */
    private void setupAddButton() {
        binding.btnAdd.initialize(
            selfFragment,
            view,
            requestManager,
            team,
            sharebook,
            this::onAddCamera
        );
        updateCountCard();
    }

    /**
     * The ad controller is initialized on every camera tap, before the presenter is told about the
     * click.
     */
    private void onAddCamera() {
        adController.initialize();
        presenter.onClickBtnCamera();
    }

    /**
     * A non-null maximum selects the basic format (stack count, maximum). Without one, the premium
     * format shows this month's count and the total.
     */
    private void updateCountCard() {
        if (sharebook.getMaxStackCount() != null) {
            String message = String.format(
                ResourceUtil.getString(R.string.sharebook_usage_basic),
                sharebook.getStackCount(),
                sharebook.getMaxStackCount()
            );
            if (sharebook.geMax()) {
                // The span covers only the first digits of the message, the length of the stack
                // count as text (for 120 that is characters 0 to 3). This assumes the formatted
                // string starts with the stack count.
                SpannableString s = new SpannableString(message);
                s.setSpan(
                    new ForegroundColorSpan(ContextCompat.getColor(context, R.color.accent100)),
                    0,
                    String.valueOf(sharebook.getStackCount()).length(),
                    Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                );
                binding.txtCountCard.setText(s);
            } else {
                binding.txtCountCard.setText(message);
                binding.txtCountCard.setTextColor(ContextCompat.getColor(context, R.color.contents999));
            }
        } else {
            binding.txtCountCard.setText(String.format(
                ResourceUtil.getString(R.string.sharebook_usage_premium),
                sharebook.getThisMonthStackCount(),
                sharebook.getStackCount()
            ));
            binding.txtCountCard.setTextColor(ContextCompat.getColor(context, R.color.contents999));
        }
        // The "more" link is shown only for basic contracts.
        binding.txtMore.setVisibility(
            !team.getContract().isBasic() ? View.GONE : View.VISIBLE
        );
    }

    /**
     * Pull-to-refresh calls reloadStacks, and the scroll listener asks for the next page near the
     * bottom. The sticky header decoration reads its headers from the same adapter.
     */
    private void setupList() {
        refreshLayout.setOnRefreshListener(this::reloadStacks);
        stackAdapter.setTeamId(team.getId(), sharebook.getId());
        stackAdapter.setHasTotalCheckMode(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.addItemDecoration(new StickyHeaderDecoration(stackAdapter));
        recyclerView.addOnScrollListener(scrollListener);
        recyclerView.setAdapter(stackAdapter);
    }

    private void reloadStacks() {
        presenter.loadStacks(false, true, true);
    }

    /**
     * Selects a total group sized from the sharebook's current stack count. It then replays the
     * search model's sort type through the toolbar, but does not reload the list itself.
     */
    private void restoreDefaultGroup() {
        bindGroup(SharebookGroup.createTotalGroup(sharebook.getStackCount()));
        binding.toolbarSelect.onClickSort(searchModel.getSortType());
    }

    /**
     * Fetches the caller's own member record for this team and sharebook, and branches on the
     * admin role in onMemberLoaded.
     */
    private void requestMemberInfo() {
        subscription.add(sharebookDownloader.me(team.getId(), sharebook.getId())
            .subscribe(this::onMemberLoaded, Throwable::printStackTrace)
        );
    }

    private void onMemberLoaded(SharebookMember member) {
        // Admins confirm and then activate the team directly. Other members get the dialog for
        // requesting an admin instead.
        if (member.isAdmin()) {
            showDialog(
                DialogFactory.create(context, R.string.team_settings_activate_confirm,
                    this::onActivateConfirmed, 0, SharebookStackListFragment::onActivateCanceled, 0, 0)
            );
        } else {
            showDialog(TeamRequestAdminDialog.newInstance(team.getId(), 0));
        }
    }

    private void onActivateConfirmed(DialogInterface dialog, int which) {
        activateTeam();
    }

    private static void onActivateCanceled(DialogInterface dialog, int which) {
    }

    private void activateTeam() {
        subscription.add(presenter.activate(team.getId())
            .subscribe(this::onTeamActivated, Throwable::printStackTrace)
        );
    }

    /**
     * Only the add button is revealed here. boxInactive and the team field change only through
     * bindTeam.
     */
    private void onTeamActivated(Contract contract) {
        binding.btnAdd.setVisibility(View.VISIBLE);
    }

    /**
     * Dims the activity toolbar and removes its navigation listener while check mode is on.
     * prohibitCheckMode undoes both, so the two must stay paired.
     */
    @Override
    protected void allowCheckMode() {
        super.allowCheckMode();
        activity.getToolbar().setAlpha(0.3f);
        activity.setNavigationListener(null);
    }

    @Override
    public void prohibitCheckMode() {
        super.prohibitCheckMode();
        activity.getToolbar().setAlpha(1.0f);
        activity.setDefaultToolbar();
    }

    /**
     * Puts the adapter into its loading state and hides both empty views while content is pending.
     */
    @Override
    public void offView() {
        stackAdapter.setLoading(true);
        showEmpty(false);
    }

    /**
     * The empty view depends on the filter: a group filter shows the group-specific text and
     * otherwise the empty-card box is shown. Passing false hides both.
     */
    @Override
    public void showEmpty(boolean show) {
        super.showEmpty(show);
        if (show) {
            if (searchModel.isGroup()) {
                binding.txtEmptyGroupCard.setVisibility(View.VISIBLE);
                binding.boxEmptyCard.setVisibility(View.GONE);
            } else {
                binding.txtEmptyGroupCard.setVisibility(View.GONE);
                binding.boxEmptyCard.setVisibility(View.VISIBLE);
            }
        } else {
            binding.txtEmptyGroupCard.setVisibility(View.GONE);
            binding.boxEmptyCard.setVisibility(View.GONE);
        }
    }

    @Override
    public void showBottomNavigation() {
        // In check mode the bottom navigation and the list bottom bar stay hidden.
        if (stackAdapter.isCheckMode()) {
            return;
        }
        super.showBottomNavigation();
        showListBottom();
    }

    @Override
    public void hideBottomNavigation() {
        super.hideBottomNavigation();
        hideListBottom();
    }

    /**
     * Starts as APPEAR, so the first showListBottom call does nothing. Each guard skips a repeat
     * animation for a state that is already current.
     */
    private DynamicActionButton.State actionButtonState = DynamicActionButton.State.APPEAR;

    @Override
    public void showListBottom() {
        if (actionButtonState == DynamicActionButton.State.APPEAR) {
            return;
        }

        actionButtonState = DynamicActionButton.State.APPEAR;
        DynamicActionButton.appear(binding.boxBottom);
        DynamicActionButton.appear(binding.btnAdd);
    }

    @Override
    public void hideListBottom() {
        if (actionButtonState == DynamicActionButton.State.DISAPPEAR) {
            return;
        }

        actionButtonState = DynamicActionButton.State.DISAPPEAR;
        DynamicActionButton.disappear(binding.boxBottom);
        DynamicActionButton.disappear(binding.btnAdd);
    }

    /**
     * Stores the chosen sort in the search model and in session preferences, then reloads from the
     * start. sortPending is true only on the first call.
     */
    @Override
    public void onClickSort(String sort) {
        searchModel.setSortType(sort);
        SessionPreferences.SHAREBOOK_STACK_SORT(searchModel.getSortType());
        presenter.loadStacks(true, true, sortPending);
        sortPending = false;
    }

    /**
     * The current group id goes out under the same key the result uses. The picked group returns
     * as a parcelable under request code 20001.
     */
    @Override
    public void onClickGroup() {
        Intent intent = new Intent(context, SharebookGroupListActivity.class)
            .putExtra("TEAM_INTENT_KEY", team)
            .putExtra("SHAREBOOK_INTENT_KEY", sharebook);
        if (selectedGroup != null) {
            intent.putExtra("GROUP_INTENT_KEY", selectedGroup.getId());
        }
        ActivityStarter.startActivityForResult(compatible, intent, 20001);
    }

    /**
     * Near the bottom of the list it asks for the next page, using the only flag set whose second
     * value is false.
     */
    private ScrollListener scrollListener = new ScrollListener() {
        @Override
        public void onScrollAlmostBottom() {
            presenter.loadStacks(true, false, false);
        }
    };

    @Override
    public void onItemsLoaded(List<SharebookStack> items) {
    }

    @Override
    public void setBoxInduceUpgradeToPremiumVisible(boolean visible) {
        if (visible) {
            binding.boxInduceUpgradeToPremium.setVisibility(View.VISIBLE);
        } else {
            binding.boxInduceUpgradeToPremium.setVisibility(View.GONE);
        }
    }

    @Override
    public void setBoxInduceInstrumentRegistrationByEmailVisible(boolean visible) {
        if (visible) {
            binding.boxInduceInstrumentRegistrationByEmail.setVisibility(View.VISIBLE);
        } else {
            binding.boxInduceInstrumentRegistrationByEmail.setVisibility(View.GONE);
        }
    }

    /**
     * Each text setter applies the presenter's prepared spannable as given, without formatting it
     * again.
     */
    @Override
    public void setTxtInduceInstrumentRegistrationByEmail(SpannableString string) {
        binding.txtInduceInstrumentRegistrationByEmail.setText(string);
    }

    @Override
    public void setTxtInduceInstrumentRegistrationGuideByEmail(SpannableString string) {
        binding.txtInduceInstrumentRegistrationGuideByEmail.setText(string);
    }

    @Override
    public void setBoxInduceInstrumentRegistrationByInputVisible(boolean visible) {
        if (visible) {
            binding.boxInduceInstrumentRegistrationByInput.setVisibility(View.VISIBLE);
        } else {
            binding.boxInduceInstrumentRegistrationByInput.setVisibility(View.GONE);
        }
    }

    @Override
    public void setTxtInduceInstrumentRegistrationByInput(SpannableString string) {
        binding.txtInduceInstrumentRegistrationByInput.setText(string);
    }

    @Override
    public void showImportStackFromMybookResultDialog(int importCount) {
        showDialog(CopyResultDialog.newInstance(importCount, CopyResultDialog.Direction.FROM_MYBOOK));
    }

    /**
     * The message is the given text and the button label comes from the resource id. Confirming
     * hands control back to the presenter.
     */
    @Override
    public void showInduceInstrumentRegistrationConfirmDialog(String name, int placeholder) {
        showDialog(new DialogBuilder(context)
            .setMessage(name)
            .setPositiveButtonText(placeholder)
            .setPositiveButtonListener(this::onInduceConfirm)
            .build());
    }

    /**
     * Returns Unit.INSTANCE because the dialog builder takes a listener function that returns
     * Unit.
     */
    private Unit onInduceConfirm() {
        presenter.onClickInduceInstrumentRegistrationConfirmButton();
        return Unit.INSTANCE;
    }

    /**
     * The result comes back as 6013, and only RESULT_OK reaches the presenter.
     */
    @Override
    public void showTeamProductGuideActivity(Team team, TeamFromPayload payload) {
        ActivityStarter.startActivityForResult(
            this,
            TeamProductGuideActivity.Companion.newIntent(context, team, payload),
            6013
        );
    }

    /**
     * The two product-guide dialogs are identical except for the fragment manager: this one uses
     * the fragment's own child manager, the next one uses selfFragment's.
     */
    @Override
    public void showOverMaxStackProductGuideDialog(
        String description, String iconUrl, Team team, String landingUrl, TeamFromPayload payload) {
        TeamProductGuideDialog
            .newInstance(description, iconUrl, team, landingUrl, payload)
            .show(getChildFragmentManager(), TeamProductGuideDialog.class.getSimpleName());
    }

    @Override
    public void showProductGuideWithDescriptionDialog(
        String description, String iconUrl, Team team, String landingUrl, TeamFromPayload payload) {
        TeamProductGuideDialog
            .newInstance(description, iconUrl, team, landingUrl, payload)
            .show(selfFragment.getChildFragmentManager(), TeamProductGuideDialog.class.getSimpleName());
    }

    @Override
    public void showInstrumentRegistrationCouponProvidedDialog() {
        showDialog(new DialogBuilder(context)
            .setMessage(R.string.team_instrument_registration_promotion_coupon_provided_message)
            .setPositiveButtonText(R.string.word_confirm)
            .setNegativeEnabled(false)
            .build());
    }

    /**
     * Started with 30002 and also carries the colleague names and landing payload from creation.
     * The plain import below uses 30001.
     */
    @Override
    public void goToImportStackFromMybookActivityWhenCreated(String[] colleagueName, String category, TeamLandingPayload payload) {
        ActivityStarter.startActivityForResult(
            this,
            new Intent(context, ImportStackFromMybookActivity.class)
                .putExtra("TEAM_INTENT_KEY", team)
                .putExtra("SHAREBOOK_INTENT_KEY", sharebook)
                .putExtra("CREATED_COLLEAGUE_NAMES", colleagueName)
                .putExtra("LOG_CATEGORY_KEY", category)
                .putExtra("CREATED_LANDING_PAYLOAD", payload),
            30002
        );
    }

    @Override
    public void goToImportStackFromMybookActivity(String category) {
        ActivityStarter.startActivityForResult(
            this,
            new Intent(context, ImportStackFromMybookActivity.class)
                .putExtra("TEAM_INTENT_KEY", team)
                .putExtra("SHAREBOOK_INTENT_KEY", sharebook)
                .putExtra("LOG_CATEGORY_KEY", category),
            30001
        );
    }

    @Override
    public void showWebViewWithArgument(WebViewArgument arg) {
        WebViewNavigator.navigate(context, arg);
    }

    /**
     * Launched through compatible, not this. The result is still matched on 6014 in
     * onActivityResult.
     */
    @Override
    public void goToInstrumentRegistrationPromotionActivity(long teamId, long memberId) {
        ActivityStarter.startActivityForResult(
            compatible,
            TeamInstrumentRegistrationPromotionActivity.Companion.newIntent(context, teamId, memberId),
            6014
        );
    }

    // 업로드 완료 이벤트
    @org.greenrobot.eventbus.Subscribe
    public void onCameraEvent(CameraCompleteEvent info) {
        // Only camera completions aimed at the sharebook are handled, and a count of zero or less
        // is ignored.
        if (info.target != CameraCompleteEvent.TARGET.SHAREBOOK || info.action != CameraCompleteEvent.ACTION.CAMERA) {
            return;
        }
        if (info.completeCount > 0) {
            presenter.onUploadComplete(info.completeCount);
        }
    }

    @Override
    public void showUploadCompleteDialog(int completeCount, AdBanner banner) {
        showDialog(UploadConfirmDialog.newInstance(completeCount, banner));
    }

    @Override
    public void onUploadConfirmDialogCloseClick() {
    }

    /**
     * Both ad callbacks forward the ad id to the presenter unchanged.
     */
    @Override
    public void onExposeUploadDialogAd(long adId) {
        presenter.onExposeUploadDialogAd(adId);
    }

    @Override
    public void onClickUploadDialogAd(long adId) {
        presenter.onClickUploadDialogAd(adId);
    }

    /**
     * Points the controller created in onAttach at the listener, then returns that controller's ad
     * wrapper.
     */
    @Override
    public AdWrapper getUnifiedNativeAd(AdEventListener listener) {
        adController.setAdsContainer(listener);
        return adController.getAdWrapper();
    }
}
