/*
 * Runs a stack search for a team's sharebook and reports the results to a StackSearchView. The
 * view must call setSearchModel and setTeam before loadStacks, because loadStacks reads the search
 * text and the search pipeline reads the book and team. loadStacks checks for empty text and for a
 * connection, clears the list and resets totalCount. It then builds a fresh subject pipeline and
 * emits one trigger, which is throttled by 500 ms and turned into either a search over every book
 * of the team or a listing of one book. totalCount is written by both search paths and read back
 * through getTotalCount.
 */
package kr.co.lantadex.ui.teams.teambook.map.search;

import android.util.Pair;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import kr.co.lantadex.R;
import kr.co.lantadex.data.entity.MetaInfo;
import kr.co.lantadex.data.entity.model.StackSearchModel;
import kr.co.lantadex.data.entity.sharebook.Sharebook;
import kr.co.lantadex.data.entity.stack.SharebookStack;
import kr.co.lantadex.data.entity.team.Team;
import kr.co.lantadex.data.helper.SearchHelper;
import kr.co.lantadex.data.helper.sharebook.SharebookStackHelper;
import kr.co.lantadex.data.retrofit.PagedResponse;
import kr.co.lantadex.ui.base.presenter.BasePresenter;
import kr.co.lantadex.util.validation.NetworkUtils;

import rx.Observable;
import rx.subjects.PublishSubject;
import rx.subscriptions.CompositeSubscription;

public class StackSearchPresenter extends BasePresenter {
    private final StackSearchView view;
    private final SearchHelper stackSearchHelper;
    private final SharebookStackHelper stackRepository;

    private Team team;
    private Sharebook sharebook;

    private StackSearchModel searchModel;

    /**
     * Replaced on every loadStacks, so a trigger only reaches the pipeline built for the current
     * search.
     */
    private PublishSubject<Boolean> searchSubject;
    /**
     * Kept apart from the base subscriptions, so clearing it drops only the previous search
     * pipeline and leaves the presenter's other subscriptions running.
     */
    private CompositeSubscription searchSubscriptions = new CompositeSubscription();

    /**
     * In the all-books path this is the sum of each book's stack count; in the single-book path it
     * is the response's total count.
     */
    private int totalCount = 0;

