/*
 * Loads a team book's shared stacks one page at a time, filtered to a set of members and sorted by
 * the search model's sort type. The ListPresenter base drives paging through fetchPage, so call
 * setTeamId and setMemberIds before the first page is requested; until then the ids are 0 and the
 * member list is null. refreshLastPageAfterDelete reloads a single page outside that flow and
 * applies it to the base paging state. It then swaps each returned item into the view before
 * handing over the whole page.
 */
package kr.co.lantadex.ui.teams.teambook.stack.sharing;

import java.util.LinkedHashMap;
import java.util.List;

import kr.co.lantadex.common.constant.SortOptions;
import kr.co.lantadex.data.entity.model.StackSearchModel;
import kr.co.lantadex.data.entity.stack.SharebookStack;
import kr.co.lantadex.data.helper.sharebook.SharebookStackHelper;
import kr.co.lantadex.data.retrofit.PagedResponse;
import kr.co.lantadex.ui.base.presenter.ListPresenter;
import kr.co.lantadex.util.validation.NetworkUtils;

import rx.Observable;

public class SharebookStackListPresenter extends ListPresenter<SharebookStack> {

    private final ListView view;
    private final StackSearchModel searchModel;
    private final SharebookStackHelper repository;
    private long teamId;
    private long teamBookId;
    private List<Long> memberIds;

    public SharebookStackListPresenter(rx.subscriptions.CompositeSubscription subscriptions, ListView view, SharebookStackHelper repository, StackSearchModel searchModel) {
        super(subscriptions, view);

        this.view = view;

        this.repository = repository;
        this.searchModel = searchModel;
    }

    public void setTeamId(long teamId, long teamBookId) {
        this.teamId = teamId;
        this.teamBookId = teamBookId;
    }

    public void setMemberIds(List<Long> memberIds) {
        this.memberIds = memberIds;
    }

    @Override
    protected Observable<PagedResponse<SharebookStack>> fetchPage(int page) {
        // The sort parameters are rebuilt on every page request, so a sort change in the search
        // model applies from the next page fetched.
        LinkedHashMap<String, String> sortParam = SortOptions.getSharebookStackSortParam(searchModel.getSortType());
        return repository.listByMember(teamId, teamBookId, page, memberIds, sortParam);
    }

    @Override
    protected Observable<List<SharebookStack>> fetchAll() {
        return null;
    }

    @Override
    public void onFailList(Throwable e) {
        super.fail(e);
        view.onFinish();
    }

    public interface ListView extends ListPresenter.ListView<SharebookStack> {

    }

    /**
     * Does nothing while offline. For example, 120 gives (120 + 49) / 50 = 3. Math.max keeps the
     * page at 1 or above when the input is 0 or less.
     */
    public void refreshLastPageAfterDelete(int cardsPerStack) {
        if (!NetworkUtils.isOnline()) return;
        // Pages hold 50 items; pick the page containing the given position
        int lastPage = Math.max((cardsPerStack + 49) / 50, 1);

        // The page is applied to base state in doOnNext before items reach the view. Errors reach
        // fail through doOnError, so the subscriber's own error handler only prints the trace.
        subscriptions.add(fetchPage(lastPage).doOnNext(pagedResponse -> handlePageLoaded(lastPage, pagedResponse)).doOnError(throwable -> handleError(throwable))
                .map(PagedResponse::getList)
                .flatMap(list -> wrapItems(list))
                .subscribe(view::onItemsLoaded, Throwable::printStackTrace));
    }

    private void handlePageLoaded(int lastPage, PagedResponse pagedResponse) {
        // The flag is true only for page 1: a count of 40 gives page 1 and true, while 120 gives
        // page 3 and false.
        applyPage(lastPage == 1, lastPage, pagedResponse);
    }

    private void handleError(Throwable throwable) {
        fail(throwable);
    }

    private Observable<List<SharebookStack>> wrapItems(List<SharebookStack> list) {
        // Each item goes to replaceListItem as it is emitted, and toList then gathers them back,
        // so every replacement happens before onItemsLoaded receives the list.
        return Observable.from(list).doOnNext(o -> view.replaceListItem(o)).toList();
    }
}
