/*
 * Lists the stacks that one sharebook member shares, with check mode, sorting, sticky headers and
 * paging. The arguments give the presenter its team, sharebook and single member id. onViewCreated
 * then registers data and event observers, configures the check toolbar, sort bar and list, and
 * finally applies the stored sort type. Group changes arriving on DataBus reload the list, while
 * stack changes patch single rows. A delete event lowers totalCount and refreshes the subtitle,
 * which shows the member name and the count. Pull-to-refresh and near-bottom scrolling also call
 * updateList.
 */
package kr.co.lantadex.ui.teams.teambook.stack.sharing;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import kr.co.lantadex.R;
import kr.co.lantadex.binding.FragmentSharebookSharingStackBinding;
import kr.co.lantadex.data.downloader.SharebookDownloader;
import kr.co.lantadex.data.entity.group.SharebookGroup;
import kr.co.lantadex.data.entity.model.StackSearchModel;
import kr.co.lantadex.data.entity.sharebook.Sharebook;
import kr.co.lantadex.data.entity.stack.SharebookStack;
import kr.co.lantadex.data.event.Event;
import kr.co.lantadex.data.event.EventBus;
import kr.co.lantadex.data.observer.DataBus;
import kr.co.lantadex.data.observer.DataResult;
import kr.co.lantadex.ui.base.fragment.list.BaseCheckFragment;
import kr.co.lantadex.ui.common.decoration.StickyHeaderDecoration;
import kr.co.lantadex.ui.common.listener.ScrollListener;
import kr.co.lantadex.util.ResourceUtil;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

public class SharebookSharingStackFragment extends BaseCheckFragment<SharebookStack> implements SharebookStackListPresenter.ListView {

    @Inject
    SharebookDownloader teamDownloader;

    @Inject
    SharebookStackListPresenter presenter;

    @Inject
    SharebookStackAdapter adapter;

    @Inject
    StackSearchModel stackSearchModel;

    private FragmentSharebookSharingStackBinding binding;
    private long teamId, sharebookId, memberId;
    private String name;

    /**
     * Near the bottom of the list it requests the next page, passing false as the second flag,
     * unlike refresh and sorting.
     */
    private ScrollListener scrollListener = new ScrollListener() {
        @Override
        public void onScrollAlmostBottom() {
            updateList(true, false);
        }
    };

    public static SharebookSharingStackFragment newInstance(long teamId, long sharebookId, long memberId, String name) {

        Bundle args = new Bundle();
        args.putLong("TEAM_ID_INTENT_KEY", teamId);
        args.putLong("SHAREBOOK_ID_INTENT_KEY", sharebookId);
        args.putLong("SHAREBOOK_MEMBER_ID_INTENT_KEY",memberId);
        args.putString("NAME_INTENT_KEY",name);

        SharebookSharingStackFragment fragment = new SharebookSharingStackFragment();
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        binding = FragmentSharebookSharingStackBinding.inflate(inflater, container, false);

        // Runs first, so the presenter has its ids and the fields that setupCheckToolbar,
        // setupList and the toolbar read are filled.
        loadArguments();

        setupToolbar(binding.getRoot());
        setupCheckViews(presenter, adapter, binding.toolbarSelect, binding.checkModeSharebookToolbar, binding.getRoot());

        setPageLoad(true);

        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        registerObservers();
        setupCheckToolbar();
        setupSortBar();
        setupList();

        // Passes the sort type held in stackSearchModel to the sort bar, and runs last, after the
        // sort bar and the list are configured.
        applySort();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null;
    }

    @Override
    public void setDefaultToolbar() {
        super.setDefaultToolbar();

        // The title arrives asynchronously. No scheduler is set here, so showSharebookTitle runs
        // on whatever thread loadSharebook emits on, and errors are only printed.
        teamDownloader.loadSharebook(teamId, sharebookId)
                .subscribe(
                        this::showSharebookTitle,
                        Throwable::printStackTrace
                );

        // The subtitle is set at once from the current totalCount and does not wait for the title.
        updateSubtitle();
    }

    private void showSharebookTitle(Sharebook sharebook) {
        setToolbarTitle(sharebook.getName());
    }

    private void updateSubtitle() {
        // Example: with totalCount 12 the subtitle is the formatted string with the name followed
        // by " (12)"; with 0 the count is left off.
        String subTitle = String.format(ResourceUtil.getString(R.string.sharebook_sharing_card), name);
        if (totalCount == 0) {
            setToolbarSubTitle(subTitle);
        } else {
            setToolbarSubTitle(subTitle + " (" + totalCount + ")");
        }
    }

    private void loadArguments() {

        memberId = getArguments().getLong("SHAREBOOK_MEMBER_ID_INTENT_KEY",0);
        name = getArguments().getString("NAME_INTENT_KEY");
        teamId = getArguments().getLong("TEAM_ID_INTENT_KEY", 0);
        sharebookId = getArguments().getLong("SHAREBOOK_ID_INTENT_KEY", 0);

        presenter.setTeamId(teamId, sharebookId);
        // The presenter takes a list, so the single member id is wrapped in a one-element list.
        presenter.setMemberIds(Arrays.asList(memberId));
    }

