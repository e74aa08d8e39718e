/*
 * Shows the card book's stack list under a set of fixed rows (the select toolbar spacer, the
 * master card, the profile banner and the renewals), with a fast scroll bar, a section label, a
 * sync guide and an add button wired to the same list. onCreateView binds the views and check
 * mode. onViewCreated injects the dependencies, sets up the toolbar, list, fast scroll, add button
 * and bus subscriptions, then replays the stored sort so the first load happens. The running
 * scroll offset in scrollY is shared by the adapter, the fast scroll bar and every redraw. A
 * chosen group goes through bindGroup to all its consumers, and the presenter is told of clicks,
 * loads, scrolls and activity results so it can log, reload or navigate.
 */
package kr.co.lantadex.ui.mybook;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import butterknife.Unbinder;

import kotlin.Unit;

import kr.co.lantadex.R;
import kr.co.lantadex.data.entity.InviteCode;
import kr.co.lantadex.data.entity.card.Card;
import kr.co.lantadex.data.entity.career.JobOffer;
import kr.co.lantadex.data.entity.expert.ExpertProfile;
import kr.co.lantadex.data.entity.model.StackSearchModel;
import kr.co.lantadex.data.entity.sharebook.Sharebook;
import kr.co.lantadex.data.entity.stack.Stack;
import kr.co.lantadex.data.event.CameraCompleteEvent;
import kr.co.lantadex.data.event.Event;
import kr.co.lantadex.data.event.EventBus;
import kr.co.lantadex.data.helper.HandshakeHelper;
import kr.co.lantadex.data.helper.stack.LiveCandidateHelper;
import kr.co.lantadex.data.preferences.SessionPreferences;
import kr.co.lantadex.data.preferences.SyncPrefs;
import kr.co.lantadex.data.repository.live.StackService;
import kr.co.lantadex.domain.entity.ad.AdBanner;
import kr.co.lantadex.domain.entity.renewal.Renewal;
import kr.co.lantadex.ui.base.fragment.list.BaseCheckFragment;
import kr.co.lantadex.ui.camera.UploadConfirmDialog;
import kr.co.lantadex.ui.camera.activity.CreateMasterActivity;
import kr.co.lantadex.ui.cardbook.RefreshListener;
import kr.co.lantadex.ui.cards.card.create.action.AddCardButton;
import kr.co.lantadex.ui.cards.card.create.action.DynamicActionButton;
import kr.co.lantadex.ui.cards.request.detail.RequestCardActivity;
import kr.co.lantadex.ui.cards.stack.detail.StackActivity;
import kr.co.lantadex.ui.cards.stack.list.StackCheckModeToolbar;
import kr.co.lantadex.ui.cards.stack.list.mybook.MasterRequestStatus;
import kr.co.lantadex.ui.cards.stack.list.mybook.MybookMasterItemView;
import kr.co.lantadex.ui.career.offer.guide.JobOfferGuideActivity;
import kr.co.lantadex.ui.common.listener.ListBottomController;
import kr.co.lantadex.ui.common.tracking.VisibleState;
import kr.co.lantadex.ui.common.view.component.FastScrollBar;
import kr.co.lantadex.ui.common.view.component.SyncGuide;
import kr.co.lantadex.ui.common.view.toolbar.select.SelectToolbar;
import kr.co.lantadex.ui.group.list.GroupListActivity;
import kr.co.lantadex.ui.live.candidate.LiveCandidateCarouselAdapter;
import kr.co.lantadex.ui.map.mybook.MybookMapActivity;
import kr.co.lantadex.ui.master.MasterQrCodeActivity;
import kr.co.lantadex.ui.mybook.export.SelectSharebookActivity;
import kr.co.lantadex.ui.mybook.renewal.RenewalListActivity;
import kr.co.lantadex.ui.myprofile.MyProfileActivity;
import kr.co.lantadex.ui.myprofile.MyProfileTab;
import kr.co.lantadex.ui.social.KakaoShare;
import kr.co.lantadex.ui.teams.team.list.TeamListActivity;
import kr.co.lantadex.util.ForwardCardUtil;
import kr.co.lantadex.util.SyncScheduler;
import kr.co.lantadex.util.decoration.DialogBuilder;
import kr.co.lantadex.util.decoration.StackHeaders;
import kr.co.lantadex.util.intent.ActivityStarter;
import kr.co.lantadex.util.scheduler.SchedulerProvider;

