/*
 * Shows the team-book members as a checkable list so the user can choose who receives a memo
 * notification, then hands the choice back to the hosting MemoAddActivity. The arguments give the
 * presenter its team and sharebook ids, and onCreateView wires up the check views. onViewCreated
 * restores the activity's earlier selection into the adapter before the first load. A selection is
 * held either as explicit checked ids or, in total-check mode, as the unchecked exceptions, and
 * submitSelection reports which of the two is active. Scrolling near the bottom requests the next
 * page.
 */
package kr.co.lantadex.ui.teams.teambook.stack.memo;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import java.util.HashSet;
import java.util.List;

import javax.inject.Inject;

import kr.co.lantadex.R;
import kr.co.lantadex.binding.MemoNotiMemberBinding;
import kr.co.lantadex.data.entity.sharebook.SharebookMember;
import kr.co.lantadex.ui.base.fragment.list.BaseCheckFragment;
import kr.co.lantadex.ui.common.listener.ScrollListener;
import kr.co.lantadex.ui.memo.MemoAddActivity;

public class MemoNotiMembersFragment extends BaseCheckFragment<SharebookMember> implements MemoNotiMembersPresenter.MemberListView {

    @Inject
    MemoNotiMembersPresenter presenter;

    @Inject
    MemoNotiMembersAdapter adapter;

    private MemoNotiMemberBinding binding;
    private MemoAddActivity activity;

    /**
     * Passes false as the second flag, unlike the initial load in onViewCreated, which passes true
     * for both.
     */
    private ScrollListener scrollListener = new ScrollListener() {
        @Override
        public void onScrollAlmostBottom() {
            updateList(true, false);
        }
    };

    /**
     * The keys must match the ones loadArguments reads back, which falls back to 0 for either id.
     */
    public static MemoNotiMembersFragment newInstance(long teamId, long sharebookId) {

        Bundle args = new Bundle();
        args.putLong("TEAM_ID_INTENT_KEY", teamId);
        args.putLong("SHAREBOOK_ID_INTENT_KEY", sharebookId);

        MemoNotiMembersFragment fragment = new MemoNotiMembersFragment();
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        binding = MemoNotiMemberBinding.inflate(inflater, container, false);

        // Must run before setupCheckViews and any load, because it gives the presenter its ids and
        // caches the host activity that setupList and submitSelection read.
        loadArguments();
        setupToolbar(binding.getRoot());
        setupCheckViews(presenter, adapter, binding.toolbarSelect, null, binding.getRoot());

        setPageLoad(true);

        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        setupListeners();

        setCheckCancelable(false);

        setupList();

        // Runs after setupList, so any earlier selection is already in the adapter when the first
        // rows are bound.
        updateList(true, true);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null;
    }

    @Override
    public void setDefaultToolbar() {
        super.setDefaultToolbar();

        setToolbarTitle(R.string.memo_noti_member_select);
        setNavigationIcon(R.drawable.icon_close_m);
    }

    private void loadArguments() {

        // The cast throws ClassCastException if this fragment is hosted by any other activity.
        activity = (MemoAddActivity) activity();
        long teamId = getArguments().getLong("TEAM_ID_INTENT_KEY", 0);
        long sharebookId = getArguments().getLong("SHAREBOOK_ID_INTENT_KEY", 0);

        presenter.setTeamId(teamId, sharebookId);
    }

    private void setupListeners() {
        binding.toolbarSelect.setOnClickListener(this);

        // Tapping confirm goes through findToolbarConfiguration, which only calls submitSelection.
        binding.btnConfirm.setOnClickListener(v->findToolbarConfiguration(v));
    }

    private void findToolbarConfiguration(View view) {
        submitSelection();
    }

    private void setupList() {
        adapter.setHasTotalCheckMode(true);

        // Null ids mean no earlier selection, and the adapter keeps its default state. In
        // total-check mode the stored ids are exceptions and are unchecked, otherwise they are the
        // chosen members and are checked.
        if (activity.getMemberIds() != null){
            if (activity.isTotalCheckMode()) {
                adapter.switchTotalCheckMode(true);
                adapter.onUncheck(activity.getMemberIds());
            } else {
                adapter.switchTotalCheckMode(false);
                adapter.onCheck(activity.getMemberIds());
            }
        }
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.addOnScrollListener(scrollListener);
        recyclerView.setAdapter(adapter);
    }

    /**
     * Explicit checked ids take priority. Only when those are null does it fall back to the
     * unchecked ids and flag total-check, and if both are null it sends an empty set and false.
     * Example: everyone selected except members 7 and 9 gives isTotalChecked true with ids {7, 9}.
     */
    private void submitSelection() {
        HashSet<Long> ids = new HashSet<>();
        List<SharebookMember> items = adapter.getRealCheckedItems();
        boolean isTotalChecked = false;

        if (adapter.getCheckedItemIds() != null) {
            ids = adapter.getCheckedItemIds();
        } else if (adapter.getUncheckedItemIds() != null) {
            isTotalChecked = true;
            ids = adapter.getUncheckedItemIds();
        }

        activity.setNotiMembers(isTotalChecked, ids, items);

        // The screen closes right after the result is handed to the activity.
        onBack();
    }

    @Override
    public void onClickSort(String sortType) {

    }

    @Override
    public void onItemsLoaded(List<SharebookMember> items) {

    }

    @Override
    public void offListView() {
        offView();
    }
}
