/*
 * Lists the stacks of a team and group in one of three ways: all at once, page by page, or as
 * keyword search results. The view's total id list is kept in step with whichever way is used.
 * Search mode with non-empty text runs through a separate search trigger; otherwise the base list
 * paths run and the id list is cleared. Paged search fetches every matching id on page one when
 * the results span several pages, and applyPage updates the total count only outside search mode.
 */
package kr.co.lantadex.ui.base.presenter;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import kr.co.lantadex.common.constant.SortOptions;
import kr.co.lantadex.data.entity.model.StackSearchModel;
import kr.co.lantadex.data.entity.stack.BaseStack;
import kr.co.lantadex.data.helper.sharebook.SharebookStackHelper;
import kr.co.lantadex.data.repository.search.StackSearchQuery;
import kr.co.lantadex.data.retrofit.PagedResponse;
import kr.co.lantadex.util.IdentifiableUtils;
import kr.co.lantadex.util.search.StackSearch;

import rx.Observable;
import rx.subjects.PublishSubject;
import rx.subscriptions.CompositeSubscription;

public class StackSearchPresenter extends ListPresenter<BaseStack> {

    private final StackSearchView view;
    protected final SharebookStackHelper stackHelper;
    protected final StackSearchModel searchModel;
    protected PublishSubject<Boolean> searchTrigger;
    protected CompositeSubscription searchSubscriptions = new CompositeSubscription();

    /**
     * Set through setTeamId and passed to every stack helper call; both are 0 until it is called.
     */
    protected long groupId;
    protected long teamId;

    public StackSearchPresenter(CompositeSubscription subscriptions, StackSearchView view, SharebookStackHelper stackHelper, StackSearchModel searchModel) {
        super(subscriptions, view);
        this.view = view;
        this.stackHelper = stackHelper;
        this.searchModel = searchModel;
    }

    public void setTeamId(long teamId, long groupId) {
        this.teamId = teamId;
        this.groupId = groupId;
    }

    public void loadMybookStacks(boolean searchStacks) {
        // The search trigger is rebuilt on every call, which cancels any earlier search, and
        // fetchSearchResults ignores the value sent. Leaving search mode clears the search
        // subscription, so a late search result cannot overwrite the list.
        if (searchModel.isSearchMode() && !searchModel.isEmptySearchText()) {
            resetSearchTrigger();
            searchTrigger.onNext(null);
        } else {
            searchSubscriptions.clear();
            loadList(searchStacks);
        }
    }

    @Override
    protected Observable<List<BaseStack>> fetchAll() {
        view.setTotalIds(null);
        return StackSearch.searchAll(createRequest())
                .map(StackSearchPresenter::copyList);
    }

    /**
     * Copying widens List<? extends BaseStack> to the List<BaseStack> the base class expects.
     */
    private static List<BaseStack> copyList(List<? extends BaseStack> list) {
        return new ArrayList<>(list);
    }

    protected void resetSearchTrigger() {
        searchSubscriptions.clear();
        // A throttle of 0 ms fires the search at once instead of waiting 100 ms like the paging
        // trigger.
        searchTrigger = createTrigger(searchSubscriptions, this::fetchSearchResults, 0);
    }

    private Observable<List<BaseStack>> fetchSearchResults(Boolean ignored) {
        return searchByKeyword2();
    }

    /**
     * The ids are stored from the full result before it is shown. showItems then clears the list,
     * sets the count and marks the list complete, and the trigger appends each item.
     */
    protected Observable<List<BaseStack>> searchByKeyword2() {
        return StackSearch.searchByKeyword(searchModel, createRequest())
                .doOnNext(this::storeTotalIds)
                .map(StackSearchPresenter::copySearchResult)
                .doOnNext(this::showItems)
                .doOnError(this::onFailList);
    }

    private void storeTotalIds(List<? extends BaseStack> items) {
        view.setTotalIds(IdentifiableUtils.toIdList(items));
    }

    private static List<BaseStack> copySearchResult(List<? extends BaseStack> items) {
        return new ArrayList<>(items);
    }

    protected StackSearchQuery createRequest() {
        return new StackSearchQuery().setSearchModel(searchModel);
    }

    @Override
    protected Observable<PagedResponse<BaseStack>> fetchPage(int page) {
        // In group mode the group filter holds only the model's group id; otherwise null is
        // passed.
        List<Long> checkedGroupIds;
        if (searchModel.isGroup()) {
            checkedGroupIds = new ArrayList<>();
        } else {
            checkedGroupIds = null;
        }
        if (checkedGroupIds != null)
            checkedGroupIds.add(searchModel.getGroupId());

        final LinkedHashMap sortingParam = SortOptions.getSharebookStackSortParam(searchModel.getSortType());

        Observable<PagedResponse<BaseStack>> observable;
        if (searchModel.isSearchMode() && !searchModel.isEmptySearchText()) {
            // Only the first search page may fetch the full id list, so later pages keep the ids
            // already set.
            if (page == 1) {
                observable = stackHelper.listBySearchedGroup(teamId, groupId, page, checkedGroupIds, searchModel.getSearchText(), sortingParam)
                        .flatMap(response -> fetchIdsIfNeeded(checkedGroupIds, (PagedResponse<BaseStack>) response));
            } else {
                observable = stackHelper.listBySearchedGroup(teamId, groupId, page, checkedGroupIds, searchModel.getSearchText(), sortingParam);
            }
        } else {
            view.setTotalIds(null);
            observable = stackHelper.listByGroup(teamId, groupId, page, checkedGroupIds, sortingParam);
        }

        return observable.map(StackSearchPresenter::copyPage);
    }

    // All matching ids are fetched separately when the result spans several pages
    private Observable<PagedResponse<BaseStack>> fetchIdsIfNeeded(List<Long> checkedGroupIds, PagedResponse<BaseStack> response) {
        // With more than one page, a second request is needed to get every id. A single page
        // already holds every match, so its ids are taken from it.
        if (response.getMetaInfo().getTotalPages() > 1) {
            return stackHelper.listIdsBySearchedGroup(teamId, groupId, checkedGroupIds, searchModel.getSearchText())
                    .map(allIds -> attachIds(response, allIds));
        } else {
            view.setTotalIds(IdentifiableUtils.toIdList(response.getList()));
            return Observable.just(response);
        }
    }

    private PagedResponse<BaseStack> attachIds(PagedResponse<BaseStack> response, List<Long> allIds) {
        view.setTotalIds(allIds);
        return response;
    }

    private static PagedResponse<BaseStack> copyPage(PagedResponse<BaseStack> response) {
        // The copy keeps the meta info but uses a new list, giving a PagedResponse<BaseStack> with
        // its own list.
        final PagedResponse<BaseStack> copy = new PagedResponse<>();
        copy.setMetaInfo(response.getMetaInfo());
        copy.setList(new ArrayList<>(response.getList()));
        return copy;
    }

    @Override
    protected void applyPage(boolean reset, int page, PagedResponse response) {
        view.onView();

        if (reset)
            view.clearList();

        view.showEmpty(response.getTotalCount() == 0);

        // In search mode the total count is left as it is; outside search mode only page 1 sets
        // it.
        if (!searchModel.isSearchMode()) {
            if (page == 1) {
                view.setTotalCount(response.getTotalCount());
            }
        }

        // Unlike the base class, this uses exact equality: page 3 of 3 ends loading, while page 2
        // of 3 does not.
        lastPage = page == response.getMetaInfo().getTotalPages();
    }

    public interface StackSearchView extends ListView<BaseStack> {
    }
}
