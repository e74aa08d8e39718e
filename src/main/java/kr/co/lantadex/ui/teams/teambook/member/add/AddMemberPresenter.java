/*
 * Loads a team's members into the add-member list, page by page, and posts the chosen member ids
 * to the sharebook. loadMembers fetches a team page of 30 and updates the empty state, the total
 * and endReached. It then fetches one sharebook page, only to advance sharebookEndReached, and
 * adds each member to the view, keeping only highlight matches while a search text is active.
 * onMembersLoaded then calls loadMembers for the next page, so loading continues until endReached
 * is set or a request fails. setTeamId must come first, since every request uses its ids.
 */
package kr.co.lantadex.ui.teams.teambook.member.add;

import java.util.List;

import kr.co.lantadex.R;
import kr.co.lantadex.data.entity.model.SearchModel;
import kr.co.lantadex.data.entity.sharebook.SharebookMember;
import kr.co.lantadex.data.entity.team.TeamMember;
import kr.co.lantadex.data.helper.guidemail.TeamMemberHelper;
import kr.co.lantadex.data.helper.sharebook.SharebookMemberHelper;
import kr.co.lantadex.data.retrofit.PagedResponse;
import kr.co.lantadex.ui.base.presenter.ListPresenter;
import kr.co.lantadex.util.HighlightIndexUtils;
import kr.co.lantadex.util.validation.NetworkUtils;

import rx.Observable;
import rx.subscriptions.CompositeSubscription;

public class AddMemberPresenter extends ListPresenter<TeamMember> {

    public interface AddMemberView extends ListView<TeamMember> {

    }

    private final AddMemberView view;

    private final TeamMemberHelper memberHelper;
    private final SharebookMemberHelper sharebookMemberHelper;

    private final SearchModel searchModel;

    private long teamId;
    private long sharebookId;
    /**
     * Sharebook page counter, separate from the team page passed to loadMembers; only wrapItems
     * reads and advances it.
     */
    private int nextPage = 1;

    /**
     * Set only when the requested team page reaches the reported total page count. No further team
     * pages are fetched after that.
     */
    private boolean endReached = false;
    /**
     * Set when the sharebook page just fetched equals the reported total page count; once set,
     * wrapItems stops requesting sharebook pages.
     */
    private boolean sharebookEndReached = false;

    public AddMemberPresenter(CompositeSubscription subscription, AddMemberView view,
                              TeamMemberHelper memberHelper, SharebookMemberHelper sharebookMemberHelper,
                              SearchModel searchModel) {

        super(subscription, view);

        this.view = view;
        this.memberHelper = memberHelper;
        this.sharebookMemberHelper = sharebookMemberHelper;
        this.searchModel = searchModel;
    }

    public void setTeamId(long teamId, long sharebookId) {
        this.teamId = teamId;
        this.sharebookId = sharebookId;
    }

    /**
     * Called for the first page and again by onMembersLoaded for each next page; both early
     * returns call onView to undo offListView. The offline check applies only while the inherited
     * networkLoading flag is set.
     */
    public void loadMembers(int page) {
        view.offListView();

        if (networkLoading && !NetworkUtils.isOnline()) {
            view.onView();
            view.showToast(R.string.alert_offline_mode);
            return;
        }

        if (endReached) {
            view.onView();
            return;
        }

        fetchMembers(page);
    }

    private void fetchMembers(int page) {
        // applyPageInfo sets endReached before onMembersLoaded requests the next page, so the last
        // page ends the chain; an error in either request goes to fail and stops it.
        subscriptions.add(memberHelper.list(teamId, page, 30)
                .doOnNext(response -> applyPageInfo(page, response))
                .map(paged -> paged.getList())

                .flatMap(this::wrapItems)

                .flatMap(this::addMemberItems)
                .subscribe(
                        list -> onMembersLoaded(page, list),
                        this::fail));
    }

    private void applyPageInfo(int page, PagedResponse<TeamMember> response) {
        // Shows the empty state when either the total count or this page's row count is zero.
        view.showEmpty(response.getTotalCount() == 0 || response.getList().size() == 0);
        view.setTotalCount(response.getTotalCount());

        // Example: with 3 total pages, pages 1 and 2 leave it false and page 3 sets it, so the
        // recursion stops after three requests.
        endReached = page >= response.getMetaInfo().getTotalPages();
    }

