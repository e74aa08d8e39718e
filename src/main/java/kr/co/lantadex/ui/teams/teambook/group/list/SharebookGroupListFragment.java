/*
 * Group list screen for one sharebook, driven by SharebookGroupListPresenter. onViewCreated reads
 * the arguments and gives the team and sharebook ids to the presenter before the base class sets
 * up the view. Group events posted on DataBus are applied directly to the adapter, while a stack
 * being added or removed triggers a full reload. Create, rename and delete requests go to the
 * presenter, and blank names are ignored.
 */
package kr.co.lantadex.ui.teams.teambook.group.list;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;

import java.util.List;

import kr.co.lantadex.R;
import kr.co.lantadex.data.entity.group.BaseGroup;
import kr.co.lantadex.data.entity.group.SharebookGroup;
import kr.co.lantadex.data.entity.sharebook.Sharebook;
import kr.co.lantadex.data.entity.stack.SharebookStack;
import kr.co.lantadex.data.entity.team.Team;
import kr.co.lantadex.data.observer.DataBus;
import kr.co.lantadex.data.observer.DataResult;
import kr.co.lantadex.ui.base.fragment.list.BaseGroupListFragment;
import kr.co.lantadex.util.decoration.DialogFactory;
import kr.co.lantadex.util.text.StringUtils;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

public class SharebookGroupListFragment extends BaseGroupListFragment<SharebookGroup> implements SharebookGroupListPresenter.SharebookGroupListView {

    /**
     * The arguments go into a Bundle so they survive fragment recreation, under the same keys that
     * the hosting activity reads from its intent.
     */
    public static SharebookGroupListFragment newInstance(Team team, Sharebook sharebook, long selectedGroupId) {
        Bundle args = new Bundle();

        args.putParcelable("TEAM_INTENT_KEY", team);
        args.putParcelable("SHAREBOOK_INTENT_KEY", sharebook);
        args.putLong("GROUP_INTENT_KEY", selectedGroupId);

        SharebookGroupListFragment fragment = new SharebookGroupListFragment();
        fragment.setArguments(args);

        return fragment;
    }

    /**
     * Package-private so that SharebookGroupListFragmentMembersInjector can assign it directly.
     */
    SharebookGroupListPresenter presenter;

    private Team team;
    private Sharebook sharebook;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        this.team = getArguments().getParcelable("TEAM_INTENT_KEY");
        this.sharebook = getArguments().getParcelable("SHAREBOOK_INTENT_KEY");

        // Set before super.onViewCreated, so the presenter already holds both ids when the base
        // setup runs.
        presenter.setTeamId(team.getId(), sharebook.getId());

        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    protected void prepareViews() {
        // 그룹 변경 시 리스트 동기화
        DataBus.get().register(subscription, SharebookGroup.class, this::subscribeGroupChanges);

        // 스택이 추가되거나 삭제되면 그룹 리스트 갱신
        DataBus.get().register(subscription, SharebookStack.class, this::subscribeStackChanges);
    }

    // 그룹이 추가, 변경, 삭제되면 화면 업데이트
    private Subscription subscribeGroupChanges(Observable<DataResult<SharebookGroup>> chain) {
        // Switches to the main thread before the adapter is touched; an error is only printed, and
        // in RxJava that ends this subscription.
        return chain.observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::applyGroupResult, Throwable::printStackTrace);
    }

    private void applyGroupResult(DataResult<SharebookGroup> result) {
        // Added and updated groups are re-sorted with the current sortOption so that each entry
        // lands in the right place.
        if (result.added()) {
            adapter3.add(result.data);

            sortGroups(sortOption);
        } else if (result.updated()) {
            adapter3.replaceById(result.data.getId(), result.data);

            sortGroups(sortOption);
        } else if (result.deleted()) {
            long groupId = result.data.getId();

            // 삭제된 그룹이 선택된 그룹이라면 전체 그룹을 선택해준다.
            adapter3.removeById(groupId);

            // For example, deleting group 7 while 7 is selected replaces group with the
            // sharebook's total group and selects that group's id instead.
            if (adapter3.getSelectedId() == groupId) {
                group = sharebook.createTotalGroup();

                adapter3.setSelectedId(group.getId());
            }
        }
    }

    // 스택이 추가되거나 삭제되면 화면 업데이트
    private Subscription subscribeStackChanges(Observable<DataResult<SharebookStack>> chain) {
        // The filter runs before the thread switch, so stack updates that are neither additions
        // nor removals are dropped off the main thread.
        return chain
                .filter(SharebookGroupListFragment::isAddedOrDeleted)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onStackChanged, Throwable::printStackTrace);
    }

    private static Boolean isAddedOrDeleted(DataResult<SharebookStack> dataResult) {
        return dataResult.added() || dataResult.deleted();
    }

    @SuppressWarnings("unused")
    private void onStackChanged(DataResult<SharebookStack> stack) {
        // Passes false as resetForSwipeLoading, which becomes useProgressDialog in getGroups, so
        // the list is not hidden during this refresh.
        updateList(false, false);
    }

    @Override
    protected void deleteGroup(BaseGroup group) {
        // The group is deleted only after the user confirms in the dialog.
        showDialog(DialogFactory.create(context, R.string.group_delete_confirm, (di, i) -> onDeleteConfirmed(group, di, i), R.string.word_confirm, true, 0));
    }

    private void onDeleteConfirmed(BaseGroup group, DialogInterface di, int i) {
        presenter.delete(group);
    }

    @Override
    protected void createGroup(String name) {
        // Empty names are dropped silently, and no request is made.
        if (StringUtils.isEmpty(name)) return;

        presenter.create(name);
    }

    @Override
    protected void updateGroup(BaseGroup group, String name) {
        if (StringUtils.isEmpty(name)) return;

        presenter.update(group, name);
    }

    @Override
    public void onItemsLoaded(List<SharebookGroup> items) {
        // The presenter has already added each item through addListItem, so only the ordering is
        // applied here.
        sortGroups(sortOption);
    }

    @Override
    public void updateList(boolean resetForSwipeLoading, boolean updateForContinuousLoad) {
        // resetForSwipeLoading becomes the progress flag, and the total group, the uncategorized
        // group and the create entry are always requested.
        presenter.getGroups(resetForSwipeLoading, true, true, true);
    }

    @Override
    public void offListView() {
        offView();
    }

    @Override
    public void showEmpty(boolean visible) {

    }

}
