/*
 * Paged list presenter for the members of one sharebook. fetchPage requests 50 members per page
 * from SharebookMemberHelper and keeps only joined members, also dropping admins when includeAdmin
 * is false. banish and delegate both check connectivity first, toasting and bailing out when
 * offline. Otherwise they call offView, and success restores the view with onView while errors go
 * to fail. setTeamId supplies the ids that every request uses; until it is called both are 0.
 */
package kr.co.lantadex.ui.teams.teambook.member.list;

import java.util.List;

import kr.co.lantadex.R;
import kr.co.lantadex.data.downloader.SharebookDownloader;
import kr.co.lantadex.data.entity.sharebook.SharebookMember;
import kr.co.lantadex.data.exception.NetworkException;
import kr.co.lantadex.data.helper.sharebook.SharebookMemberHelper;
import kr.co.lantadex.data.retrofit.PagedResponse;
import kr.co.lantadex.ui.base.presenter.ListPresenter;
import kr.co.lantadex.util.validation.NetworkUtils;

import rx.Observable;

public class SharebookMemberListPresenter extends ListPresenter<SharebookMember> {
    private final SharebookMemberListView view;
    private final SharebookMemberHelper sharebookHelper;
    private final SharebookDownloader downloader;

    private long teamId;
    private long sharebookId;

    /**
     * Defaults to true, so admins stay in the list unless setIncludeAdmin(false) is called.
     */
    private boolean includeAdmin = true;


    public SharebookMemberListPresenter(rx.subscriptions.CompositeSubscription subscriptions, SharebookMemberListView view, SharebookDownloader downloader, SharebookMemberHelper sharebookHelper) {
        super(subscriptions, view);
        this.view = view;
        this.downloader = downloader;
        this.sharebookHelper = sharebookHelper;
    }

    public void setTeamId(long teamId, long sharebookId) {
        this.teamId = teamId;
        this.sharebookId = sharebookId;
    }

    public void setIncludeAdmin(boolean includeAdmin) {
        this.includeAdmin = includeAdmin;
    }

    /**
     * Unlike delegate, this does not subscribe; the caller subscribes and receives the result,
     * with onView and fail attached as side effects.
     */
    public Observable<String> banish(long userId) {
        if (!NetworkUtils.isOnline()) {
            view.showToast(R.string.alert_offline_mode);
            // The offline case surfaces as onError with a NetworkException, after the toast has
            // already been shown.
            return Observable.error(new NetworkException());
        }

        view.offView();

        return sharebookHelper.banish(teamId, sharebookId, userId)
                .doOnNext(this::onBanishSuccess)
                .doOnError(this::fail);

    }

    private void onBanishSuccess(String success) {
        view.onView();
    }

    public void delegate(long targetId) {
        if (!NetworkUtils.isOnline()) {
            view.showToast(R.string.alert_offline_mode);
            return;
        }

        view.offView();

        subscriptions.add(sharebookHelper.delegate(teamId, sharebookId, targetId)
                .subscribe(this::onDelegateSuccess, this::fail));
    }

    private void onDelegateSuccess(String success) {
        view.onView();
        view.showToast(success);
        // After a successful delegation, the returned message is toasted and the screen closes.
        view.onBack();
    }

    @Override
    protected Observable<PagedResponse<SharebookMember>> fetchPage(int page) {
        // Filtering runs after the server pages 50 rows, so a page holding, say, 50 members of
        // whom 3 have not joined shows 47 rows.
        return sharebookHelper.list(teamId, sharebookId, page, 50)
                .map(list -> filterJoined(list));
    }

    @Override
    protected Observable<List<SharebookMember>> fetchAll() {
        return null;
    }

    private PagedResponse filterJoined(PagedResponse response) {
        List<SharebookMember> onlyJoinedList = includeAdmin ? SharebookMember.filterJoined(response.getList()) : SharebookMember.filterJoinedAndNonAdmin(response.getList());
        // The server's meta info is kept unchanged, so paging still follows server-side counts
        // rather than the filtered size.
        return new PagedResponse(onlyJoinedList, response.getMetaInfo());

    }

    public interface SharebookMemberListView extends ListView<SharebookMember> {}
}