    private Observable<List<TeamMember>> addMemberItems(List<TeamMember> list) {
        return Observable.from(list)
                .doOnNext(this::addMemberItem)
                .toList();
    }

    /**
     * In search mode with text, the member is added only if highlighting against the search text
     * produced an IndexVo; otherwise every member is added.
     */
    private void addMemberItem(TeamMember member) {
        if (searchModel.isSearchMode() && !searchModel.isEmptySearchText()) {
            HighlightIndexUtils.setHighlightIndexVo(member, searchModel.getSearchText());

            if (member.getIndexVo() != null) {
                view.addListItem(member);
            }

            return;
        }

        view.addListItem(member);
    }

    /**
     * The recursive loadMembers calls offListView again right after this onView, while
     * onItemsLoaded still receives this page's list.
     */
    private void onMembersLoaded(int page, List<TeamMember> list) {
        view.onView();
        loadMembers(page + 1);
        view.onItemsLoaded(list);
    }

    /**
     * 쉐어북 멤버 페이지를 하나 더 조회하고, 팀원 목록은 그대로 넘긴다.
     */
    private Observable<List<TeamMember>> wrapItems(List<TeamMember> list) {
        // Post-increment: the first call uses sharebook page 1 and the next page 2, even when no
        // request is sent.
        int currentPage = nextPage++;

        // A sharebookId of 0 skips the request; map drops the sharebook page and passes the team
        // list on.
        if (!sharebookEndReached && sharebookId != 0L) {
            return sharebookMemberHelper.list(teamId, sharebookId, currentPage, 30)
                    .doOnNext(response -> applySharebookPageInfo(currentPage, response))
                    .map(response -> list);

        } else {
            return Observable.just(list);
        }
    }

    private void applySharebookPageInfo(int page, PagedResponse<SharebookMember> response) {
        sharebookEndReached = page == response.getMetaInfo().getTotalPages();
    }

    /**
     * Filters with text only in search mode with non-empty search text; errors reach onFailList
     * and are printed.
     */
    public void search(List<TeamMember> list, String text) {
        Observable<List<TeamMember>> observable;

        if (searchModel.isSearchMode() && !searchModel.isEmptySearchText()) {
            observable = Observable.just(list)
                    .flatMap(items -> filterByKeyword(text, items));

        } else {
            observable = Observable.just(list);
        }

        subscriptions.add(observable
                .doOnNext(filtered -> showItems(filtered))
                .doOnError(error -> onFailList(error))
                .flatMap(filtered -> addListItems(filtered))
                .subscribe(
                        AddMemberPresenter::onSearchItemsAdded,
                        Throwable::printStackTrace));
    }

    private static Observable<List<TeamMember>> filterByKeyword(String text, List<TeamMember> items) {
        return Observable.from(items)
                .doOnNext(item -> setHighlightIndexVo(item, text))
                .filter(AddMemberPresenter::hasIndexVo)
                .toList();

    }

    /**
     * 텍스트 선택 인덱스 저장
     */
    private static void setHighlightIndexVo(TeamMember item, String text) {
        HighlightIndexUtils.setHighlightIndexVo(item, text);
    }

    /**
     * indexVO 가 있는 팀원, 즉 검색어에 매칭된 팀원만 남긴다.
     */
    private static Boolean hasIndexVo(TeamMember item) {
        return item.getIndexVo() != null;
    }

    private Observable<List<TeamMember>> addListItems(List<TeamMember> filtered) {
        return Observable.from(filtered)
                .doOnNext(view::addListItem)
                .toList();
    }

    private static void onSearchItemsAdded(List<TeamMember> list) {
    }

    /**
     * onMemberAdded restores the view, shows a toast and finishes the screen; the returned member
     * list is not used.
     */
    public void addMember(List<Long> selected) {
        if (!NetworkUtils.isOnline()) {
            view.showToast(R.string.alert_offline_mode);
            return;
        }

        view.offView();

        // This call is added to subscription.
        subscriptions.add(sharebookMemberHelper.add(teamId, sharebookId, selected)
                .subscribe(
                        this::onMemberAdded,
                        this::fail));
    }

    private void onMemberAdded(List<SharebookMember> list) {
        view.onView();
        view.showToast(R.string.sharebook_member_add_complete);
        view.onFinish();
    }

    @Override
    protected Observable<PagedResponse<TeamMember>> fetchPage(int page) { return null; }

    @Override
    protected Observable<List<TeamMember>> fetchAll() { return null; }
}
