/*
 * Loads, creates, renames and deletes the groups of one sharebook in a team, and reports back to
 * SharebookGroupListView. setTeamId must be called before any request, because every request sends
 * the stored team and sharebook ids. getGroups downloads the list, optionally drops the
 * uncategorized entry, adds the total and create entries, and feeds the items to the view one at a
 * time. Create, update and delete only toggle the busy view and do not change the list themselves.
 */
package kr.co.lantadex.ui.teams.teambook.group.list;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import kr.co.lantadex.R;
import kr.co.lantadex.data.downloader.SharebookDownloader;
import kr.co.lantadex.data.entity.group.BaseGroup;
import kr.co.lantadex.data.entity.group.SharebookGroup;
import kr.co.lantadex.data.entity.sharebook.Sharebook;
import kr.co.lantadex.data.helper.sharebook.SharebookGroupHelper;
import kr.co.lantadex.data.repository.team.SharebookService;
import kr.co.lantadex.data.retrofit.PagedResponse;
import kr.co.lantadex.data.retrofit.Response;
import kr.co.lantadex.ui.base.presenter.ListPresenter;
import kr.co.lantadex.util.validation.NetworkUtils;

import rx.Observable;
import rx.subscriptions.CompositeSubscription;

public class SharebookGroupListPresenter extends ListPresenter<SharebookGroup> {

    public interface SharebookGroupListView extends ListView<SharebookGroup> {}

    private final SharebookGroupListView view;
    private final SharebookDownloader groupDownloader;
    private final SharebookGroupHelper sharebookGroupHelper;

    /**
     * Both ids stay 0 until setTeamId runs.
     */
    private long teamId;
    private long sharebookId;

    public void setTeamId(long teamId, long sharebookId) {
        this.teamId = teamId;
        this.sharebookId = sharebookId;
    }

    public SharebookGroupListPresenter(CompositeSubscription subscriptions, SharebookGroupListView view, SharebookDownloader groupDownloader, SharebookGroupHelper sharebookGroupHelper) {
        super(subscriptions, view);

        this.view = view;
        this.groupDownloader = groupDownloader;
        this.sharebookGroupHelper = sharebookGroupHelper;
    }

    public void getGroups(boolean useProgressDialog, boolean showTotalGroupView, boolean showUnCategorizedGroupView, boolean showCreateView) {
        // When offline, the view is restored and a toast is shown instead of making a request.
        if (!NetworkUtils.isOnline()) {
            view.onView();
            view.showToast(R.string.alert_offline_mode);
            return;
        }

        if (useProgressDialog) {
            view.offListView();
        }

        // Order matters: the copy is reshaped and shown in doOnNext, errors go to fail, and then
        // toObservable adds each item to the view before the whole list reaches onItemsLoaded.
        subscriptions.add(
                groupDownloader.loadGroups(teamId, sharebookId)
                .map(ArrayList::new)
                .doOnNext(items -> prepareGroups(showUnCategorizedGroupView, showTotalGroupView, showCreateView, items))
                .doOnError(this::onLoadError)
                .flatMap(this::toObservable)
                .subscribe(view::onItemsLoaded, Throwable::printStackTrace)
        );
    }

    private void prepareGroups(boolean showUnCategorizedGroupView, boolean showTotalGroupView, boolean showCreateView, ArrayList<SharebookGroup> items) {
        // 그룹없음(미분류) 제거
        if (!showUnCategorizedGroupView) {
            // Only the first item with category unset is removed; the break ends the for-each
            // right after the removal, so its iterator never advances over the changed list.
            for (SharebookGroup item : items) {
                if ("unset".equals(item.getCategory())) {
                    items.remove(item);
                    break;
                }
            }
        }

        // 전체 그룹 추가
        if (showTotalGroupView) {
            // The total group is built from the locally read sharebook; if that read returns null,
            // no total entry is added.
            Sharebook sharebook = SharebookService.read(sharebookId);

            if (sharebook != null) {
                // Index 0 puts the total group first and the create entry goes last, so with both
                // flags on, [A, B] becomes [Total, A, B, Add].
                items.add(0, sharebook.createTotalGroup());
            }
        }

        // 그룹 추가 항목
        if (showCreateView) {
            items.add(SharebookGroup.createAddInstance());
        }

        showItems(items);
    }

    private void onLoadError(Throwable e) {
        fail(e);
    }

    @Override
    protected Observable<PagedResponse<SharebookGroup>> fetchPage(int offset) {
        return null; // not used
    }

    @Override
    protected Observable<List<SharebookGroup>> fetchAll() {
        return null; // not used
    }

    private Observable<List<SharebookGroup>> toObservable(ArrayList<SharebookGroup> items) {
        return Observable.from(items)
                .doOnNext(view::addListItem)
                .toList();
    }

    public void delete(BaseGroup group) {
        if (!NetworkUtils.isOnline()) {
            view.showToast(R.string.alert_offline_mode);
            return;
        }

        // offView runs only after the online check, so tapping while offline leaves the view as it
        // was.
        view.offView();

        // Deletes by a one-element id list.
        subscriptions.add(
                sharebookGroupHelper.delete(teamId, sharebookId, Arrays.asList(group.getId()))
                .subscribe(this::onDeleted, this::fail)
        );
    }

    private void onDeleted(Response response) {
        // Only restores the view and confirms the deletion; the list is not changed here.
        view.onView();

        view.showToast(R.string.group_delete_complete);
    }

    public void create(String name) {
        view.offView();

        subscriptions.add(
                sharebookGroupHelper
                .create(teamId, sharebookId, name)
                .subscribe(this::onCreated, this::fail)
        );
    }

    private void onCreated(SharebookGroup group) {
        // The returned group is not added to the view here; only the busy state is cleared.
        view.onView();
    }

    public void update(BaseGroup group, String name) {
        view.offView();

        subscriptions.add(
                sharebookGroupHelper.update(teamId, sharebookId, group.getId(), name)
                .subscribe(this::onUpdated, this::fail)
        );
    }

    private void onUpdated(SharebookGroup group) {
        view.onView();
    }

}
