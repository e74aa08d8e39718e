/*
 * Drives the bundle screen's stack list. loadStacks fetches the stacks for the current id list,
 * adds each one to the view, and then stores the ids of what arrived as the new id list. fetchPage
 * reads that id list, the team and sharebook ids set by setTeamId, and the sort type in the search
 * model to request one page of sharebook stacks. refreshLastPageAfterDelete fetches again the page
 * that held a deleted row and replaces that page's rows in place. setTeamId and setTotalStackIds
 * need to run before loading; otherwise paging returns an empty page.
 */
package kr.co.lantadex.ui.notifications.bundle;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import kr.co.lantadex.common.constant.SortOptions;
import kr.co.lantadex.data.downloader.StackDownloader;
import kr.co.lantadex.data.entity.model.StackSearchModel;
import kr.co.lantadex.data.entity.stack.BaseStack;
import kr.co.lantadex.data.helper.sharebook.SharebookStackHelper;
import kr.co.lantadex.data.retrofit.PagedResponse;
import kr.co.lantadex.ui.base.presenter.ListPresenter;
import kr.co.lantadex.util.IdentifiableUtils;
import kr.co.lantadex.util.validation.NetworkUtils;

import rx.Observable;

public class NotificationBundlePresenter extends ListPresenter<BaseStack> {

    private final StackListView stackListView;
    private final StackDownloader stackDownloader;
    private final SharebookStackHelper sharebookHelper;
    /**
     * Stays null until setTotalStackIds runs, and is overwritten by toItemsObservable after every
     * successful loadStacks.
     */
    private List<Long> stackIds;
    /**
     * Both ids default to 0 until setTeamId is called, and fetchPage sends them with every page
     * request.
     */
    private long teamId, sharebookId;

    public void setTeamId(long teamId, long sharebookId) {
        this.teamId = teamId;
        this.sharebookId = sharebookId;
    }

    public void setTotalStackIds(List<Long> stackIds) {
        this.stackIds = stackIds;
    }

    private StackSearchModel searchModel;

    public NotificationBundlePresenter(rx.subscriptions.CompositeSubscription subscriptions, StackListView stackListView, StackDownloader stackDownloader, SharebookStackHelper sharebookHelper, StackSearchModel searchModel) {
        super(subscriptions, stackListView);
        this.stackListView = stackListView;
        this.stackDownloader = stackDownloader;
        this.sharebookHelper = sharebookHelper;
        this.searchModel = searchModel;
    }

    public void loadStacks(boolean needClear) {
        if (needClear) stackListView.offListView();
        // The flatMap step calls addListItem for each stack in arrival order and collects the
        // stacks back into a list for toItemsObservable. On failure, doOnError routes the error to
        // onFailList before the subscriber prints the stack trace.
        subscriptions.add(stackDownloader.loadStacks(stackIds)
                .map(ArrayList<BaseStack>::new)
                .doOnNext(this::addItems)
                .doOnError(this::onFailList)
                .flatMap(this::addItems)
                .subscribe(this::toItemsObservable, Throwable::printStackTrace));
    }

    /**
     * Replaces the presenter's id list with the ids of the loaded stacks, so later fetchPage calls
     * ask only for what was actually loaded.
     */
    private void toItemsObservable(List<BaseStack> stacks) {
        List<Long> totalStackIds = IdentifiableUtils.toIdList(stacks);
        setTotalStackIds(totalStackIds);
        stackListView.setTotalIds(totalStackIds);
        stackListView.onItemsLoaded(stacks);
    }

    private Observable<List<BaseStack>> addItems(ArrayList<BaseStack> stacks) {
        return Observable.from(stacks)
                .doOnNext(stackListView::addListItem)
                .toList();
    }

    @Override
    protected Observable<PagedResponse<BaseStack>> fetchPage(int page) {

        // A null or empty id list skips the network and yields an empty PagedResponse.
        if(!(stackIds == null || stackIds.isEmpty())) {
            // The sort parameters are derived on every call, so a changed sort type in the shared
            // search model applies to the next page fetched.
            LinkedHashMap<String, String> sortParams = SortOptions.getSharebookStackSortParam(searchModel.getSortType());
            return sharebookHelper.listByStackIds(teamId, sharebookId, page, stackIds, sortParams)
                    .map(response -> {
                        PagedResponse<BaseStack> stackPage = new PagedResponse<>();
                        stackPage.setMetaInfo(response.getMetaInfo());
                        // The list is copied into a new ArrayList so the response's element type
                        // can be widened to BaseStack.
                        stackPage.setList(new ArrayList<>(response.getList()));
                        return stackPage;
                    });
        } else {
            return Observable.just(new PagedResponse());
        }
    }

    @Override
    protected Observable<List<BaseStack>> fetchAll() {
        return null;
    }

    @Override
    public void onFailList(Throwable e) {
        // After reporting the error, onFinish tells the view that the load has ended.
        fail(e);
        stackListView.onFinish();
    }

    /**
     * Does nothing while offline. Errors are passed to fail but, unlike onFailList, do not call
     * onFinish.
     */
    public void refreshLastPageAfterDelete(int position) {
        if (!NetworkUtils.isOnline()) return;

        // Assumes 50 items per page. For example, position 120 gives page 3 and position 49 gives
        // page 1. Math.max keeps the page at 1 or more for positions of 0 or less.
        int page = Math.max((position + 49) / 50, 1);
        // page == 1 is passed to applyPage as the first-page flag.
        subscriptions.add(fetchPage(page).doOnNext(stackPage -> applyPage(page == 1, page, stackPage))
                .doOnError(this::fail)
                .map(PagedResponse::getList)
                .flatMap(this::wrapItems)
                .subscribe(stackListView::onItemsLoaded, Throwable::printStackTrace));
    }

    /**
     * Calls replaceListItem for each fetched stack, so existing rows are updated rather than
     * appended, and then gathers the items into one list.
     */
    private Observable<List<BaseStack>> wrapItems(List<BaseStack> items) {
        return Observable.from(items)
                .doOnNext(stackListView::replaceListItem)
                .toList();
    }

    /**
     * Adds no methods. It exists as a separate type so the module can cast the fragment to it.
     */
    public interface StackListView extends ListPresenter.ListView<BaseStack> {
    }
}
