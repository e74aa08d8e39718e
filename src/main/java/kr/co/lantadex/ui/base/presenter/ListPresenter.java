/*
 * Base list presenter with two loading paths. loadList fetches the whole list through fetchAll,
 * shows it at once and marks the list complete. loadListPageItems instead pushes requests into a
 * throttled trigger that calls fetchPage(boolean), which tracks the page number and the last-page
 * flag before each page's items are appended through addListItem. Both paths end in onItemsLoaded
 * and route failures to fail().
 */
package kr.co.lantadex.ui.base.presenter;

import java.util.List;
import java.util.concurrent.TimeUnit;

import kr.co.lantadex.R;
import kr.co.lantadex.data.retrofit.PagedResponse;
import kr.co.lantadex.util.validation.NetworkUtils;

import rx.Observable;
import rx.Subscription;
import rx.functions.Func1;
import rx.subjects.PublishSubject;
import rx.subscriptions.CompositeSubscription;

public abstract class ListPresenter<V> extends BasePresenter {

    private ListView<V> view;
    protected CompositeSubscription fetchAllSubscriptions = new CompositeSubscription();
    protected PublishSubject<Boolean> loadTrigger;
    protected CompositeSubscription pageSubscriptions = new CompositeSubscription();
    /**
     * When true, both load methods refuse to start while offline and show the offline toast
     * instead.
     */
    protected boolean networkLoading = true;

    protected int page = 1;
    protected boolean lastPage = false;

    public ListPresenter(CompositeSubscription subscriptions, ListView<V> view) {
        super(subscriptions, view);
        this.view = view;
    }

    protected abstract Observable<List<V>> fetchAll();

    public void setNetworkLoading(boolean networkLoading) {
        this.networkLoading = networkLoading;
    }

    /**
     * clear() cancels running loads but leaves both composites usable for later loads.
     */
    public void onDetach() {
        fetchAllSubscriptions.clear();
        pageSubscriptions.clear();
    }

    public void loadList(boolean network) {
        if (networkLoading && !NetworkUtils.isOnline()) {
            view.onView();
            view.showToast(R.string.alert_offline_mode);
        } else {
            if (network)
                view.offListView();

            // Clearing first drops any earlier fetchAll still running, so a slow earlier response
            // cannot add items after a newer one.
            fetchAllSubscriptions.clear();
            fetchAllSubscriptions.add(fetchAll()
                    .doOnNext(this::showItems)
                    .doOnError(this::onFailList)
                    .flatMap(this::toItemsObservable)
                    .subscribe(view::onItemsLoaded, Throwable::printStackTrace));
        }
    }

    /**
     * Adds each item to the view one at a time, then gathers them again so onItemsLoaded receives
     * the same items.
     */
    private Observable<List<V>> toItemsObservable(List<V> items) {
        return Observable.from(items).doOnNext(view::addListItem).toList();
    }

    protected void showItems(List<V> all) {
        view.onView();
        view.clearList();
        view.showEmpty(all.isEmpty());
        view.setTotalCount(all.size());

        lastPage = true;
    }

    public void loadListPageItems(boolean reset, boolean network) {
        if (networkLoading && !NetworkUtils.isOnline()) {
            view.onView();
            view.showToast(R.string.alert_offline_mode);
        } else {
            // Nothing more to load unless the list is restarted
            if (!network && lastPage) {
                view.onView();
                return;
            }

            if (reset)
                view.offListView();

            if (network && reset)
                view.clearList();

            // loadTrigger is built only here, so the first call must pass network true; a later
            // call with network false reuses the trigger and fetches the next page.
            if (network)
                resetTrigger();

            loadTrigger.onNext(network);
        }
    }

    private void resetTrigger() {
        pageSubscriptions.clear();
        loadTrigger = createTrigger(pageSubscriptions, this::fetchPage);
    }

    protected abstract Observable<PagedResponse<V>> fetchPage(int page);

    protected Observable<List<V>> fetchPage(boolean reset) {
        if (reset)
            page = 1;
        // now takes the current page, and page moves on at request time. After a reset, the first
        // call requests page 1 and leaves page at 2; the next call requests page 2.
        final int now = page++;

        return fetchPage(now)
                .doOnNext(response -> onPageLoaded(reset, now, response))
                .doOnError(this::onFailList)
                .map(PagedResponse::getList);
    }

    private void onPageLoaded(boolean reset, int now, PagedResponse response) {
        applyPage(reset, now, response);
    }

    protected void applyPage(boolean reset, int now, PagedResponse response) {
        view.onView();

        if (reset)
            view.clearList();

        view.showEmpty(response.getTotalCount() == 0);
        view.setTotalCount(response.getTotalCount());

        // The last page is when the page just loaded reaches or passes the total page count. For
        // example, page 3 of 3, or page 1 of an empty result, stops further loads.
        lastPage = now >= response.getMetaInfo().getTotalPages();
    }

    protected PublishSubject<Boolean> createTrigger(CompositeSubscription subscriptions, Func1<Boolean, Observable<List<V>>> fetch) {
        return createTrigger(subscriptions, fetch, 100);
    }

    protected PublishSubject<Boolean> createTrigger(CompositeSubscription subscriptions, Func1<Boolean, Observable<List<V>>> fetch, int mills) {
        final PublishSubject<Boolean> trigger = PublishSubject.create();

        // throttleWithTimeout waits until no new request arrives for mills ms and passes on only
        // the last one, so several triggers within 100 ms yield one fetch. An error ends this
        // subscription, so the trigger stops fetching until a new one is created.
        final Subscription subscription = trigger.throttleWithTimeout(mills, TimeUnit.MILLISECONDS)
                .onBackpressureBuffer()
                .flatMap(fetch::call)
                .flatMap(this::wrapItems)
                .subscribe(view::onItemsLoaded, Throwable::printStackTrace);
        subscriptions.add(subscription);

        return trigger;
    }

    private Observable<List<V>> wrapItems(List<V> items) {
        return Observable.from(items)
                .doOnNext(this::addItem)
                .toList();
    }

    /**
     * The cast is needed because the item arrives as Object; the items come from a List<V>, so the
     * cast holds at runtime.
     */
    private void addItem(Object item) {
        //noinspection unchecked
        view.addListItem((V) item);
    }

    protected void onFailList(Throwable failure) {
        fail(failure);
    }

    public interface ListView<T> extends BaseView2 {
        void offListView();

        void clearList();

        void addListItem(T item);

        void replaceListItem(T item);

        void onItemsLoaded(List<T> items);

        void showEmpty(boolean empty);

        void setTotalCount(int totalCount);

        void setTotalIds(List<Long> totalIds);
    }
}
