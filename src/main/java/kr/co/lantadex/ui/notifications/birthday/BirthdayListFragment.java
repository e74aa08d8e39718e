/*
 * Shows the stacks named by a birthday notification in a vertical list, sorted by full name in
 * ascending order. The notification travels in the fragment arguments and is read back in
 * onCreateView. Once the view exists, its stack ids are resolved through StackService.
 * BirthdayListFragmentMembersInjector fills the adapter field, and it must be set before
 * onViewCreated, because both setupRecyclerView and loadStacks use it.
 */
package kr.co.lantadex.ui.notifications.birthday;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;

import kr.co.lantadex.R;
import kr.co.lantadex.data.db.dao.stack.StackVoDao;
import kr.co.lantadex.data.entity.noti.Noti;
import kr.co.lantadex.data.entity.stack.Stack;
import kr.co.lantadex.data.repository.live.StackService;
import kr.co.lantadex.data.repository.sort.Sort;
import kr.co.lantadex.data.repository.sort.StackSort;
import kr.co.lantadex.ui.base.fragment.BaseFragment;

public class BirthdayListFragment extends BaseFragment {
    private Noti noti;

    BirthdayListAdapter adapter;
    @BindView(R.id.list) RecyclerView recyclerView;

    /**
     * Stores the notification under the key the activity reads from its intent, so initFields can
     * restore it from the arguments.
     */
    public static BirthdayListFragment newInstance(Noti noti) {
        Bundle args = new Bundle();
        args.putParcelable("NOTI_INTENT_KEY", noti);
        BirthdayListFragment fragment = new BirthdayListFragment();
        fragment.setArguments(args);
        return fragment;
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.fragment_list, container, false);
        ButterKnife.bind(this, view);
        // initFields must run before onViewCreated, because loadStacks reads noti.
        initFields();
        setupToolbar(view);
        return view;
    }
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setupRecyclerView();
        loadStacks();
    }

    @Override
    public void setDefaultToolbar() {
        super.setDefaultToolbar();
        setToolbarTitle(R.string.word_birthday);
    }

    private void initFields() {
        noti = getArguments().getParcelable("NOTI_INTENT_KEY");
    }

    private void setupRecyclerView() {

        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));

        recyclerView.setAdapter(adapter);
    }

    private void loadStacks() {
        StackSort sort = new StackSort();
        sort.add(StackVoDao.Properties.FullName, Sort.Order.ASC);
        // findByIds returns the list directly, so the list is complete when refresh is called. Row
        // order comes from the sort, not from the order of ids in the notification.
        List<Stack> stacks = StackService.findByIds(noti.getArgs().getStackIds(),sort);
        adapter.refresh(stacks);
    }
}
