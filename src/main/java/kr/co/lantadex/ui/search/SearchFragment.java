/*
 * Drives a search screen that filters stacks by a typed keyword, either within one selected book
 * or across all books, with SearchStackPresenter loading results and calling back into the view
 * methods here. Text from SearchEditText updates searchModel, toggles the recent-search log and
 * triggers presenter.loadStacks. Choosing a book through onSharebookSelected swaps the
 * RecyclerView between a per-book stack adapter and an all-books adapter before reloading. Changes
 * from DataBus, EventBus and SearchLogStore arrive through the shared subscription and patch or
 * reload the list, while ad banner clicks and video results are passed on to the presenter.
 */
package kr.co.lantadex.ui.search;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import org.jetbrains.annotations.NotNull;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.List;
import java.util.concurrent.TimeUnit;

import kr.co.lantadex.R;
import kr.co.lantadex.data.entity.model.StackSearchModel;
import kr.co.lantadex.data.entity.sharebook.Sharebook;
import kr.co.lantadex.data.entity.stack.BaseStack;
import kr.co.lantadex.data.entity.stack.SharebookStack;
import kr.co.lantadex.data.event.Event;
import kr.co.lantadex.data.event.EventBus;
import kr.co.lantadex.data.helper.SearchHelper;
import kr.co.lantadex.data.observer.DataBus;
import kr.co.lantadex.data.observer.DataResult;
import kr.co.lantadex.data.preferences.SessionPreferences;
import kr.co.lantadex.data.repository.team.SharebookService;
import kr.co.lantadex.data.repository.team.TeamService;
import kr.co.lantadex.data.store.SearchLogStore;
import kr.co.lantadex.domain.entity.ad.AdBanner;
import kr.co.lantadex.ui.ads.avplayer.AdAVPlayerActivity;
import kr.co.lantadex.ui.ads.view.AdBannerView;
import kr.co.lantadex.ui.base.fragment.list.BaseCheckFragment;
import kr.co.lantadex.ui.base.view.toolbar.BaseCheckModeToolbar;
import kr.co.lantadex.ui.cards.stack.list.StackCheckModeBottomSheet;
import kr.co.lantadex.ui.cards.stack.list.StackCheckModeToolbar;
import kr.co.lantadex.ui.common.listener.ScrollListener;
import kr.co.lantadex.ui.common.listener.ScrollTouchListener;
import kr.co.lantadex.ui.common.view.component.ExtendedRecyclerView;
import kr.co.lantadex.ui.common.view.component.SearchEditText;
import kr.co.lantadex.ui.common.view.toolbar.select.SearchSelectToolbar;
import kr.co.lantadex.ui.teams.teambook.stack.list.SharebookStackCheckModeToolbar;
import kr.co.lantadex.util.ActivityStarter;
import kr.co.lantadex.util.HighlightIndexUtils;
import kr.co.lantadex.util.KeyboardUtils;
import kr.co.lantadex.util.ResourceUtil;
import kr.co.lantadex.util.decoration.DialogFactory;
import kr.co.lantadex.util.decoration.PopupWindowHelper;
import kr.co.lantadex.util.intent.IntentLauncher;
import kr.co.lantadex.util.text.StringUtils;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.subjects.PublishSubject;
import rx.subjects.Subject;

/**
 * Serves as the SearchStackView for SearchStackPresenter and as the select toolbar's listener;
 * refreshLayout, subscription, totalCount, context, activity and compatible used below are
 * inherited, not declared here.
 */
public class SearchFragment extends BaseCheckFragment<BaseStack> implements SearchStackPresenter.SearchStackView, SearchSelectToolbar.OnSelectBookListener {