    /**
     * Only updated results pass. throttleWithTimeout then waits for 1000 ms without a new one
     * before emitting the latest, so a burst of group updates causes one reload instead of many.
     */
    private Subscription subscribeUpdates(Observable<DataResult<SharebookGroup>> result) {
        return result
                .filter(SharebookSharingStackFragment::isUpdated)
                .throttleWithTimeout(1000, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onDataUpdated,
                        Throwable::printStackTrace
                );
    }

    private void registerObservers() {
        // Group changes lead to a full reload through subscribeUpdates, while stack changes are
        // patched row by row through subscribeResults.
        DataBus.get().register(subscription, SharebookGroup.class, this::subscribeUpdates);
        DataBus.get().register(subscription, SharebookStack.class, this::subscribeResults);

        // A dedicated subject receives this fragment's events: its subscription joins the
        // fragment's subscription, and the subject is registered with EventBus under this
        // fragment.
        rx.subjects.Subject eventBus = EventBus.createSubject();
        subscription.add(eventBus
                .subscribe(
                        (Action1<Event>) this::handleDeleteEvent,
                        (Action1<Throwable>) Throwable::printStackTrace
                )
        );
        EventBus.get().register(this, eventBus);
    }

    private static Boolean isUpdated(DataResult result) {
        return result.updated();
    }

    private void onDataUpdated(DataResult result) {
        // Reloads with the same flags as pull-to-refresh, and the result itself is not used.
        updateList(false, true);
    }

    private Subscription subscribeResults(Observable<DataResult<SharebookStack>> result) {
        return result
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        this::applyResult,
                        Throwable::printStackTrace
                );
    }

    /**
     * An updated stack replaces the row with the same id and a deleted one removes it; any other
     * result is ignored. Unlike group updates, these are applied without throttling.
     */
    private void applyResult(DataResult result) {
        if (result.updated()) {
            adapter.replaceById(((SharebookStack) result.data).getId(), ((SharebookStack) result.data));
        } else if (result.deleted()) {
            adapter.removeById(((SharebookStack) result.data).getId());
        }
    }

    private void handleDeleteEvent(Event event) {
        // event code 3000 carries the ids of the removed stacks
        if (event.getCode() == 3000) {
            // For code 3000 the param must be a List<Long> of stack ids, and a null or empty list
            // changes nothing.
            List<Long> itemIds = (List<Long>) event.getParam();
            if (itemIds != null && !itemIds.isEmpty()) {
                // Example: totalCount 20 and three deleted ids give 17, which is shown in the
                // subtitle and handed to the presenter to refresh the last page.
                setTotalCount(totalCount - itemIds.size());
                updateSubtitle();

                presenter.refreshLastPageAfterDelete(totalCount);
            }
        }
    }

    private void applySort() {
        binding.toolbarSelect.onClickSort(stackSearchModel.getSortType());
    }

    private void setupSortBar() {
        binding.toolbarSelect.setSortArray(R.array.sort_sharebook_stack_array);
        // Sort bar clicks reach this fragment, which implements onClickSort.
        binding.toolbarSelect.setOnClickListener(this);
        binding.toolbarSelect.enableGroup(false);
        binding.toolbarSelect.setSortGravity(Gravity.CENTER_VERTICAL);
        binding.toolbarSelect.setSortAlignLeft();
    }

    private void setupCheckToolbar() {
        binding.checkModeSharebookToolbar.setTeamId(teamId, sharebookId);
        binding.checkModeSharebookToolbar.setMemberId(memberId);
    }

    private void setupList() {
        binding.refresh.setOnRefreshListener(this::refresh);
        adapter.setTeamId(teamId, sharebookId);
        // Total-check mode lets a selection be held as exceptions to "all" instead of as a full id
        // list.
        adapter.setHasTotalCheckMode(true);

        binding.list.setLayoutManager(new LinearLayoutManager(context));
        binding.list.addOnScrollListener(scrollListener);
        // The decoration reads header ids and header views from the adapter to draw the sticky
        // section headers.
        binding.list.addItemDecoration(new StickyHeaderDecoration(adapter));
        binding.list.setAdapter(adapter);
    }

    private void refresh() {
        updateList(false, true);
    }

    @Override
    public void onClickSort(String sortType) {
        // The sort type is stored before the reload, so the new load already uses it.
        stackSearchModel.setSortType(sortType);
        updateList(true, true);
    }

    @Override
    public void onItemsLoaded(List<SharebookStack> items) {
        // Each loaded page refreshes the subtitle so it shows the current totalCount.
        updateSubtitle();
    }

    @Override
    public void showEmpty(boolean isEmpty) {
        super.showEmpty(isEmpty);
        // The empty text and the list always have opposite visibility.
        binding.txtEmpty.setVisibility(isEmpty ? View.VISIBLE : View.GONE);
        binding.list.setVisibility(isEmpty ? View.GONE : View.VISIBLE);
    }

}
