/*
 * Lists search results inside one book, which is either "my book" or a sharebook, with sorting,
 * check-mode selection, and scroll paging for sharebooks. onCreateView binds views, reads the book
 * and search text into book and searchModel, and sets up check mode. onViewCreated then subscribes
 * to the data and event buses and configures the toolbars and list. Loads go through
 * stackPresenter, which calls back onItemsLoaded. Bus updates re-filter changed sharebook stacks
 * against the search text. Nearly every method reads book, so readArguments must run before all of
 * them.
 */
package kr.co.lantadex.ui.search;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;

import kr.co.lantadex.R;
import kr.co.lantadex.data.entity.interfaces.IndexInterface;
import kr.co.lantadex.data.entity.model.StackSearchModel;
import kr.co.lantadex.data.entity.sharebook.Sharebook;
import kr.co.lantadex.data.entity.stack.BaseStack;
import kr.co.lantadex.data.entity.stack.SharebookStack;
import kr.co.lantadex.data.event.Event;
import kr.co.lantadex.data.event.EventBus;
import kr.co.lantadex.data.observer.DataBus;
import kr.co.lantadex.data.observer.DataResult;
import kr.co.lantadex.ui.base.fragment.list.BaseCheckFragment;
import kr.co.lantadex.ui.base.view.toolbar.BaseCheckModeToolbar;
import kr.co.lantadex.ui.cards.stack.list.StackCheckModeBottomSheet;
import kr.co.lantadex.ui.cards.stack.list.StackCheckModeToolbar;
import kr.co.lantadex.ui.common.listener.ScrollListener;
import kr.co.lantadex.ui.common.view.toolbar.select.SelectToolbar;
import kr.co.lantadex.ui.teams.teambook.stack.list.SharebookStackCheckModeToolbar;
import kr.co.lantadex.util.HighlightIndexUtils;
import kr.co.lantadex.util.ResourceUtil;
import kr.co.lantadex.util.text.StringUtils;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.Observable;

public class SearchMoreFragment extends BaseCheckFragment<BaseStack> implements SearchMorePresenter.SearchMoreView {

    SearchMorePresenter stackPresenter;
    SearchStackAdapter2 adapter;
    StackSearchModel searchModel;

    @BindView(R.id.toolbar_select) SelectToolbar selectToolbar;
    @BindView(R.id.check_mode_toolbar) StackCheckModeToolbar checkModeToolbar;
    @BindView(R.id.check_mode_sharebook_toolbar) SharebookStackCheckModeToolbar checkModeSharebookToolbar;

    private Sharebook book;

    /**
     * Only sharebooks page on scroll, appending with clear false; for my book, reaching the bottom
     * does nothing.
     */
    private ScrollListener scrollListener = new ScrollListener() {
        @Override
        public void onScrollAlmostBottom() {
            if (Sharebook.isSharebook(book.getId())) {
                updateList(true, false);
            }
        }
    };


    /**
     * These keys match the ones SearchMoreActivity reads from its intent and readArguments reads
     * back here.
     */
    public static SearchMoreFragment newInstance(Sharebook book, String searchText) {
        Bundle args = new Bundle();
        args.putParcelable("SHAREBOOK_INTENT_KEY", book);
        args.putString("SEARCH_MODEL_INTENT_KEY", searchText);

        SearchMoreFragment fragment = new SearchMoreFragment();
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        View view = inflater.inflate(R.layout.fragment_search_more, container, false);
        ButterKnife.bind(this, view);

        // Must precede setupCheckViews, because currentCheckModeToolbar picks the toolbar from
        // book's id.
        readArguments();
        setupToolbar(view);
        setupCheckViews(stackPresenter, adapter, selectToolbar, currentCheckModeToolbar(), view);
        setPageLoad(true);

        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Subscriptions go into the base class's shared subscription, so they are released along
        // with it.
        registerEvents();

        setDefaultToolbar();
        setupSelectToolbar();
        setupCheckModeToolbar();
        setupRecyclerView();
        applySort();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        StackCheckModeBottomSheet.onCopyToSharebookActivityResult(requestCode, resultCode, data, this);
    }

    @Override
    public void setDefaultToolbar() {
        super.setDefaultToolbar();

        if (book != null) {
            setToolbarTitle(book.getName());
            updateCountGuide();
        }

        // The search text is formatted into the subtitle whether or not a book is set.
        setToolbarSubTitle(String.format(ResourceUtil.getString(R.string.sharebook_search_result), searchModel.getSearchText()));
    }

    private void updateCountGuide() {
        // totalCount is kept by the base class; this only refreshes the guide text from it.
        selectToolbar.setGuideText(String.format(ResourceUtil.getString(R.string.search_count_guide), totalCount));
    }

    //region EVENT BUS + RX OBSERVABLE
    