    @BindView(R.id.toolbar_select_search)
    SearchSelectToolbar searchSelectToolbar;
    @BindView(R.id.check_mode_toolbar)
    StackCheckModeToolbar checkModeToolbar;
    @BindView(R.id.check_mode_sharebook_toolbar)
    SharebookStackCheckModeToolbar checkModeSharebookToolbar;
    @BindView(R.id.input_search)
    SearchEditText inputSearch;
    @BindView(R.id.btn_close)
    ImageView btnClose;
    @BindView(R.id.box_loading)
    View boxLoading;
    @BindView(R.id.list)
    ExtendedRecyclerView recyclerView;
    @BindView(R.id.box_empty)
    View boxEmpty;
    @BindView(R.id.txt_empty)
    TextView txtEmpty;
    @BindView(R.id.btn_search_all)
    Button btnSearchAll;
    @BindView(R.id.box_search_log)
    View boxSearchLog;
    @BindView(R.id.list_search_log)
    RecyclerView listSearchLog;
    @BindView(R.id.box_search)
    View boxSearch;
    @BindView(R.id.txt_searching)
    TextView txtSearching;
    /**
     * Adapter for the all-books mode, filled with pairs of a book and its matching stacks through
     * addBook.
     */
    SearchAllAdapter searchBookAdapter;
    @BindView(R.id.view_ad_banner)
    AdBannerView viewAdBanner;
    /**
     * Adapter for single-book mode; it also holds the check-mode state that onBack and
     * onClickBtnSearchAll consult.
     */
    SearchStackAdapter searchStackAdapter;
    SearchStackPresenter presenter;
    StackSearchModel searchModel;
    SearchLogAdapter searchLogAdapter;
    SearchHelper searchLogManager;
    /**
     * Set once in checkSavedBooks; it decides whether the toolbar shows a search count or guide
     * text, and whether the search-all button and the tooltip can appear.
     */
    private boolean hasSavedBooks = false;
    /**
     * Starts as the fragment argument and is then overwritten with each selected book's id, so
     * onClickSelectBook always sends the current choice.
     */
    private long sharebookId;
    /**
     * Null until loadInitialSharebook runs at the end of onViewCreated; the scroll listener
     * returns early in that case.
     */
    private Sharebook currentBook;
    /**
     * Running sum of getStackCount over the books passed to addBook; cleared by resetAllCount and
     * displayed by setAllCount.
     */
    private int allStackCount;
    /**
     * Non-null only when showSearchGuideTooltip created the tooltip; onActivityCreated skips
     * opening the keyboard in that case.
     */
    private PopupWindow guidePopup;

