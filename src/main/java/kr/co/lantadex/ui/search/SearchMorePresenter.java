/*
 * Runs searches for the search-more list and pushes the results into SearchMoreView, and also
 * pages through one sharebook's stacks by search text. loadStacks picks its search path from the
 * session region. On either path it hands the whole result to showItems, then adds each item to
 * the view one at a time, and finally passes the collected list to onItemsLoaded. Paging goes
 * through fetchPage, which reads teamId and bookId, so setTeamId has to be called before paging.
 * Every subscription is added to the base class's subscriptions.
 */
package kr.co.lantadex.ui.search;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import kr.co.lantadex.common.constant.SortOptions;
import kr.co.lantadex.data.entity.model.StackSearchModel;
import kr.co.lantadex.data.entity.stack.BaseStack;
import kr.co.lantadex.data.helper.sharebook.SharebookStackHelper;
import kr.co.lantadex.data.helper.stack.StackApiHelper;
import kr.co.lantadex.data.preferences.SessionPreferences;
import kr.co.lantadex.data.repository.search.StackSearchQuery;
import kr.co.lantadex.data.retrofit.PagedResponse;
import kr.co.lantadex.ui.base.presenter.ListPresenter;
import kr.co.lantadex.util.HighlightIndexUtils;
import kr.co.lantadex.util.search.StackSearch;
import kr.co.lantadex.util.validation.NetworkUtils;

import rx.Observable;

public class SearchMorePresenter extends ListPresenter<BaseStack> {

    private long teamId;
    private long bookId;

    private final SearchMoreView view;
    private final StackApiHelper stackIdHelper;
    private final SharebookStackHelper sharebookStackHelper;
    private final StackSearchModel searchModel;

    /**
     * Until this runs, both ids are 0 and fetchPage sends them to the API as they are.
     */
    public void setTeamId(long teamId, long book) {
        this.teamId = teamId;
        this.bookId = book;
    }

    public SearchMorePresenter(rx.subscriptions.CompositeSubscription subscriptions,
                               SearchMoreView view,
                               StackApiHelper stackIdHelper,
                               SharebookStackHelper sharebookStackHelper,
                               StackSearchModel searchModel) {
        super(subscriptions, view);
        this.view = view;
        this.stackIdHelper = stackIdHelper;
        this.sharebookStackHelper = sharebookStackHelper;
        this.searchModel = searchModel;
    }

    public interface SearchMoreView extends ListPresenter.ListView<BaseStack> {
    }

    /**
     * When clear is set, the list view is reset first. On either path, errors go through
     * onFailList, which also calls view.onFinish. The subscriber's own error callback only prints
     * the stack trace.
     */
    public void loadStacks(boolean clear) {
        if (clear) {
            view.offListView();
        }
        // Korean region searches by keyword directly; other regions resolve stack ids first
        if ("kr".equals(SessionPreferences.USER_REGION())) {
            // searchModel is passed twice, once as the search argument and once inside the query.
            subscriptions.add(StackSearch.searchByKeyword(searchModel, new StackSearchQuery().setSearchModel(searchModel))
                    .map(stacks -> new ArrayList<BaseStack>(stacks))
                    .doOnNext(this::showResults)
                    .doOnError(this::showListError)
                    .flatMap(this::appendItems)
                    .subscribe(view::onItemsLoaded, Throwable::printStackTrace));
        } else {
            // Read once so that the id lookup and the highlighting use the same text, even if
            // searchModel changes while the request runs.
            String searchText = searchModel.getSearchText();
            subscriptions.add(stackIdHelper.getStackIds(searchText)
                    .flatMap(this::searchAllStacks)
                    .map(stacks -> highlightStacks(searchText, stacks))
                    .doOnNext(this::showStacks)
                    .doOnError(this::showSearchError)
                    .flatMap(this::toItemsObservable)
                    .subscribe(view::onItemsLoaded, Throwable::printStackTrace));
        }
    }

    private void showResults(ArrayList results) {
        showItems(results);
    }

    private void showListError(Throwable e) {
        onFailList(e);
    }

