/*
 * Lists the stacks in a notification bundle that comes either from the user's own book or from a
 * shared book, with checkable rows and a check-mode toolbar. The fromKey value decides, in several
 * switch statements, which toolbar is shown, how the title is filled and which
 * NotificationBundlePresenter load method runs. Arguments are read in onCreateView before the
 * toolbars are configured. onViewCreated then registers DataBus and EventBus observers, wires the
 * list and starts the first load. Later changes arrive through those buses and keep stackIds, the
 * presenter's id list, the adapter and totalCount in step.
 */
package kr.co.lantadex.ui.notifications.bundle;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import kr.co.lantadex.R;
import kr.co.lantadex.data.downloader.SharebookDownloader;
import kr.co.lantadex.data.entity.group.BaseGroup;
import kr.co.lantadex.data.entity.group.SharebookGroup;
import kr.co.lantadex.data.entity.noti.Noti;
import kr.co.lantadex.data.entity.sharebook.Sharebook;
import kr.co.lantadex.data.entity.sharebook.SharebookMember;
import kr.co.lantadex.data.entity.stack.BaseStack;
import kr.co.lantadex.data.entity.stack.SharebookStack;
import kr.co.lantadex.data.event.Event;
import kr.co.lantadex.data.event.EventBus;
import kr.co.lantadex.data.observer.DataBus;
import kr.co.lantadex.data.observer.DataResult;
import kr.co.lantadex.ui.base.fragment.list.BaseCheckFragment;
import kr.co.lantadex.ui.cards.stack.list.StackCheckModeBottomSheet;
import kr.co.lantadex.ui.cards.stack.list.StackCheckModeToolbar;
import kr.co.lantadex.ui.common.decoration.StickyHeaderDecoration;
import kr.co.lantadex.ui.common.listener.ScrollListener;
import kr.co.lantadex.ui.common.view.toolbar.select.SelectToolbar;
import kr.co.lantadex.ui.teams.teambook.stack.list.SharebookStackCheckModeToolbar;
import kr.co.lantadex.util.ResourceUtil;
import kr.co.lantadex.util.text.ArrayUtils;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

public class NotificationBundleFragment extends BaseCheckFragment<BaseStack> implements NotificationBundlePresenter.StackListView {
    private Noti noti;
    /**
     * These ids are read from the arguments and are 0 when the intent carried none.
     */
    private long sharebookMemberId;
    private long teamId;
    private long sharebookId;

    /**
     * These are package-private and must be set before onCreateView, which already hands presenter
     * and adapter to setupCheckViews and calls presenter.setTeamId.
     */
    StackListAdapter adapter;
    SharebookDownloader downloader;
    NotificationBundlePresenter presenter;

    @BindView(R.id.toolbar_select) SelectToolbar selectToolbar;
    @BindView(R.id.check_mode_toolbar) StackCheckModeToolbar checkModeToolbar;
    @BindView(R.id.check_mode_sharebook_toolbar) SharebookStackCheckModeToolbar checkModeSharebookToolbar;

    /**
     * Stays null until loadMember emits; updateSubtitle does nothing while it is null.
     */
    private SharebookMember sharebookMember;
    /**
     * A resizable copy of the argument ids. Event 3000 removes ids from it, and it is then passed
     * again to the presenter and to setTotalIds.
     */
    private List<Long> stackIds;