    public StackSearchPresenter(CompositeSubscription subscriptions, StackSearchView view,
                                SearchHelper stackSearchHelper, SharebookStackHelper stackRepository) {
        super(subscriptions, view);
        this.view = view;
        this.stackSearchHelper = stackSearchHelper;
        this.stackRepository = stackRepository;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public void setSearchModel(StackSearchModel model) {
        this.searchModel = model;
    }

    // View side Calls this to supply Info
    public void setTeam(Team team, Sharebook book) {
        this.team = team;
        this.sharebook = book;
    }

    // just search with search text.
    public void loadStacks() {
        // searchModel must already be set, or this line throws a NullPointerException.
        if (searchModel.isEmptySearchText()) {
            // Empty search text: show the empty state without searching.
            view.onView();
            view.clearStackList();
            view.showStackEmpty(true);
            return;
        }

        // Offline, the list is not cleared, so earlier results stay visible while the toast is
        // shown.
        if (!NetworkUtils.isOnline()) {
            view.onView();
            view.showToast(R.string.alert_offline_mode);
            return;
        }

        view.offListView();
        view.clearStackList();
        totalCount = 0;

        // Must come before onNext. On the first call searchSubject is still null, and a trigger
        // sent before subscribing would be lost.
        subscribeToSearch();

        // The value is never read; only the emission matters.
        searchSubject.onNext(null);
    }

    private void subscribeToSearch() {
        // Unsubscribes any earlier pipeline, so a search still in flight can no longer deliver
        // onStackLoaded to the view.
        searchSubscriptions.clear();
        searchSubject = PublishSubject.<Boolean>create();
        // throttleWithTimeout emits a trigger only after 500 ms with no newer one, so the single
        // trigger from loadStacks starts its search half a second later. An error ends in
        // printStackTrace and stops this pipeline; the next loadStacks builds a new one.
        searchSubscriptions.add(
                searchSubject.throttleWithTimeout(500, TimeUnit.MILLISECONDS)
                        .onBackpressureBuffer()
                        .flatMap(this::searchOnTrigger)
                        .subscribe(
                                view::onStackLoaded,
                                Throwable::printStackTrace
                        )
        );
    }

    /**
     * Every trigger that passes the throttle starts a new search observable.
     */
    private Observable<PagedResponse<SharebookStack>> searchOnTrigger(Boolean doSearch) {
        return createSearchObservable();
    }

    private Observable<PagedResponse<SharebookStack>> createSearchObservable() {
        // Id -1: search across all books of the team.
        if (sharebook.getId() == -1L) {
            // Each (book, stacks) pair is handled on its own. Books with no hits are dropped, and
            // every remaining book reaches the view as a separate response; with none, one empty
            // response does.
            return stackSearchHelper.search(searchModel.getSearchText(), team.getBookIds())
                    .doOnError(this::showSearchError)
                    .flatMap(Observable::from)
                    .filter(StackSearchPresenter::hasSearchResults)
                    .map(this::accumulateStackCount)
                    .defaultIfEmpty(new ArrayList<>())
                    .map(StackSearchPresenter::toPagedResponse)
                    .doOnNext(this::showEmptyState);
        } else {
            // Requests only page 1 of the book's matching stacks.
            return stackRepository.listBySearchText(
                    team.getId(), sharebook.getId(), 1, searchModel.getSearchText(), null)
                    .doOnNext(this::updateTotalAndShow)
                    .doOnError(this::handleSearchError);
        }
    }

    /**
     * Runs through doOnError, before the error reaches the subscriber's printStackTrace.
     */
    private void showSearchError(Throwable throwable) {
        fail(throwable);
    }

    /**
     * first is the book and second its matching stacks; a pair with an empty list is dropped.
     */
    private static Boolean hasSearchResults(final Pair<Sharebook, List<SharebookStack>> response) {
        return !response.second.isEmpty();
    }

    private List<SharebookStack> accumulateStackCount(final Pair<Sharebook, List<SharebookStack>> response) {
        // Adds the book's hit count (SearchHelper sets the stack count from the search's
        // metainfo) to the books before it; loadStacks resets it. For example, 3 and 5 hits add 8.
        totalCount += response.first.getStackCount();

        return response.second;
    }

    /**
     * The total count is this book's list size, not totalCount. For example, the empty default
     * list gives 0, which showEmptyState reads as empty.
     */
    private static PagedResponse<SharebookStack> toPagedResponse(final List<SharebookStack> stacks) {
        MetaInfo metaInfo = new MetaInfo();
        metaInfo.setTotalCount(stacks.size());

        PagedResponse<SharebookStack> response = new PagedResponse<>();
        response.setList(stacks);
        response.setMetaInfo(metaInfo);

        return response;
    }

    /**
     * Runs once per response. Since only the default list can be empty, the empty state appears
     * only when no book matched.
     */
    private void showEmptyState(final PagedResponse<SharebookStack> response) {
        view.onView();
        view.showStackEmpty(response.getTotalCount() == 0);
    }

    /**
     * doOnNext runs before the subscriber, so the list is cleared and the empty flag set before
     * onStackLoaded fills the list.
     */
    private void updateTotalAndShow(PagedResponse<SharebookStack> response) {
        totalCount = response.getTotalCount();

        view.onView();
        view.clearStackList();
        view.showStackEmpty(response.getTotalCount() == 0);
    }

    private void handleSearchError(final Throwable throwable) {
        fail(throwable);
    }

    /**
     * onView and showToast come from BaseView2; setLoading is not called by this presenter.
     */
    public interface StackSearchView extends BasePresenter.BaseView2 {
        void offListView();

        void clearStackList();

        void showStackEmpty(boolean empty);

        void onStackLoaded(final PagedResponse<SharebookStack> response);

        void setLoading(final boolean newLoading);
    }
}