    /**
     * Emits each item to view.addListItem, then gathers the items back into one list. An empty
     * input still emits one empty list, so onItemsLoaded is still reached.
     */
    private Observable<List<BaseStack>> appendItems(ArrayList<BaseStack> listItems) {
        return Observable.from(listItems)
                .doOnNext(view::addListItem)
                .toList();
    }

    /**
     * Narrows the search to the resolved ids. The model's other settings also go into the query
     * through setSearchModel.
     */
    private Observable<List<BaseStack>> searchAllStacks(List<Long> stackIds) {
        StackSearchQuery query = new StackSearchQuery().setSearchModel(searchModel);
        query.addIds(stackIds);
        return StackSearch.searchAll(query).map(stacks -> new ArrayList<BaseStack>(stacks));
    }

    /**
     * Only the list is copied. The stack objects are the same ones passed in, and each is handed
     * to setHighlightIndexVo with the search text.
     */
    private static List<BaseStack> highlightStacks(String searchText, List<BaseStack> stacks) {
        List<BaseStack> highlighted = new ArrayList<>(stacks);
        for (BaseStack stack : highlighted) {
            HighlightIndexUtils.setHighlightIndexVo(stack, searchText);
        }
        return highlighted;
    }

    private void showStacks(List<BaseStack> result) {
        showItems(result);
    }

    private void showSearchError(Throwable e) {
        onFailList(e);
    }

    /**
     * Does the same as appendItems, for the id-based path.
     */
    private Observable<List<BaseStack>> toItemsObservable(List<BaseStack> baseStacks) {
        return Observable.from(baseStacks)
                .doOnNext(view::addListItem)
                .toList();
    }

    @Override
    protected Observable<PagedResponse<BaseStack>> fetchPage(int itemPage) {
        // Maps the model's sort type to the API's ordering parameters. The search text is read at
        // each call, so every page follows the model's current text.
        LinkedHashMap<String, String> apiOrdering = SortOptions.getSharebookStackSortParam(searchModel.getSortType());
        return sharebookStackHelper
                .listBySearchText(teamId, bookId, itemPage, searchModel.getSearchText(), apiOrdering)
                .map(SearchMorePresenter::copyPage);
    }

    /**
     * Widens PagedResponse<? extends BaseStack> to PagedResponse<BaseStack> by copying the list
     * into a new ArrayList and reusing the same meta info object.
     */
    private static PagedResponse<BaseStack> copyPage(PagedResponse<? extends BaseStack> pagedResponse) {
        PagedResponse<BaseStack> copy = new PagedResponse<>();
        copy.setList(new ArrayList<>(pagedResponse.getList()));
        copy.setMetaInfo(pagedResponse.getMetaInfo());
        return copy;
    }

    @Override
    protected Observable<List<BaseStack>> fetchAll() {
        return null;
    }

    /**
     * Runs the base failure handling first, then calls view.onFinish, so every search failure also
     * reaches the view.
     */
    @Override
    protected void onFailList(Throwable e) {
        super.onFailList(e);
        view.onFinish();
    }

    public void refreshLastPageAfterDelete(int fromPosition) {
        // When offline, nothing is fetched and no error is reported.
        if (!NetworkUtils.isOnline()) return;
        // Pages hold 50 items each
        int lastPage = Math.max((fromPosition + 49) / 50, 1);
        // Unlike loadStacks, this path passes the page's items to view.replaceListItem instead of
        // adding them.
        subscriptions.add(fetchPage(lastPage)
                .doOnNext(pagedResponse -> onPageLoaded(lastPage, pagedResponse))
                .doOnError(this::onRefreshError)
                .map(PagedResponse::getList)
                .flatMap(this::wrapItems)
                .subscribe(view::onItemsLoaded, Throwable::printStackTrace));
    }

    private void onPageLoaded(int lastPage, PagedResponse<BaseStack> response) {
        // Page 1 is also passed as the first-page flag to applyPage.
        applyPage(lastPage == 1, lastPage, response);
    }

    private void onRefreshError(Throwable throwable) {
        fail(throwable);
    }

    private Observable<List<BaseStack>> wrapItems(List<BaseStack> items) {
        return Observable.from(items)
                .doOnNext(view::replaceListItem)
                .toList();
    }
}
