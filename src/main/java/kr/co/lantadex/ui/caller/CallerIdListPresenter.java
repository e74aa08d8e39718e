/*
 * Loads Stack items by id through StackDownloader and pushes them to the caller list view.
 * loadStacks hands each emitted list to the base presenter's showItems, then re-emits it item by
 * item into view.addListItem, and finally records the loaded ids in both the presenter and the
 * view. The subscription joins the CompositeSubscription shared with the base presenter, so
 * clearing that container stops a load in flight.
 */
package kr.co.lantadex.ui.caller;

import java.util.List;

import kr.co.lantadex.data.downloader.StackDownloader;
import kr.co.lantadex.data.entity.stack.Stack;
import kr.co.lantadex.data.retrofit.PagedResponse;
import kr.co.lantadex.ui.base.presenter.ListPresenter;
import kr.co.lantadex.util.IdentifiableUtils;

import rx.Observable;

public class CallerIdListPresenter extends ListPresenter<Stack> {

    public interface CallerIdListView extends ListPresenter.ListView<Stack> {
    }

    private final StackDownloader stackDownloader;
    private final CallerIdListView view;
    private final rx.subscriptions.CompositeSubscription compositeSubscription;
    /**
     * Holds the ids requested by the next loadStacks call, and must be set through
     * setTotalStackIds before the first call.
     */
    private List<Long> stackIds;
    public void setTotalStackIds(List<Long> longs){
        this.stackIds = longs ;
    }

    public CallerIdListPresenter(rx.subscriptions.CompositeSubscription compositeSubscription, CallerIdListView view, StackDownloader stackDownloader) {
        super(compositeSubscription, view);
        this.view = view;
        this.stackDownloader = stackDownloader;
        this.compositeSubscription = compositeSubscription;
    }

    @Override
    protected Observable<PagedResponse<Stack>> fetchPage(int page) {
        return null;
    }

    @Override
    protected Observable<List<Stack>> fetchAll() {
        return null;
    }

    public void loadStacks(boolean clear){
        if(clear) view.offListView();
        compositeSubscription.add(stackDownloader
            .loadStacks(stackIds)
            .doOnNext(this::showItems)
            .doOnError(this::onFailList)
            .flatMap(this::toItemsObservable)
            .subscribe(this::wrapItems, Throwable::printStackTrace));
    }

    private Observable<List<Stack>> toItemsObservable(List<Stack> items) {
        return Observable
            .from(items)
            .doOnNext(view::addListItem)
            .toList();
    }

    private void wrapItems(List<Stack> stacks) {
        final List<Long> ids = IdentifiableUtils.toIdList(stacks);
        // Replaces the requested ids with those actually loaded, so the next loadStacks asks for
        // exactly this set.
        this.setTotalStackIds(ids);
        view.setTotalIds(ids);
        view.onItemsLoaded(stacks);
    }
}