    /**
     * Packs every value into the arguments under the activity's intent keys, plus FROM_KEY for the
     * source, so readArguments can restore them.
     */
    public static NotificationBundleFragment newInstance(String fromKey, Noti noti, long teamId, long sharebookId, long sharebookMemberId, long[] stackIds) {
        Bundle args = new Bundle();
        args.putString("FROM_KEY", fromKey);
        args.putParcelable("NOTI_INTENT_KEY", noti);
        args.putLong("TEAM_ID_INTENT_KEY", teamId);
        args.putLong("SHAREBOOK_ID_INTENT_KEY", sharebookId);
        args.putLong("SHAREBOOK_MEMBER_ID_INTENT_KEY", sharebookMemberId);
        args.putLongArray("STACK_INTENT_KEY", stackIds);

        NotificationBundleFragment fragment = new NotificationBundleFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Scrolling in either direction republishes the listener's current position to the select
     * toolbar's shadow. Near the bottom, only the sharebook source loads more, calling
     * updateList(true, false), which goes to loadListPageItems.
     */
    private ScrollListener scrollListener = new ScrollListener() {
        @Override
        public void onScrollUp(int dx, int dy) {
            syncScroll();
        }

        @Override
        public void onScrollDown(int dx, int dy) {
            syncScroll();
        }

        @Override
        public void onScrollAlmostBottom() {
            if (fromKey.equals(NotificationBundleActivity.FROM_SHAREBOOK)) {
                updateList(true, false);
            }
        }
    };

    private void syncScroll() {
        applyScroll(scrollListener.getScrollY());
    }

    /**
     * The value is written back to the listener before it shades the toolbar. When syncScroll
     * passes the listener's own value, that write changes nothing.
     */
    private void applyScroll(int scrollY) {
        scrollListener.setScrollY(scrollY);

        selectToolbar.scrollShadow(scrollY);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_notification_bundle, container, false);
        ButterKnife.bind(this, view);
        readArguments();
        setupToolbar(view);
        // Runs after readArguments, so the presenter already has the team and sharebook ids when
        // setupCheckViews receives it.
        findToolbarConfiguration(view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        registerObservers();
        setupSelectToolbar();
        setupCheckModeToolbar();
        setupListView();
        updateList(true, true);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Lets StackCheckModeBottomSheet process the result of a copy-to-sharebook screen, with
        // this fragment as its target.
        StackCheckModeBottomSheet.onCopyToSharebookActivityResult(requestCode, resultCode, data, this);
    }
    @Override
    public void setDefaultToolbar() {
        super.setDefaultToolbar();
        // For mybook, only the card_processed_complete category gets the bundle title; other
        // categories keep the default. For sharebook, the name and the member load asynchronously,
        // so the title and subtitle appear as each one emits, and errors are only printed.
        switch (fromKey) {
            case NotificationBundleActivity.FROM_MYBOOK:
                if ("card_processed_complete".equals(noti.getCategory())) {
                    setToolbarTitle(R.string.notification_bundle_title);
                }

                break;
            case NotificationBundleActivity.FROM_SHAREBOOK:
                downloader.loadSharebook(teamId, sharebookId).subscribe(this::showSharebookTitle, Throwable::printStackTrace);
                downloader.loadMember(teamId, sharebookId, sharebookMemberId).subscribe(this::setSharebookMember, Throwable::printStackTrace);
                break;
        }
    }

    private void showSharebookTitle(Sharebook sharebook) {
        setToolbarTitle(sharebook.getName());
    }

    private void setSharebookMember(SharebookMember sharebookMember) {
        this.sharebookMember = sharebookMember;
        updateSubtitle();
    }

    /**
     * The subtitle is the sharing-card string with the member nickname, combined with totalCount
     * by BaseGroup.getTitle. It is redrawn after the member loads, after each load and after
     * removals, so the count stays current.
     */
    private void updateSubtitle() {
        if (sharebookMember != null) {
            setToolbarSubTitle(BaseGroup.getTitle(String.format(
                    ResourceUtil.getString(R.string.sharebook_sharing_card),
                    sharebookMember.getNickname()),
                    totalCount));
        }
    }

    /**
     * Each source pairs the shared select toolbar with its own check-mode toolbar; a fromKey
     * matching neither case sets up no check views.
     */
    private void findToolbarConfiguration(View view) {
        switch (fromKey) {
            case NotificationBundleActivity.FROM_MYBOOK:
                setupCheckViews(presenter, adapter, selectToolbar, checkModeToolbar, view);
                break;
            case NotificationBundleActivity.FROM_SHAREBOOK:
                setupCheckViews(presenter, adapter, selectToolbar, checkModeSharebookToolbar, view);
                break;
        }
    }

    /**
     * Only updated SharebookGroup results get through. throttleWithTimeout emits a result only
     * after 1000 ms with no newer one, so updates at 0, 300 and 800 ms give one reload at about
     * 1800 ms, on the main thread, with force false and fromSvr true.
     */
    private Subscription subscribeFilteredResults(Observable<DataResult<SharebookGroup>> observable) {
        return observable.filter(NotificationBundleFragment::isUpdated)
                .throttleWithTimeout(1000, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onDataUpdated, Throwable::printStackTrace);
    }

    private void registerObservers() {
        // Both DataBus registrations and the EventBus subject subscription are tied to the
        // fragment's subscription. The casts pick the Action1 overload of subscribe.
        DataBus.get().register(subscription, SharebookGroup.class, this::subscribeFilteredResults);
        DataBus.get().register(subscription, SharebookStack.class, this::subscribeResults);

        rx.subjects.Subject subject = EventBus.createSubject();
        subscription.add(subject.subscribe((Action1<Event>) this::handleEvent,
                (Action1<Throwable>) Throwable::printStackTrace));
        EventBus.get().register(this, subject);
    }

    /**
     * Static, so filter can take it as a method reference; the raw DataResult type accepts any
     * payload.
     */
    private static Boolean isUpdated(DataResult dataResult) {
        return dataResult.updated();
    }

    private void onDataUpdated(DataResult dataResult) {
        updateList(false, true);
    }

    private Subscription subscribeResults(Observable<DataResult<SharebookStack>> observable) {
        return observable.observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::handleDataResult, Throwable::printStackTrace);
    }