    private void registerEvents() {
        // RX DATA BUS 등록
        DataBus.get().register(subscription, SharebookStack.class, observable -> subscribeSharebookStacks(observable));

        // RX EVENT BUS 등록
        rx.subjects.Subject subject = EventBus.createSubject();
        // Errors are only printed, so a failing handler does not crash the screen.
        Subscription subscriptionBus = subject.subscribe((rx.functions.Action1<Event>) event -> handleEvent(event),
                (rx.functions.Action1<Throwable>) throwable -> throwable.printStackTrace());

        subscription.add(subscriptionBus);
        EventBus.get().register(this, subject);
    }

    /**
     * observeOn moves results to the main thread, because handleDataResult changes the adapter and
     * the empty view.
     */
    private Subscription subscribeSharebookStacks(Observable<DataResult<SharebookStack>> observable) {
        return observable.observeOn(AndroidSchedulers.mainThread()).subscribe(
            result -> handleDataResult(result),
            Throwable::printStackTrace);
    }

    /**
     * An updated stack whose field matching the search text comes back empty no longer matches and
     * is removed. For example, searching "kim" after a name changes from "Kim Lee" to "Park" drops
     * that row. Otherwise its highlight indices are recomputed and the row is replaced in place. A
     * removal or deletion that leaves no real items shows the empty view.
     */
    private void handleDataResult(DataResult result) {
        if (result.updated()) {
            String searchText = searchModel.getSearchText();
            String field = ((SharebookStack) result.data).getField(searchText);

            boolean absentQuery = StringUtils.isEmpty(field);
            if (absentQuery) {
                adapter.removeById(((SharebookStack) result.data).getId());
                if (adapter.getRealItemCount() <= 0) {
                    showEmpty(true);
                }
            } else {
                HighlightIndexUtils.setHighlightIndexVo((IndexInterface) result.data, field, searchText);
                adapter.replaceById(((SharebookStack) result.data).getId(), (BaseStack) result.data);
            }

        } else if (result.deleted()) {
            adapter.removeById(((SharebookStack) result.data).getId());
            if (adapter.getRealItemCount() <= 0) {
                showEmpty(true);
            }
        }
    }

    private void handleEvent(Event event) {
        switch(event.getCode()) {
            case 2000:
                // Reloads without clearing the list, but with a forced update.
                updateList(false, true);
                break;

            case 3000:
                List copiedStacks = (List) event.getParam();
                // A null or empty list leaves the count untouched.
                if (copiedStacks != null && !copiedStacks.isEmpty()) {
                    // With 25 results and 3 copied stacks, the count becomes 22, and the presenter
                    // reloads the last page for that new total.
                    setTotalCount(totalCount - copiedStacks.size());
                    updateCountGuide();
                    stackPresenter.refreshLastPageAfterDelete(totalCount);
                }
                break;
        }
    }
    //endregion

    //region VIEW
    
    private void applySort() {
        selectToolbar.onClickSort(searchModel.getSortType());
    }
    
    /**
     * Requires a non-null sharebook in the arguments; the presenter gets the team and book ids
     * here, before any load runs.
     */
    private void readArguments() {
        book = (Sharebook) getArguments().getParcelable("SHAREBOOK_INTENT_KEY");
        stackPresenter.setTeamId(book.getTeamId(), book.getId());

        String searchText = getArguments().getString("SEARCH_MODEL_INTENT_KEY");
        searchModel.setSearchText(searchText);
    }

    private void setupSelectToolbar() {
        selectToolbar.enableGroup(false);
        selectToolbar.setSortArray(R.array.sort_sharebook_stack_array);
        selectToolbar.setOnClickListener(this);
    }

    private void setupCheckModeToolbar() {
        // Only the sharebook toolbar needs the team id; the my-book toolbar is not given one.
        checkModeSharebookToolbar.setTeamId(book.getTeamId(), book.getId());
    }

    private void setupRecyclerView() {
        refreshLayout.setOnRefreshListener(() -> refreshList());

        adapter.setBook(book);
        // Whole-list check mode is enabled only for sharebooks.
        adapter.setHasTotalCheckMode(Sharebook.isSharebook(book.getId()));

        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.addOnScrollListener(scrollListener);
        recyclerView.setAdapter(adapter);
    }
    
    private void refreshList() {
        updateList(true, true);
    }

    @Override
    public void updateList(boolean clear, boolean forceUpdate) {
        if (Sharebook.isMybook(book.getId())) {
            stackPresenter.loadStacks(clear);
        } else if (Sharebook.isSharebook(book.getId())) {
            stackPresenter.loadListPageItems(clear, forceUpdate);
        }
    }

    /**
     * Returns null for any other book id, and that null is what setupCheckViews receives.
     */
    private BaseCheckModeToolbar currentCheckModeToolbar() {
        if (Sharebook.isMybook(book.getId())) {
            return checkModeToolbar;
        } else if (Sharebook.isSharebook(book.getId())) {
            return checkModeSharebookToolbar;
        } else {
            return null;
        }
    }

    @Override
    public void onClickSort(String sortType) {
        searchModel.setSortType(sortType);
        updateList(true, true);
    }

    @Override
    public void onItemsLoaded(List<BaseStack> items) {
        updateCountGuide();
    }
    //endregion
}
