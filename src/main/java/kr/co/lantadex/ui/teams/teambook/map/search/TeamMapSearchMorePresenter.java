/*
 * Loads the stacks for the view-all screen by one of two paths chosen by the book id. For a real
 * book, loadStacks hands off to the base presenter's paged loading, which calls fetchPage with a
 * page number; for id -1 it runs one search over all of the team's book ids, pushes each book that
 * has stacks to the view, then reports emptiness and asks for one redraw. setSearchModel and
 * setTeamBook must be called before loadStacks, since both paths read those fields unchecked.
 */
package kr.co.lantadex.ui.teams.teambook.map.search;

import android.util.Pair;

import java.util.LinkedHashMap;
import java.util.List;

import kr.co.lantadex.R;
import kr.co.lantadex.common.constant.SortOptions;
import kr.co.lantadex.data.entity.model.StackSearchModel;
import kr.co.lantadex.data.entity.sharebook.Sharebook;
import kr.co.lantadex.data.entity.stack.SharebookStack;
import kr.co.lantadex.data.entity.team.Team;
import kr.co.lantadex.data.helper.SearchHelper;
import kr.co.lantadex.data.helper.sharebook.SharebookStackHelper;
import kr.co.lantadex.data.retrofit.PagedResponse;
import kr.co.lantadex.ui.base.presenter.ListPresenter;
import kr.co.lantadex.util.validation.NetworkUtils;

import rx.Observable;
import rx.subscriptions.CompositeSubscription;

/**
 * 지도에서 팀북 -> 스택 전체보기를 관리하는 presenter
 */
public class TeamMapSearchMorePresenter extends ListPresenter<SharebookStack> {

    private final TeamMapSearchMoreView view;
    private final SearchHelper searchRepository;
    private final SharebookStackHelper sharebookRepository;

    private StackSearchModel searchModel;
    private Team team;
    private Sharebook sharebook;

    public interface TeamMapSearchMoreView extends ListView<SharebookStack> {
        void onAddAll();
        void addBook(Pair<Sharebook, List<SharebookStack>> bookAndStack);
        void clearAllList();
    }

    public void setSearchModel(StackSearchModel searchModel) {
        this.searchModel = searchModel;
    }

    public void setTeamBook(Team team, Sharebook sharebook) {
        this.team = team;
        this.sharebook = sharebook;
    }

    public TeamMapSearchMorePresenter(CompositeSubscription subscriptions, TeamMapSearchMoreView view, SearchHelper searchRepository, SharebookStackHelper sharebookRepository) {
        super(subscriptions, view);

        this.view = view;
        this.searchRepository = searchRepository;
        this.sharebookRepository = sharebookRepository;
    }

    public void loadStacks(boolean refresh, boolean silent, boolean background) {
        view.offView();

        // id -1: 전체 팀북 검색
        if (sharebook.getId() == -1) {
            resetTrigger();
        } else {
            loadStackPage(refresh, silent, background);
        }
    }

    private void resetTrigger() {

        // Being offline ends the search before any request, turning the view back on with a toast;
        // nothing is cleared, so earlier results stay.
        if(!NetworkUtils.isOnline()) {
            view.onView();
            view.showToast(R.string.alert_offline_mode);
            return;
        }

        view.offListView();
        view.clearAllList();

        // Per search result: the view is turned back on, the list is split into book/stack pairs,
        // pairs with no stacks are dropped, each kept pair is added to the view, then kept pairs
        // are collected. For example book A with 2 stacks and book B with 0 adds only A and ends
        // with a one-element list, so showEmpty(false). Errors reach onFailList before the print.
        subscriptions.add(searchRepository.search(searchModel.getSearchText(), team.getBookIds())
                .doOnNext(this::toItemsObservable)
                .doOnError(this::onSearchError)
                .flatMap(Observable::from)
                .filter(TeamMapSearchMorePresenter::hasStacks)
                .doOnNext(view::addBook)
                .toList()
                .subscribe(this::wrapItems, Throwable::printStackTrace));
    }

    /**
     * Ignores the list and only turns the view back on; the items continue downstream unchanged.
     */
    private void toItemsObservable(List<Pair<Sharebook, List<SharebookStack>>> items) {
        view.onView();
    }

    private void onSearchError(Throwable e) {
        onFailList(e);
    }

    /**
     * A book is kept only when its stack list has at least one entry.
     */
    private static Boolean hasStacks(Pair<Sharebook, List<SharebookStack>> item) {
        return !item.second.isEmpty();
    }

    /**
     * Runs once after all kept books are added, so showEmpty sees the filtered count and onAddAll
     * redraws the grouped list in one go.
     */
    private void wrapItems(List<Pair<Sharebook, List<SharebookStack>>> items) {
        view.showEmpty(items.isEmpty());
        view.onAddAll();
    }

    private void loadStackPage(boolean refresh, boolean silent, boolean background) {
        super.loadListPageItems(refresh, silent);
    }

    @Override
    protected Observable<PagedResponse<SharebookStack>> fetchPage(int pageNo) {

        // The search model's sort type becomes ordered query options; the search is limited to
        // this team and book, with the page number supplied by the base presenter.
        LinkedHashMap<String, String> options = SortOptions.getSharebookStackSortParam(searchModel.getSortType());

        return sharebookRepository.listBySearchText(team.getId(), sharebook.getId(),
                                                                        pageNo, searchModel.getSearchText(), options);
    }

    @Override
    protected Observable<List<SharebookStack>> fetchAll() {
        return null;
    }
}