import rx.functions.Action1;

/**
 * The card book list, the first page of CardBookFragment. Over the stacks it shows the select
 * toolbar, then the master card, the profile banner and the renewals. The presenter loads the
 * stacks and drives forwarding, renewals and banner logging; the host fragment is told when check
 * mode starts and ends, and when the add button is about to open the camera.
 */
public class MybookFragment extends BaseCheckFragment<Stack>
        implements MyBookPresenter.MyBookView, ListBottomController,
        MybookMasterItemView.MasterItemListener,
        MybookCareerBannerView.BannerVisibleListener,
        MybookCareerBannerView.JobOfferGuideListener,
        MyBookAdapter.Listener {

    /**
     * What the card book page asks of the fragment that hosts it.
     */
    public interface MybookView {
        /** The add button was pressed, so the ad for the upload dialog is prepared. */
        void setAdsInitialize();

        /** Check mode started: the host dims its header and hides its bottom controls. */
        void setToolbarCheckMode();

        /** Check mode ended: the host restores its header and bottom controls. */
        void setToolbarProhibitCheckMode();
    }

    /**
     * onActivityResult routes results by these codes. The group and create-master results are used
     * only when they come back as RESULT_OK with data, while the renewal-list and forward codes
     * reach the presenter whatever the result code is.
     */
    private static final int REQUEST_GROUP = 20001;
    private static final int REQUEST_CREATE_MASTER = 20005;
    private static final int REQUEST_RENEWAL_LIST = 20006;
    private static final int REQUEST_FORWARD = 10017;

    // region Views (MybookFragment_ViewBinding)
    SelectToolbar selectToolbar;
    /**
     * These view fields are filled by MybookFragment_ViewBinding in onCreateView, so no setup step
     * may read them before that call; the null checks in posted callbacks guard calls made after
     * the view is torn down.
     */
    View boxEmpty;
    View boxCardEmpty;
    View txtGroupEmpty;
    ImageView imgCardEmpty;
    FastScrollBar fastScroll;
    TextView txtLabel;
    SyncGuide boxSyncGuide;
    FrameLayout rootMyBook;
    AddCardButton btnAdd;
    Group groupMybookMapTooltip;
    TextView txtMybookMapTooltip;
    ImageView imgArrowMybookMapTooltip;
    StackCheckModeToolbar checkModeToolbar;
    /**
     * fitEmptyImage compares this with the height left under the fixed rows; the empty-card
     * picture shows only when that space is at least this value.
     */
    int emptyImageHeight;
    // endregion

    // region Injected (MybookFragment_MembersInjector)
    public MybookAdapter adapter;
    /**
     * Filled by MybookFragment_MembersInjector through injectFragment; adapter and presenter are
     * shared by the list, the fast scroll bar and check mode.
     */
    public LiveCandidateCarouselAdapter liveCandidateCarouselAdapter;
    public MyBookPresenter presenter;
    public HandshakeHelper statusHelper;
    public LiveCandidateHelper liveHelper;
    /**
     * bindGroup and onClickSort write the group and the sort here before updateList runs, and the
     * fast scroll label reads it to name each stack's section.
     */
    public StackSearchModel stackSearchModel;
    public com.tbruyelle.rxpermissions.RxPermissions rxPermissions;
    public SchedulerProvider scheduler;
    // endregion

    private Unbinder unbinder;
    /**
     * Null until setupList runs, which is why getVisibleState returns null before then.
     */
    private LinearLayoutManager layoutManager;
    /**
     * Starts as the total group, so the bindGroup call in onViewCreated shows every stack until
     * another group is picked.
     */
    private kr.co.lantadex.data.entity.group.Group group = kr.co.lantadex.data.entity.group.Group.createTotalGroup();
    /**
     * The sum of every dy reported by the scroll listener, and it is never reset in this class;
     * scrolling down 120 and back up 40 leaves 80, which the adapter and the fast scroll bar then
     * use as the list's offset.
     */
    private int scrollY = 0;
    /**
     * Starts as APPEAR to match the add button being shown, so the first showListBottom does
     * nothing and the first hideListBottom animates the button out.
     */
    private DynamicActionButton.State actionButtonState = DynamicActionButton.State.APPEAR;

    public static MybookFragment newInstance() {
        return new MybookFragment();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View root = inflater.inflate(R.layout.fragment_mybook, container, false);
        // The binding must fill the view fields before setupCheckViews, which receives
        // selectToolbar and checkModeToolbar.
        unbinder = new MybookFragment_ViewBinding(this, root);
        setupCheckViews(presenter, adapter, selectToolbar, checkModeToolbar, root);
        return root;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Injection runs before the setup steps below, since they read stackSearchModel,
        // rxPermissions and the adapters.
        injectFragment();
        setupSelectToolbar();
        setupList();
        setupFastScroll();
        setupAddButton();
        subscribeEvents();
        // The group is bound before the sort is replayed, so the first load is already limited to
        // it.
        bindGroup(group);
        updateSyncGuide();
        // The presenter starts after the list and listeners exist, so whatever it pushes back to
        // the view has somewhere to land.
        presenter.onViewCreated();
        presenter.refreshEstimatedPositionGroup();
        // The stored sort is replayed through the toolbar, which loads the list.
        selectToolbar.onClickSort(stackSearchModel.getSortType());
    }

    @Override
    public void onResume() {
        super.onResume();
        // Paired with clearTrackingBus in onPause, so each resume's tracking setup is undone when
        // the screen leaves the foreground.
        presenter.initializeTrackingBus();
    }

    @Override
    public void onPause() {
        super.onPause();
        presenter.clearTrackingBus();
    }

    @Override
    public void onDestroyView() {
        // The presenter and the bus are detached before super and the unbind, so no callback from
        // them reaches views that are going away.
        presenter.onDestroyView();
        EventBus.get().unregister(this);
        super.onDestroyView();
        if (unbinder != null) {
            // Unbind comes last and the field is cleared so a second onDestroyView does not unbind
            // twice.
            unbinder.unbind();
            unbinder = null;
        }
    }

    // region Setup

    private void setupSelectToolbar() {
        selectToolbar.setSortArray(R.array.sort_stack_array);
        selectToolbar.setOnClickListener(this);
        selectToolbar.enableGroup(true);
        // The toolbar's map button both reports the click to the presenter and opens
        // MybookMapActivity.
        selectToolbar.enableMap(this::onClickMap);
        // The tooltip text only reports the click; the presenter decides whether to dismiss the
        // tooltip.
        txtMybookMapTooltip.setOnClickListener(this::onClickMapTooltip);
    }

    private void setupList() {
        layoutManager = new LinearLayoutManager(context);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        recyclerView.addOnScrollListener(scrollListener);
        // Pull-to-refresh goes through onRefreshList, which also reaches the parent fragment.
        refreshLayout.setOnRefreshListener(this::onRefreshList);

        // The select toolbar lies under the list; the list's first row is a spacer of its height
        // that hands its touches down to it.
        adapter.setHeaderView(selectToolbar);
        adapter.setFastScroll(fastScroll);
        adapter.setMasterItemViewListener(this);
        adapter.setMasterBannerListener(this);
        adapter.setOnBannerVisibleListener(this);
        adapter.setRenewalListener(this);
        // The callback redraws the fast scroll bar once the header height is applied, since the
        // bar's range depends on the total header height.
        adapter.setHeaderHeight(selectToolbar.getDefaultToolbarHeight(), this::redrawFastScroll);
    }

    private void setupFastScroll() {
        // The bar is measured from below the toolbar's default height, the same offset used when
        // it moves the list.
        fastScroll.initialize(recyclerView, adapter, selectToolbar.getDefaultToolbarHeight(), adapter.notifyFooterChanged());
        fastScroll.setOnFastScrollListener(new FastScrollBar.OnFastScrollListener() {
            @Override
            public void onMove(int position, int offset) {
                // Scrolling with the toolbar height as offset leaves the target row just below the
                // toolbar instead of hidden under it.
                layoutManager.scrollToPositionWithOffset(position, selectToolbar.getDefaultToolbarHeight());
            }

            @Override
            public void onShowLabel(int position) {
                // Only stack rows have a section; the fixed rows above them show no label.
                if (position < adapter.getHeaderCount() || position >= adapter.getItemCount() - adapter.getFooterCount()) {
                    return;
                }
                // For example, with 4 header rows, 24 items and 1 footer, only positions 4 to 22
                // reach this line; the stack at that position and the search model give the label
                // text.
                txtLabel.setText(StackHeaders.getStackHeader(adapter.getItem(position), stackSearchModel));
                txtLabel.setVisibility(View.VISIBLE);
            }

            @Override
            public void onHideLabel() {
                // GONE rather than INVISIBLE, so the label takes no space while hidden.
                txtLabel.setVisibility(View.GONE);
            }
        });
    }

    private void setupAddButton() {
        // The add button works on the card book sharebook and calls onClickAddButton before it
        // goes on to the camera.
        btnAdd.initialize(selfFragment, this, rxPermissions, null, Sharebook.createMybook(), this::onClickAddButton);
    }

    private void subscribeEvents() {
        // Bus events are pushed into this subject; its subscription is held in the base
        // subscription, so it ends with it, and errors are only printed.
        rx.subjects.Subject subject = EventBus.createSubject();
        subscription.add(subject.subscribe((Action1<Event>) this::onBusEvent, (Action1<Throwable>) Throwable::printStackTrace));
        // Registration hands the subject to the bus; onDestroyView unregisters it.
        EventBus.get().register(this, subject);
        // Any change to JobOffer data makes the presenter refresh the dashboard info.
        subscribeData(JobOffer.class, presenter::refreshDashboardInfo);
    }

    // endregion

    // region Events

    private void onBusEvent(Event event) {
        // The bus can deliver after the fragment is detached, when its views and context can't be
        // used, so such events are dropped.
        if (!isAdded()) return;
        // 2000: the stacks in the local database changed, for example by a sync.
        if (event.getCode() == 2000) {
            // The list, the sync guide and the presenter are all refreshed, because a change to
            // the local stacks can also end the first sync.
            updateList(false, true);
            updateSyncGuide();
            presenter.onSyncStack();
        }
    }

    @org.greenrobot.eventbus.Subscribe
    public void onCameraEvent(CameraCompleteEvent info) {
        // Only camera uploads into the card book are reported, and only when some were uploaded.
        if (info.target != CameraCompleteEvent.TARGET.MYBOOK || info.action != CameraCompleteEvent.ACTION.CAMERA) {
            return;
        }
        // An upload that finished with no cards is not reported.
        if (info.completeCount > 0) {
            presenter.onUploadComplete(info.completeCount);
        }
    }

    private void onRefreshList() {
        // The list reloads first, then the presenter and, if it implements RefreshListener, the
        // parent fragment are told.
        updateList(false, true);
        presenter.onRefresh();
        if (getParentFragment() instanceof RefreshListener) {
            ((RefreshListener) getParentFragment()).onRefresh();
        }
    }

    private void onClickAddButton() {
        // The parent gets the chance to prepare its ad before the presenter handles the click.
        if (getParentFragment() instanceof MybookView) {
            ((MybookView) getParentFragment()).setAdsInitialize();
        }
        presenter.onAddButtonClick();
    }

    private void onClickMap(View v) {
        presenter.onClickToolbarMap();
        ActivityStarter.startActivity(context, new Intent(context, MybookMapActivity.class));
    }

    private void onClickMapTooltip(View v) {
        presenter.onClickMybookMapTooltip();
    }

    private final RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            // dy is positive when the list moves down, so scrollY grows as the user scrolls toward
            // later rows.
            scrollY += dy;
            adapter.setScrollY(scrollY);
            selectToolbar.scrollShadow(dy);
            fastScroll.scroll(scrollY);
            // Each scroll step lets the presenter post a view event, which reads positions back
            // through getVisibleState.
            presenter.postViewEvent();
        }

        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            // The fast scroll bar is stopped only once the list comes to rest, not on each drag or
            // fling.
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                fastScroll.stop();
            }
        }
    };

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case REQUEST_GROUP: {
                // A cancelled or empty result leaves the current group and list untouched.
                if (resultCode == Activity.RESULT_OK && data != null) {
                    kr.co.lantadex.data.entity.group.Group selected = data.getParcelableExtra("GROUP_INTENT_KEY");
                    // A result without a group keeps the current one.
                    if (selected != null) {
                        bindGroup(selected);
                        // The list reloads with the new group, which bindGroup has already placed
                        // in the search model.
                        updateList(true, true);
                    }
                }
                break;
            }
            case REQUEST_CREATE_MASTER: {
                if (resultCode == Activity.RESULT_OK && data != null) {
                    // The result extra is passed on as it is, which is null when the activity sets
                    // none.
                    presenter.onCreateMasterActivityResult(data.getParcelableExtra("CREATE_MASTER_RESULT_ARGUMENT_KEY"));
                }
                break;
            }
            case REQUEST_RENEWAL_LIST:
                // The renewals go back to the presenter whatever the result code is.
                presenter.onRenewalListActivityResult();
                break;
            case REQUEST_FORWARD:
                presenter.onForwardCardResult();
                break;
        }
    }

    // endregion

    // region Group, sort and check mode

    /**
     * The group goes to the search model, the list's fixed rows, the toolbars and the add button
     * together, so they agree.
     */
    private void bindGroup(kr.co.lantadex.data.entity.group.Group group) {
        // The field keeps the group for onClickGroup, which sends its id to the group list as the
        // current choice.
        this.group = group;
        stackSearchModel.setGroup(group);
        adapter.setGroup(group);
        selectToolbar.setGroup(group);
        checkModeToolbar.setGroup(group);
        btnAdd.setGroup(group);
    }

    @Override
    public void onClickSort(String sort) {
        stackSearchModel.setSortType(sort);
        // The sort is read back from the model before saving, so what is stored is whatever value
        // the model kept.
        SessionPreferences.SORT(stackSearchModel.getSortType());
        // Changing the sort reloads the list the same way a new group does.
        updateList(true, true);
    }

    @Override
    public void onClickGroup() {
        Intent intent = new Intent(context, GroupListActivity.class)
                .putExtra("GROUP_INTENT_KEY", group.getId());
        // Started for a result so the chosen group comes back through REQUEST_GROUP.
        ActivityStarter.startActivityForResult(compatible, intent, REQUEST_GROUP);
    }

    @Override
    protected void allowCheckMode() {
        super.allowCheckMode();
        // The fixed rows above the stacks change with check mode.
        adapter.notifyItemRangeChanged(MybookAdapter.POSITION_MASTER, 3);
        // The parent is told only when it implements MybookView, so it can dim its header.
        if (getParentFragment() instanceof MybookView) {
            ((MybookView) getParentFragment()).setToolbarCheckMode();
        }
    }

    @Override
    public void prohibitCheckMode() {
        super.prohibitCheckMode();
        // The same three fixed rows from POSITION_MASTER are redrawn when check mode ends.
        adapter.notifyItemRangeChanged(MybookAdapter.POSITION_MASTER, 3);
        if (getParentFragment() instanceof MybookView) {
            ((MybookView) getParentFragment()).setToolbarProhibitCheckMode();
        }
    }

    @Override
    public void showBottomNavigation() {
        // While check mode is on, the bottom navigation and list bottom stay hidden.
        if (adapter.isCheckMode()) {
            return;
        }
        // Outside check mode the bottom navigation and the add button come back together.
        super.showBottomNavigation();
        showListBottom();
    }

    @Override
    public void hideBottomNavigation() {
        super.hideBottomNavigation();
        // Hiding has no check-mode guard, since hiding is right in either mode.
        hideListBottom();
    }

    @Override
    public void showListBottom() {
        // The state check makes appear run only when the state changes, so repeated scroll calls
        // do not replay it.
        if (actionButtonState == DynamicActionButton.State.APPEAR) {
            return;
        }
        actionButtonState = DynamicActionButton.State.APPEAR;
        DynamicActionButton.appear(btnAdd);
    }

    @Override
    public void hideListBottom() {
        if (actionButtonState == DynamicActionButton.State.DISAPPEAR) {
            return;
        }
        actionButtonState = DynamicActionButton.State.DISAPPEAR;
        // The button is animated out only when it was showing; a second hide does nothing.
        DynamicActionButton.disappear(btnAdd);
    }

    // endregion

    // region List

    public void scrollToTopSmoothly() {
        // Can be called before the view exists or after it is destroyed, when recyclerView is
        // null.
        if (recyclerView != null) {
            recyclerView.smoothScrollToPosition(0);
        }
    }

    @Override
    public void onItemsLoaded(List<Stack> items) {
        // The fixed rows are redrawn after each load, then the fast scroll range is rebuilt and
        // the presenter may post a view event with the new positions.
        adapter.notifyHeaderChanged();
        redrawFastScroll();
        presenter.postViewEvent();
    }

    private void redrawFastScroll() {
        // The bar is redrawn from the current scroll offset and the height of all fixed rows.
        fastScroll.redraw(scrollY, adapter.getTotalHeaderHeight());
    }

    /**
     * A group without stacks shows the group empty text; an empty card book shows the empty card,
     * whose picture is left out when the space under the fixed rows is too short for it.
     */
    @Override
    public void showEmpty(boolean show) {
        super.showEmpty(show);
        if (!show) {
            // Hiding the whole box is enough; its inner views keep the state they had until the
            // next time it is shown.
            boxEmpty.setVisibility(View.GONE);
            return;
        }
        boxEmpty.setVisibility(View.VISIBLE);
        // A chosen group with no stacks gets the text; the total card book gets the empty card.
        if (stackSearchModel.isGroup()) {
            txtGroupEmpty.setVisibility(View.VISIBLE);
            boxCardEmpty.setVisibility(View.GONE);
        } else {
            txtGroupEmpty.setVisibility(View.GONE);
            boxCardEmpty.setVisibility(View.VISIBLE);
            // Posted so the root's height is read after the pending layout pass rather than now.
            rootMyBook.post(this::fitEmptyImage);
        }
    }

    private void fitEmptyImage() {
        // The posted call can run after the views are gone.
        if (rootMyBook == null) return;
        // For example, a root of 1800 with 1200 of fixed rows leaves 600, so the picture shows if
        // emptyImageHeight is 500 and is hidden if it is 700.
        int space = rootMyBook.getHeight() - adapter.getTotalHeaderHeight();
        imgCardEmpty.setVisibility(space >= emptyImageHeight ? View.VISIBLE : View.GONE);
    }

    private void updateSyncGuide() {
        if (SyncScheduler.isFirstSyncRunning()) {
            boxSyncGuide.setVisibility(View.VISIBLE);
            // The guide shows how many stacks exist so far against the total stored for the first
            // sync.
            boxSyncGuide.bind(StackService.countHasStacks(), SyncPrefs.STACK_SYNC_FIRST_TOTAL_COUNT());
        } else {
            boxSyncGuide.setVisibility(View.GONE);
        }
    }

    // endregion

    // region MyBookView

    @Override
    public VisibleState getVisibleState() {
        // Null before setupList has created the layout manager.
        if (layoutManager == null) return null;
        // Only rows shown in full count, so partly visible rows at the edges are left out.
        return new VisibleState(
                layoutManager.findFirstCompletelyVisibleItemPosition(),
                layoutManager.findLastCompletelyVisibleItemPosition());
    }

    @Override
    public ListItem getBannerInfo() {
        return adapter.getBannerInfo();
    }

    @Override
    public int getProfileBannerPosition() {
        // These fixed positions let the presenter check the banner rows against getVisibleState.
        return MybookAdapter.POSITION_PROFILE_BANNER;
    }

    @Override
    public int getMybookBannerPosition() {
        return MybookAdapter.POSITION_MASTER;
    }

    @Override
    public int getRenewalsBannerPosition() {
        return MybookAdapter.POSITION_RENEWALS;
    }

    @Override
    public void goToMyProfileActivity(long requestCardId) {
        ActivityStarter.startActivity(context, MyProfileActivity.newIntent(context, MyProfileTab.MASTER_CARD, requestCardId));
    }

    @Override
    public void goToRequestCardActivity(long requestCardId) {
        ActivityStarter.startActivity(context, RequestCardActivity.newIntent(context, requestCardId, "list"));
    }

    @Override
    public void goToStackActivity(long stackId, String message) {
        ActivityStarter.startActivity(context, new Intent(context, StackActivity.class)
                .putExtra("STACK_ID_INTENT_KEY", stackId)
                .putExtra("UPDATED_MESSAGE_KEY", message));
    }

    @Override
    public void goToTeamListActivity() {
        // No team is passed, so the team list opens without one.
        ActivityStarter.startActivity(context, TeamListActivity.Companion.newIntent(context, null, "teambookFromStack"));
    }

    @Override
    public void goToSelectTeambookActivity(long stackId) {
        // The size extra is 1 to match the single stack id passed.
        Intent intent = new Intent(context, SelectSharebookActivity.class)
                .putExtra("CHECKED_STACK_SIZE_KEY", 1)
                .putExtra("CHECKED_STACK_IDS_KEY", new long[]{stackId})
                .putExtra("LOG_LABEL_KEY", "forward");
        ActivityStarter.startActivity(context, intent);
    }

    @Override
    public void goToRenewalListActivity() {
        // Started for a result so the renewals reload through REQUEST_RENEWAL_LIST.
        ActivityStarter.startActivityForResult(compatible, RenewalListActivity.Companion.newIntent(context), REQUEST_RENEWAL_LIST);
    }

    @Override
    public void goToMasterQrCodeActivity() {
        ActivityStarter.startActivity(context, MasterQrCodeActivity.Companion.newIntent(context));
    }

    @Override
    public void showMybookMapTooltip() {
        // The tooltip views can be null after the view is destroyed.
        if (groupMybookMapTooltip == null) return;
        groupMybookMapTooltip.setVisibility(View.VISIBLE);
        // The arrow points at the middle of the toolbar's map button.
        int arrowCenter = selectToolbar.getTxtMapLocationInWindowStart() + selectToolbar.getTxtMapWidth() / 2;
        // For example, a map button starting at 600 and 80 wide has its center at 640, so an arrow
        // 24 wide is set at x 628.
        imgArrowMybookMapTooltip.setX(arrowCenter - imgArrowMybookMapTooltip.getWidth() / 2f);
    }

    @Override
    public void dismissMybookMapToolTip() {
        if (groupMybookMapTooltip == null) return;
        groupMybookMapTooltip.setVisibility(View.GONE);
    }

    @Override
    public void showUploadCompleteDialog(int stackCount, AdBanner adBanner) {
        showDialog(UploadConfirmDialog.newInstance(stackCount, adBanner));
    }

    @Override
    public void showInduceTeamListDialog() {
        // Only the positive button reports back to the presenter; the negative button has no
        // listener.
        showDialog(new DialogBuilder(context)
                .setTitle(R.string.team_induce_team_list_dialog_title)
                .setMessage(R.string.team_induce_team_list_dialog_message)
                .setPositiveButtonText(R.string.word_detail)
                .setPositiveButtonListener(this::onInduceTeamListConfirmed)
                .setNegativeButtonText(R.string.word_later)
                .build());
    }

    /**
     * Returns Unit because the dialog listener is a Kotlin function type.
     */
    private Unit onInduceTeamListConfirmed() {
        presenter.onClickPositiveFromInduceTeamListDialog();
        return Unit.INSTANCE;
    }

    @Override
    public void showInduceSelectableTeambookDialog() {
        showDialog(new DialogBuilder(context)
                .setTitle(R.string.team_induce_selectable_teambook_dialog_title)
                .setMessage(R.string.team_induce_selectable_teambook_dialog_message)
                .setPositiveButtonText(R.string.word_detail)
                .setPositiveButtonListener(this::onInduceTeambookConfirmed)
                .setNegativeButtonText(R.string.word_later)
                .build());
    }

    private Unit onInduceTeambookConfirmed() {
        presenter.onClickPositiveFromInduceSelectableTeambookDialog();
        return Unit.INSTANCE;
    }

    @Override
    public void setRenewals(List<Renewal> items, int fromRequestCount) {
        adapter.setRenewals(items, fromRequestCount);
    }

    @Override
    public void updateRenewal(Renewal updated) {
        adapter.updateRenewal(updated);
    }

    @Override
    public MasterRequestStatus getMasterRequestStatus() {
        return adapter.getMasterRequestStatus();
    }

    @Override
    public void forward(Card card, ForwardCardUtil.Type type, InviteCode forwardCode, KakaoShare socialHelper) {
        // The fragment hosts the forward; only the success callback given here reports to the
        // presenter, and the other callback is null.
        ForwardCardUtil.forward(this, socialHelper, this::onForwardedToKakao, null, type, card, forwardCode);
    }

    private Unit onForwardedToKakao() {
        presenter.onSuccessForwardToKakao();
        return Unit.INSTANCE;
    }

    // endregion

    // region Fixed rows

    @Override
    public void onBannerDrawn() {
        // A drawn banner changes the header height, so the fast scroll range and the visible
        // positions are refreshed.
        redrawFastScroll();
        presenter.postViewEvent();
    }

    @Override
    public void goToCreateMasterCardActivity() {
        // Started for a result so the new master card comes back through REQUEST_CREATE_MASTER.
        ActivityStarter.startActivityForResult(compatible,
                CreateMasterActivity.Companion.newIntent(context, true, true, "mybook"), REQUEST_CREATE_MASTER);
    }

    @Override
    public void onClickForwardSms() {
        // Each forward channel on the master row goes to its own presenter method.
        presenter.onClickForwardBySms();
    }

    @Override
    public void onClickForwardKakao() {
        presenter.onClickForwardByKakao();
    }

    @Override
    public void onClickForwardCopyLink() {
        presenter.onClickForwardByCopyLink();
    }

    @Override
    public void onClickForwardQrCode() {
        presenter.onClickForwardByQrCode();
    }

    @Override
    public void onClickForwardEtc() {
        presenter.onClickForwardByEtc();
    }

    @Override
    public void onBannerVisible() {
        // A banner that becomes visible changes the header height, so it is handled like a drawn
        // banner.
        redrawFastScroll();
        presenter.postViewEvent();
    }

    @Override
    public void onClickJobOfferGuideBanner(ExpertProfile profile) {
        ActivityStarter.startActivity(context, JobOfferGuideActivity.Companion.newIntent(context, profile, null));
    }

    @Override
    public void onClickProfile(Renewal renewal) {
        // A renewal profile tap and the show-all link are both left to the presenter to handle.
        presenter.onClickRenewal(renewal);
    }

    @Override
    public void onClickShowAll() {
        presenter.onClickShowAllRenewals();
    }

    // endregion
}