    /**
     * An update replaces the row with the matching stack id in place. A deletion removes that row,
     * and when no real items remain, for example after deleting the only stack, showEmpty(true) is
     * called. A result that is neither updated nor deleted is ignored.
     */
    private void handleDataResult(DataResult dataResult) {
        if (dataResult.updated()) {
            adapter.replaceById(((SharebookStack) dataResult.data).getId(), (BaseStack) dataResult.data);
        } else if (dataResult.deleted()) {
            adapter.removeById(((SharebookStack) dataResult.data).getId());

            if (adapter.getRealItemCount() <= 0) {
                showEmpty(true);
            }
        }
    }
    private void handleEvent(Event event) {
        // Events that arrive while the fragment is not added are dropped, so neither views nor the
        // presenter are touched then.
        if (!isAdded()) return;

        switch (event.getCode()) {
            // Code 2000 reloads without force, as pull-to-refresh does; code 3000 carries the list
            // of removed stack ids.
            case 2000:
                updateList(false, true);
                break;
            case 3000:
                List<Long> removedStackIds = (List<Long>)event.getParam();
                if (removedStackIds != null) {
                    // Ids are removed locally first, and then the same list goes to the presenter
                    // and setTotalIds. The count drops by the number of removed ids: for example,
                    // 40 stacks with 3 removed gives 37. The presenter then refreshes its last
                    // page for the new total.
                    stackIds.removeAll(removedStackIds);
                    presenter.setTotalStackIds(stackIds);
                    setTotalIds(stackIds);
                    setTotalCount(totalCount - removedStackIds.size());
                    updateSubtitle();
                    presenter.refreshLastPageAfterDelete(totalCount);
                }
                break;
        }
    }

    private void readArguments() {
        noti = getArguments().getParcelable("NOTI_INTENT_KEY");
        sharebookMemberId = getArguments().getLong("SHAREBOOK_MEMBER_ID_INTENT_KEY", 0);
        teamId = getArguments().getLong("TEAM_ID_INTENT_KEY", 0);
        sharebookId = getArguments().getLong("SHAREBOOK_ID_INTENT_KEY", 0);
        // presenter must already be injected, because this runs inside onCreateView.
        presenter.setTeamId(teamId, sharebookId);
        // Copied into an ArrayList because Arrays.asList has a fixed size and removeAll in
        // handleEvent needs a resizable list.
        stackIds = new ArrayList<>(Arrays.asList(ArrayUtils.toWrappers(getArguments().getLongArray("STACK_INTENT_KEY"))));
        presenter.setTotalStackIds(stackIds);

    }
    private void setupSelectToolbar() {
        selectToolbar.setOnClickListener(this);
        selectToolbar.setGuideText(ResourceUtil.getString(R.string.request_card_wait_check_guide));
    }

    /**
     * Hides whichever check-mode toolbar the source does not use; only the sharebook toolbar needs
     * the team and sharebook ids.
     */
    private void setupCheckModeToolbar() {
        switch (fromKey) {
            case NotificationBundleActivity.FROM_MYBOOK:
                checkModeSharebookToolbar.setVisibility(View.GONE);

                break;
            case NotificationBundleActivity.FROM_SHAREBOOK:
                checkModeToolbar.setVisibility(View.GONE);
                checkModeSharebookToolbar.setTeamId(teamId, sharebookId);

                break;
        }

    }
    private void setupListView() {
        refreshLayout.setOnRefreshListener(this::refreshList);
        scrollListener.setScrollThreshold(0);

        adapter.setTeamId(teamId, sharebookId);
        adapter.setHeaderHeight(selectToolbar.getDefaultToolbarHeight());

        // Total ids and total-check mode are set before the adapter is attached; only the
        // sharebook source enables total-check mode.
        setTotalIds(stackIds);
        switch (fromKey) {
            case NotificationBundleActivity.FROM_MYBOOK:
                adapter.setHasTotalCheckMode(false);
                break;
            case NotificationBundleActivity.FROM_SHAREBOOK:
                adapter.setHasTotalCheckMode(true);
                break;
        }

        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.addOnScrollListener(scrollListener);
        // The decoration takes its sticky headers from the same adapter instance that is attached
        // next.
        recyclerView.addItemDecoration(new StickyHeaderDecoration(adapter));
        recyclerView.setAdapter(adapter);
    }
    private void refreshList() {
        updateList(false, true);
    }


    @Override
    public void updateList(boolean force, boolean fromSvr) {
        switch (fromKey) {
            case NotificationBundleActivity.FROM_MYBOOK:
                presenter.loadStacks(force);
                break;
            case NotificationBundleActivity.FROM_SHAREBOOK:
                presenter.loadListPageItems(force, fromSvr);
                break;
        }

    }

    @Override
    public void onClickSort(String key) {}

    @Override
    public void onItemsLoaded(List<BaseStack> stacks) {
        // The loaded stacks are not used here; only the subtitle count is refreshed.
        updateSubtitle();
    }
}
