/*
 * Runs a keyword search for stacks and pushes the results to the view. loadStacks first checks for
 * an empty search text and then for network access, and shows an empty or offline state in those
 * cases. Otherwise it builds a fresh trigger pipeline and fires it, and the results then flow
 * through handleSearchResults and then to view.onStackLoaded. setSearchModel must be called before
 * loadStacks.
 */
package kr.co.lantadex.ui.map.mybook.search;

import java.util.List;
import java.util.concurrent.TimeUnit;

import kr.co.lantadex.R;
import kr.co.lantadex.data.entity.model.StackSearchModel;
import kr.co.lantadex.data.entity.stack.Stack;
import kr.co.lantadex.data.repository.search.StackSearchQuery;
import kr.co.lantadex.ui.base.presenter.BasePresenter;
import kr.co.lantadex.util.search.StackSearch;
import kr.co.lantadex.util.validation.NetworkUtils;

import rx.Observable;
import rx.subjects.PublishSubject;
import rx.subscriptions.CompositeSubscription;

public class MapSearchPresenter extends BasePresenter {
    private final MapSearchView view;
    private StackSearchModel searchModel;
    private PublishSubject<Boolean> searchSubject;
    /**
     * This set is separate from the one given to the constructor, which goes only to the base
     * class. It holds just the search pipeline, so clearing it leaves the base class's
     * subscriptions alone.
     */
    private CompositeSubscription subscriptions = new CompositeSubscription();
    /**
     * Holds the number of results from the last finished search. It stays 0 until a search
     * completes, and it keeps its old value when a search is skipped for empty text or no network.
     */
    private int totalCount = 0;

    public int getTotalCount() {
        return totalCount;
    }

    public void setSearchModel(StackSearchModel searchModel) {
        this.searchModel = searchModel;
    }

    public MapSearchPresenter(CompositeSubscription subscriptions, MapSearchView view) {
        super(subscriptions, view);
        this.view = view;
    }

    public void loadStacks() {
        if (searchModel.isEmptySearchText()) {
            view.onView();
            view.clearStackList();
            view.showStackEmpty(true);
            return;
        }

        if (!NetworkUtils.isOnline()) {
            view.onView();
            view.showToast(R.string.alert_offline_mode);
            return;
        }

        // The list is hidden and emptied before the search starts, so results from a previous
        // query never show while the new one runs.
        view.offListView();
        view.clearStackList();
        subscribeToSearch();
        // The value sent only acts as a trigger, and the throttle then holds the search back until
        // 500 ms pass with no further trigger.
        searchSubject.onNext(null);
    }

    private void subscribeToSearch() {
        // Clearing unsubscribes the previous pipeline, so results from an earlier search still in
        // flight are dropped instead of reaching the view after a newer query.
        subscriptions.clear();
        searchSubject = PublishSubject.create();
        // Only the last trigger within 500 ms starts a search.
        subscriptions.add(searchSubject
                .throttleWithTimeout(500, TimeUnit.MILLISECONDS)
                .onBackpressureBuffer()
                .flatMap(force -> onSearchTriggered(force))
                .subscribe(view::onStackLoaded, Throwable::printStackTrace));
    }

    private Observable<List<Stack>> onSearchTriggered(Boolean force) {
        return searchStacksObservable();
    }

    private Observable<List<Stack>> searchStacksObservable() {
        return StackSearch.searchByKeyword(searchModel, new StackSearchQuery().setSearchModel(searchModel))
                .doOnNext(this::handleSearchResults)
                .doOnError(Throwable::printStackTrace);
    }

    /**
     * Runs in doOnNext, before the subscriber's view::onStackLoaded gets the same list. The view
     * is cleared and its empty state is set first, and only then are the rows added. For example,
     * 3 results set totalCount to 3, call showStackEmpty(false) and then load the 3 stacks.
     */
    private void handleSearchResults(List list) {
        totalCount = list.size();
        view.onView();
        view.clearStackList();
        view.showStackEmpty(list.isEmpty());
    }

    public interface MapSearchView extends BasePresenter.BaseView2 {
        void onStackLoaded(List<Stack> stacks);

        void offListView();

        void showStackEmpty(boolean showEmpty);

        void setLoading(boolean loading);

        void clearStackList();
    }
}