    /**
     * Registered during fragment creation, as the Activity Result API requires; ad player results
     * are delivered to handleAdPlayerResult.
     */
    private final ActivityResultLauncher<Intent> activityResultLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(), this::handleAdPlayerResult);

    /**
     * Requests the next page of stacks when the list nears its bottom, but only for sharebooks; no
     * paging is requested for any other book.
     */
    private ScrollListener almostBottomListener = new ScrollListener() {
        @Override
        public void onScrollAlmostBottom() {
            if (currentBook == null) return;

            if (Sharebook.isSharebook(currentBook.getId()))
                presenter.loadSharebookStacks(false);
        }
    };

    /**
     * Hides the keyboard while the results list is dragged; setupListeners also gives it
     * almostBottomListener.
     */
    private ScrollTouchListener touchListener = new ScrollTouchListener() {
        @Override
        public void onActionMove() {
            KeyboardUtils.hideKeyboard(activity);
        }
    };

    private ScrollTouchListener searchLogTouchListener = new ScrollTouchListener() {
        @Override
        public void onActionMove() {
            KeyboardUtils.hideKeyboard(activity);
        }
    };

    /**
     * Only an OK result that carries data is passed on; the extra defaults to false when absent,
     * telling the presenter not to refresh the banner.
     */
    private void handleAdPlayerResult(ActivityResult result) {
        if(result.getResultCode() == Activity.RESULT_OK && result.getData() != null){
            Boolean updateBanner = result.getData().getBooleanExtra("UPDATE_BANNER_KEY", false);
            presenter.onAdAvPlayerActivityResult(updateBanner);
        }
    }

    /**
     * Back is consumed while the search box holds text; for example, after typing "abc" a back
     * press clears the box instead of leaving the screen.
     */
    @Override
    public boolean hasBackAction() {
        return !StringUtils.isEmpty(inputSearch.getText().toString());
    }

    @Override
    public void onBack() {
        if (hasBackAction()) {
            // Check mode is left first and the text is kept, so a second press clears the text and
            // only a third reaches super.onBack.
            if (searchStackAdapter.isCheckMode()) {
                this.prohibitCheckMode();
            } else {
                inputSearch.setText("");
            }
        } else {
            super.onBack();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Gives the bottom sheet a chance to handle its own copy-to-sharebook result before the
        // local switch runs.
        StackCheckModeBottomSheet.onCopyToSharebookActivityResult(requestCode, resultCode, data, this);

        switch (requestCode) {
            // 10013 matches the request code used in onClickSelectBook; on OK the picked Sharebook
            // comes back under BOOK_KEY and becomes the current book, which reloads the results.
            case 10013:
                switch (resultCode) {
                    case Activity.RESULT_OK:
                        onSharebookSelected((Sharebook) data.getParcelableExtra("BOOK_KEY"));
                        break;
                }
                break;
        }
    }

    /**
     * Keeps the initial book id in the arguments so it survives recreation; loadInitialSharebook
     * decides what -2, 0 and other ids mean.
     */
    public static SearchFragment newInstance(long sharebookId) {
        Bundle args = new Bundle();
        args.putLong("SHAREBOOK_ID_INTENT_KEY", sharebookId);
        SearchFragment fragment = new SearchFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Views are bound before setupCheckViews so the check-mode wiring receives bound toolbars;
        // the sharebook check toolbar set here is replaced per book in onSharebookSelected.
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.fragment_search, container, false);
        ButterKnife.bind(this, view);
        setupToolbar(view);
        setupCheckViews(presenter, searchStackAdapter, searchSelectToolbar, checkModeToolbar, view);
        setCheckModeToolbar(checkModeSharebookToolbar);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Order matters: loadArguments hands searchModel to the presenter before any search,
        // checkSavedBooks runs before the toolbar, log and tooltip setup read hasSavedBooks, and
        // loadInitialSharebook comes after the listeners and log list because it swaps adapters
        // and starts a load.
        subscribeEvents();
        loadArguments();
        checkSavedBooks();
        setupSearchInput();
        setupSearchSelectToolbar();
        setupListeners();
        setupSearchLogList();
        showSearchGuideTooltip();
        loadInitialSharebook();
        presenter.onViewCreated();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Passes isHidden so resume handling can differ when the fragment is hidden.
        presenter.onResume(isHidden());
    }

    @Override
    public void onPause() {
        super.onPause();
        viewAdBanner.onPause();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The keyboard opens automatically only when no guide tooltip was created.
        if (guidePopup == null)
            KeyboardUtils.showKeyboard(inputSearch);
    }

    private void subscribeEvents() {
        // Every SearchLogStore refresh rebuilds the log list, with the emitted boolean forwarded
        // as isNeedLog.
        subscription.add(
                SearchLogStore.get()
                        .onRefresh()
                        .subscribe(refresh -> refreshSearchLog(refresh), Throwable::printStackTrace));

        // Stack changes seen in the -1 book view are funnelled into this subject.
        // throttleWithTimeout emits only after 1000 ms of quiet, so five updates 200 ms apart
        // cause a single presenter.loadStacks about a second after the last one.
        PublishSubject<Void> subject = PublishSubject.create();
        subscription.add(subject.throttleWithTimeout(1000, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(avoid -> onStoreRefresh(avoid), Throwable::printStackTrace));

        // DataBus hands the SharebookStack observable to subscribeToStackChanges, and the
        // resulting subscription is tied to the shared subscription.
        DataBus.get().register(subscription, SharebookStack.class, observable -> subscribeToStackChanges(subject, observable));

        // The subject is subscribed before it is registered with EventBus, so every posted event
        // reaches onSearchEvent.
        Subject eventSubject = EventBus.createSubject();
        subscription.add(eventSubject.subscribe((rx.functions.Action1<Event>) this::onSearchEvent, (rx.functions.Action1<Throwable>) Throwable::printStackTrace));
        EventBus.get().register(this, eventSubject);
    }

    private void onStoreRefresh(Void avoid) {
        presenter.loadStacks();
    }

    private Subscription subscribeToStackChanges(PublishSubject<Void> subject, Observable<DataResult<SharebookStack>> observable) {
        return observable
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> onStackDataChanged(subject, result), Throwable::printStackTrace);
    }

    /**
     * Outside the -1 book view, an updated stack is matched again against the current keyword: an
     * empty getField result means it no longer matches and is removed, otherwise highlight indexes
     * are recomputed and the row is replaced in place. Deleted stacks are removed, and the stack
     * adapter's empty state is then re-evaluated.
     */
    private void onStackDataChanged(PublishSubject<Void> subject, DataResult<SharebookStack> dataResult) {
        if (currentBook.getId() == -1) {
            subject.onNext(null);   //전체 검색 시 하이라이트 되지 않도록 처리.
            return;
        }

        if (dataResult.updated()) {
            final String keyword = searchModel.getSearchText();
            final String field = dataResult.data.getField(keyword);

            if (StringUtils.isEmpty(field)) {
                searchStackAdapter.removeById(dataResult.data.getId());
            } else {
                HighlightIndexUtils.setHighlightIndexVo(dataResult.data, field, keyword);
                searchStackAdapter.replaceById(dataResult.data.getId(), dataResult.data);
            }

        } else if (dataResult.deleted()) {
            searchStackAdapter.removeById(dataResult.data.getId());
        }

        showEmpty(false);
    }

    private void onSearchEvent(Event event) {
        switch (event.getCode()) {
            // Code 3000 carries the deleted ids; outside the -1 book view the presenter reloads
            // the last page with the reduced total, so a totalCount of 25 with 3 deletions passes
            // 22. A null list is ignored.
            case 3000:
                if (currentBook.getId() != -1) {
                    List<Long> deletedIds = (List<Long>) event.getParam();

                    if (deletedIds != null) {
                        presenter.refreshLastPageAfterDelete(totalCount - deletedIds.size());
                    }
                }
                break;
            // Code 2000 reloads the results and refreshes the log with isNeedLog set to true.
            case 2000:
                presenter.loadStacks();
                refreshSearchLog(true);
                break;
        }
    }

    private void loadArguments() {
        // getLong returns 0 when the key is absent, and loadInitialSharebook treats 0 as its
        // fallback branch.
        sharebookId = getArguments().getLong("SHAREBOOK_ID_INTENT_KEY");
        presenter.setSearchModel(searchModel);
    }

    private void checkSavedBooks() {
        hasSavedBooks = !TeamService.findAll().isEmpty();
    }

    private void setupSearchSelectToolbar() {
        searchSelectToolbar.setOnClickListener(this);

        // Without saved books the toolbar shows guide text with a count of 0 instead of a count
        // display.
        if (!hasSavedBooks)
            searchSelectToolbar.setGuideText(String.format(ResourceUtil.getString(R.string.search_count_guide), 0));
    }

    private void setupListeners() {
        refreshLayout.setOnRefreshListener(this::onPullRefresh);

        touchListener.setScrollListener(almostBottomListener);
        // A search-all request from the stack adapter behaves exactly like the empty-state
        // search-all button.
        searchStackAdapter.onSearchAll().subscribe(this::onSearchAllRequested, Throwable::printStackTrace);

        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        // The same listener serves both as the RecyclerView scroll listener and as the scroll
        // callback inside touchListener.
        recyclerView.addOnScrollListener(almostBottomListener);
        recyclerView.addOnItemTouchListener(touchListener);
    }

    private void onPullRefresh() {
        presenter.loadStacks();
    }

    private void onSearchAllRequested(final Void avoid) {
        this.onClickBtnSearchAll();
    }

    private void setupSearchLogList() {
        searchLogTouchListener.setAdapter(searchLogAdapter);

        // Forces auto-measure so the log list sizes itself to its content.
        LinearLayoutManager layoutManager = new LinearLayoutManager(context) {
            @Override
            public boolean isAutoMeasureEnabled() {
                return true;
            }
        };

        listSearchLog.setLayoutManager(layoutManager);

        listSearchLog.setAdapter(searchLogAdapter);
        listSearchLog.addOnItemTouchListener(searchLogTouchListener);

        // Fills the log list once at setup, asking searchLogManager for the log first.
        refreshSearchLog(true);
    }

    /**
     * With isNeedLog true, searchLogManager.logList is called first; in either case visibility is
     * recomputed and the adapter is refilled from the store.
     */
    private void refreshSearchLog(boolean isNeedLog) {
        if (isNeedLog)
            searchLogManager.logList();

        updateSearchViews();

        searchLogAdapter.refresh(SearchLogStore.get().getSearchLogs());
    }

    private void updateSearchViews() {
        // The log box shows only when logs exist and the search text is empty, and the toolbar
        // hides only when the box shows and no books are saved. For example, with no saved books,
        // two logs and empty text, the toolbar and empty text are GONE and the log box is VISIBLE.
        boolean showSearchLog = !SearchLogStore.get().getSearchLogs().isEmpty() && searchModel.isEmptySearchText();
        boolean showToolbar = hasSavedBooks || !showSearchLog;

        searchSelectToolbar.setVisibility(showToolbar ? View.VISIBLE : View.GONE);
        txtEmpty.setVisibility(showSearchLog ? View.GONE : View.VISIBLE);
        boxSearchLog.setVisibility(showSearchLog ? View.VISIBLE : View.GONE);

        // Posted so boxSearchLog has been laid out with its new visibility before its height is
        // read.
        boxSearchLog.post(() -> updateHeaderHeight(showSearchLog));

    }

    /**
     * Both adapters reserve a header of this height; a 56 px toolbar plus a 200 px log box gives
     * 256, or just 56 when the log is hidden.
     */
    private void updateHeaderHeight(boolean showSearchLog) {
        int headerHeight = searchSelectToolbar.getDefaultToolbarHeight() +
                (showSearchLog ? boxSearchLog.getHeight() : 0);

        searchBookAdapter.setSelectToolBarHeight(headerHeight);
        searchStackAdapter.setHeaderHeight(headerHeight);
    }

    private void loadInitialSharebook() {
        // -2 uses Sharebook.createMybook, any other non-zero id is read from SharebookService, and
        // 0, which is also the value for a missing argument, uses createAllBook.
        if (sharebookId == -2) {
            onSharebookSelected(Sharebook.createMybook());

        } else if (sharebookId != 0) {
            onSharebookSelected(SharebookService.read(sharebookId));

        } else {
            onSharebookSelected(Sharebook.createAllBook());
        }
    }

    private void setupSearchInput() {
        inputSearch.initialize(activity);

        // Each emitted keyword goes to onSearchTextChanged; the close button clears the text and
        // keeps the keyboard open.
        subscription.add(inputSearch.onSearch().subscribe(this::onSearchTextChanged, Throwable::printStackTrace));
        btnClose.setOnClickListener(this::onToolbarBackClick);
    }

    private void onSearchTextChanged(String keyword) {
        // Any change to the text dismisses the guide tooltip.
        if (guidePopup != null && guidePopup.isShowing())
            guidePopup.dismiss();

        searchModel.setSearchText(keyword);
        // The close button is visible only while the box holds text.
        btnClose.setVisibility(StringUtils.isEmpty(keyword) ? View.GONE : View.VISIBLE);

        updateSearchViews();

        // searchModel, which the presenter received in loadArguments, is updated before the
        // presenter is notified and asked to reload.
        presenter.onSearchModelChanged(keyword);
        presenter.loadStacks();
    }

    private void onToolbarBackClick(View view) {
        inputSearch.setText("");
        KeyboardUtils.showKeyboard(inputSearch);
    }

    private void setupListAdapter(boolean isAll) {
        // Both adapters are cleared and their loading and last flags reset on every switch. isAll
        // binds the book adapter and drops item decorations; otherwise the stack adapter gets the
        // current book, total check mode is allowed only for sharebooks, and the sharebook check
        // toolbar gets the book's team id and id.
        searchBookAdapter.clear();
        searchBookAdapter.setLoading(false);

        searchStackAdapter.clear();
        searchStackAdapter.setLoading(false);
        searchStackAdapter.setLast(false);

        if (isAll) {
            touchListener.setAdapter(searchBookAdapter);
            recyclerView.setAdapter(searchBookAdapter);
            recyclerView.clearItemDecoration();

        } else {
            checkModeSharebookToolbar.setTeamId(currentBook.getTeamId(), currentBook.getId());
            searchStackAdapter.setBook(currentBook);
            searchStackAdapter.setHasTotalCheckMode(Sharebook.isSharebook(currentBook.getId()));
            touchListener.setAdapter(searchStackAdapter);
            recyclerView.setAdapter(searchStackAdapter);
        }
    }

    /**
     * Chooses the check-mode toolbar by book kind and returns null when the id is neither kind;
     * setCheckModeToolbar receives that null unchanged.
     */
    @Nullable
    private BaseCheckModeToolbar getCheckModeToolbar() {
        if (Sharebook.isMybook(currentBook.getId())) return checkModeToolbar;
        if (Sharebook.isSharebook(currentBook.getId())) return checkModeSharebookToolbar;
        return null;
    }

    private void onSharebookSelected(Sharebook book) {
        // currentBook must be set before setupListAdapter and getCheckModeToolbar read it, and the
        // presenter receives the book before loadStacks.
        this.currentBook = book;
        sharebookId = book.getId();
        searchSelectToolbar.enableBtnCheck(false);      //검색 시작 시 체크버튼 비활성화
        searchSelectToolbar.selectBook(book);
        // A book id of -1 selects the all-books adapter.
        setupListAdapter(book.getId() == -1);
        setCheckModeToolbar(getCheckModeToolbar());

        presenter.setBook(book);
        presenter.loadStacks();
    }

    private void showSearchGuideTooltip() {
        // Shown at most once: only when books are saved and the preference flag is unset, and the
        // flag is set before the popup is built.
        if (!hasSavedBooks || SessionPreferences.SEARCH_GUIDE_SHOW()) return;

        SessionPreferences.SEARCH_GUIDE_SHOW(true);

        View view = LayoutInflater.from(context).inflate(R.layout.view_tooltip_search, null);
        TextView txtGuide = view.findViewById(R.id.txt_guide);
        txtGuide.setText(R.string.search_book_tooltip_guide);
        ImageView btnClose = view.findViewById(R.id.img_close);
        btnClose.setVisibility(View.VISIBLE);
        btnClose.setOnClickListener(this::findToolbarConfiguration);

        guidePopup = new PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        PopupWindowHelper.initialize(guidePopup, null, true);
        guidePopup.setAnimationStyle(R.style.AnimationPopup);

        // Posted so the toolbar is laid out before the popup anchors below it.
        searchSelectToolbar.post(this::showSearchGuidePopup);
    }

    /**
     * Click handler for the tooltip's close icon; all it does is dismiss the tooltip.
     */
    private void findToolbarConfiguration(View view) {
        dismissSearchGuide();
    }

    private void showSearchGuidePopup() {
        guidePopup.showAsDropDown(searchSelectToolbar);
    }

    private void dismissSearchGuide() {
        if (guidePopup != null && guidePopup.isShowing())
            guidePopup.dismiss();
    }

    @OnClick(R.id.txt_delete_all)
    void onClickTxtDeleteSearchLog() {
        // Confirming the dialog calls onConfirmClick, which deletes the log through
        // searchLogManager.
        showDialog(DialogFactory.create(context, R.string.search_log_delete,
                this::onConfirmClick, R.string.word_delete, R.color.accent100, true, 0));
    }

    private void onConfirmClick(DialogInterface dialog, int which) {
        searchLogManager.logDelete();
    }

    @OnClick(R.id.btn_search_all)
    void onClickBtnSearchAll() {
        // Check mode is left before switching to the all-books view.
        if (searchStackAdapter.isCheckMode()) {
            prohibitCheckMode();
        }

        onSharebookSelected(Sharebook.createAllBook());
    }

    @Override
    public void allowCheckMode() {
        super.allowCheckMode();
        // The search box is hidden while items are being checked and restored in
        // prohibitCheckMode.
        boxSearch.setVisibility(View.GONE);
    }

    @Override
    public void prohibitCheckMode() {
        super.prohibitCheckMode();
        boxSearch.setVisibility(View.VISIBLE);
    }

    @Override
    public void offListView() {
        boxLoading.setVisibility(View.VISIBLE);
        // The loading box quotes the keyword, so "cat" shows as 'cat' followed by the searching
        // string; the adapters' own loading and last flags are reset.
        txtSearching.setText("'" + searchModel.getSearchText() + "' " + ResourceUtil.getString(R.string.sharebook_searching));
        boxEmpty.setVisibility(View.GONE);
        searchBookAdapter.setLoading(false);
        searchStackAdapter.setLoading(false);
        searchStackAdapter.setLast(false);
    }

    @Override
    public void onView() {
        super.onView();
        boxLoading.setVisibility(View.GONE);
        searchBookAdapter.setLoading(false);
        searchStackAdapter.setLoading(false);
    }

    @Override
    public void clearList(boolean isAll) {
        if (isAll) {
            searchBookAdapter.clear();
        } else {
            searchStackAdapter.clear();
        }
    }

    @Override
    public void showEmpty(boolean isAll) {
        // A mode counts as empty when its adapter's real item count is zero or less.
        showEmpty(isAll, isAll ? searchBookAdapter.getRealItemCount() <= 0 : searchStackAdapter.getRealItemCount() <= 0);
    }


    @Override
    public void onItemsLoaded(List<BaseStack> stacks) {
        // With saved books, totalCount is shown as the search count; otherwise it is put into the
        // guide text.
        if (hasSavedBooks) {
            searchSelectToolbar.setSearchCount(String.format(ResourceUtil.getString(R.string.search_count_guide), totalCount));
        } else
            searchSelectToolbar.setGuideText(String.format(ResourceUtil.getString(R.string.search_count_guide), totalCount));
    }

    @Override
    public void showEmpty(boolean isAll, boolean isEmpty) {
        // The check button changes only in single-book mode, where it is enabled only when results
        // exist.
        if (!isAll) {
            searchSelectToolbar.enableBtnCheck(!isEmpty);
        }
        if (isEmpty) {
            if (hasSavedBooks)
                searchSelectToolbar.showSearchCount(false);
            else
                searchSelectToolbar.setGuideText(String.format(ResourceUtil.getString(R.string.search_count_guide), 0));
            searchStackAdapter.setLoading(false);
            searchStackAdapter.setLast(false);
        }

        boxEmpty.setVisibility(isEmpty ? View.VISIBLE : View.GONE);

        // With no keyword the empty text invites a search and search-all is hidden; with a keyword
        // it reports no results and offers search-all only in single-book mode, and never when no
        // books are saved.
        if (StringUtils.isEmpty(searchModel.getSearchText())) {
            txtEmpty.setText(R.string.search_empty_text);
            btnSearchAll.setVisibility(View.GONE);
        } else {
            txtEmpty.setText(R.string.stack_search_empty_result);
            btnSearchAll.setVisibility(isAll ? View.GONE : View.VISIBLE);
        }

        if (!hasSavedBooks) {
            btnSearchAll.setVisibility(View.GONE);
        }
    }

    @Override
    public void setLoading(boolean isAll, boolean isLoading) {
        if (isAll) {
            searchBookAdapter.setLoading(isLoading);
        } else {
            searchStackAdapter.setLoading(isLoading);
        }
    }

    @Override
    public void setLast(boolean isLast) {
        // Only the stack adapter takes the last flag, since paging is requested only for sharebook
        // stacks.
        searchStackAdapter.setLast(isLast);
    }

    @Override
    public void addBook(Pair<Sharebook, List<BaseStack>> book) {
        searchBookAdapter.add(book);
        // Books with 3 and 5 stacks give an allStackCount of 8 after two calls, until
        // resetAllCount clears it.
        allStackCount += book.first.getStackCount();
    }

    @Override
    public void resetAllCount() {
        allStackCount = 0;
    }

    @Override
    public void setAllCount() {
        searchSelectToolbar.setSearchCount(String.format(ResourceUtil.getString(R.string.search_count_guide), allStackCount));
    }

    @Override
    public void setAdBannerVisibility(boolean isVisible) {
        if(isVisible){
            viewAdBanner.setVisibility(View.VISIBLE);
        } else {
            viewAdBanner.setVisibility(View.GONE);
        }
    }

    @Override
    public void setBanner(AdBanner banner, String encKey) {
        viewAdBanner.setAdBanner(banner, encKey);
    }

    @Override
    public void goToDeepLink(String deeplink) {
        ActivityStarter.startUriActivity(context, deeplink);
    }

    @Override
    public void initAdBanner() {
        // Every banner callback is forwarded to the presenter, except onResourceReady, which does
        // nothing.
        viewAdBanner.initialize(this, new AdBannerView.AdBannerListener() {
            @Override
            public void onClickAdBannerCell(String deepLink) {
                presenter.onClickAdBannerCell(deepLink);
            }

            @Override
            public void onClickPlayVideo(@NotNull AdBanner.Cell cell, long adId, String encKey) {
                presenter.onClickPlayVideo(cell, adId, encKey);
            }

            @Override
            public void onClickAdBanner(@Nullable AdBanner banner) {
                presenter.onClickAdBanner(banner);
            }

            @Override
            public void onExposureAdBanner(@NotNull AdBanner banner) {
                presenter.onExposureAdBanner(banner);
            }

            @Override
            public void onResourceReady(@NotNull AdBanner banner) {

            }
        });
    }

    @Override
    public void goToAdAVPlayerActivity(long cellNo, String videoId, String title, Long playTime, String thumbnailUrl, String videoUrl){
        // Launched through the registered launcher, so the result reaches handleAdPlayerResult
        // rather than onActivityResult.
        final Intent intent = AdAVPlayerActivity.Companion.newIntent(context, cellNo, videoId, title, playTime, thumbnailUrl, videoUrl);
        activityResultLauncher.launch(intent);
    }

    @Override
    public void onResumeAdBanner() {
        viewAdBanner.onResume(isHidden());
    }

    @Override
    public void onClickSelectBook() {
        // Sends the current sharebookId under BOOK_KEY; the chosen Sharebook comes back under
        // BOOK_KEY in onActivityResult with request code 10013.
        Intent intent = new Intent(context, SearchSelectBookActivity.class).putExtra("BOOK_KEY", sharebookId);
        IntentLauncher.startActivityForResult(compatible, intent, 10013);
    }

    /**
     * Sorting is not handled on this screen, so this callback has no effect.
     */
    @Override
    public void onClickSort(String sortKey) {

    }
}
