/*
 * Loads the sharebook members for the notification picker page by page through ListPresenter,
 * asking SharebookMemberHelper for 50 per page for the team and sharebook given to setTeamId. Each
 * page is filtered before it reaches the view, and the response's meta info is kept unchanged. A
 * failed load, after the base handling, sends the view back.
 */
package kr.co.lantadex.ui.teams.teambook.stack.memo;

import java.util.List;

import javax.inject.Inject;

import kr.co.lantadex.data.entity.sharebook.SharebookMember;
import kr.co.lantadex.data.helper.sharebook.SharebookMemberHelper;
import kr.co.lantadex.data.retrofit.PagedResponse;
import kr.co.lantadex.ui.base.presenter.ListPresenter;

import rx.Observable;

public class MemoNotiMembersPresenter extends ListPresenter<SharebookMember> {

    private long teamId, sharebookId;

    /**
     * Must be called before the first page is fetched; until then both ids are 0.
     */
    public void setTeamId(long teamId, long sharebookId) {
        this.teamId = teamId;
        this.sharebookId = sharebookId;
    }

    private final MemberListView view;

    private final SharebookMemberHelper repository;

    public interface MemberListView extends ListView<SharebookMember> {

    }

    @Inject
    public MemoNotiMembersPresenter(rx.subscriptions.CompositeSubscription subscriptions, MemoNotiMembersPresenter.MemberListView view,
                              SharebookMemberHelper repository) {
        super(subscriptions, view);
        this.view = view;
        this.repository = repository;
    }

    @Override
    protected void onFailList(Throwable error) {
        super.onFailList(error);
        view.onBack();
    }

    @Override
    protected Observable<PagedResponse<SharebookMember>> fetchPage(int page) {
        // Filtering happens after paging, so a page can hold fewer than 50 members while its meta
        // info still describes the unfiltered response.
        return repository.list(teamId, sharebookId, page, 50).map(MemoNotiMembersPresenter::filterJoinedMembers);
    }

    private static PagedResponse<SharebookMember> filterJoinedMembers(PagedResponse<SharebookMember> response) {
        List<SharebookMember> members = SharebookMember.filterJoinedAndMe(response.getList(), false);
        return new PagedResponse<>(members, response.getMetaInfo());
    }

    @Override
    protected Observable<List<SharebookMember>> fetchAll() {
        return null;
    }
}
