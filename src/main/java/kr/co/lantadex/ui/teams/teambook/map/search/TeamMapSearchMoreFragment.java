/*
 * Shows every stack matching a search within one team book, or across the team's books, and hands
 * the chosen stack back to the activity. newInstance packs team, book and search model into
 * arguments, onCreateView reads them back, and onViewCreated wires presenter and adapters before
 * the first load. A book id of -1 shows the grouped list filled through addBook and onAddAll; any
 * other id shows the paged list with sticky headers.
 */
package kr.co.lantadex.ui.teams.teambook.map.search;

import android.content.Intent;
import android.os.Bundle;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import java.util.List;

import javax.inject.Inject;

import kr.co.lantadex.R;
import kr.co.lantadex.binding.FragmentMapSearchMoreBinding;
import kr.co.lantadex.data.entity.model.StackSearchModel;
import kr.co.lantadex.data.entity.sharebook.Sharebook;
import kr.co.lantadex.data.entity.stack.SharebookStack;
import kr.co.lantadex.data.entity.team.Team;
import kr.co.lantadex.ui.base.fragment.list.BaseListFragment;
import kr.co.lantadex.ui.common.decoration.StickyHeaderDecoration;
import kr.co.lantadex.ui.common.listener.ScrollListener;
import kr.co.lantadex.util.ResourceUtil;
import kr.co.lantadex.util.text.StringUtils;

public class TeamMapSearchMoreFragment extends BaseListFragment<SharebookStack> implements TeamMapSearchMorePresenter.TeamMapSearchMoreView {

    @Inject
    TeamMapSearchMorePresenter presenter;
    @Inject
    TeamMapSearchStackAdapter adapter;
    @Inject
    TeamMapSearchAllAdapter allAdapter;

    private Team team;
    private Sharebook sharebook;
    private StackSearchModel searchModel;
    private FragmentMapSearchMoreBinding binding;

    private StickyHeaderDecoration itemDecoration;

    /**
     * Attached only to the paged list, so it fires only while that list is shown; each near-bottom
     * scroll calls loadStacks with refresh true and silent false.
     */
    private ScrollListener scrollListener = new ScrollListener() {
        @Override
        public void onScrollAlmostBottom() {
            presenter.loadStacks(true, false, false);
        }
    };

    /**
     * Keys must match those read in initFields; team, book and search model are later used without
     * null checks (toolbar text, book id test, search text).
     */
    public static TeamMapSearchMoreFragment newInstance(Team team, Sharebook sharebook, StackSearchModel searchModel) {
        Bundle intent = new Bundle();

        intent.putParcelable("TEAM_INTENT_KEY", team);
        intent.putParcelable("SHAREBOOK_INTENT_KEY", sharebook);
        intent.putParcelable("SEARCH_MODEL_INTENT_KEY", searchModel);

        TeamMapSearchMoreFragment teamMapSearchMoreFragment = new TeamMapSearchMoreFragment();
        teamMapSearchMoreFragment.setArguments(intent);

        return teamMapSearchMoreFragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        binding = FragmentMapSearchMoreBinding.inflate(inflater, container, false);
        // Arguments are read before setupToolbar and setupViews, so both base steps run with team,
        // book and search model already set.
        initFields();

        setupToolbar(binding.getRoot());
        setupViews(presenter, adapter, null, binding.getRoot());

        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Wiring must finish before the first load, because loadStacks reads the search model and
        // book handed to the presenter there.
        unregisterEventBus();

        presenter.loadStacks(true, true, false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null;
    }

    @Override
    public void setDefaultToolbar() {
        super.setDefaultToolbar();
        // Title is the map_search_on format filled with the search text; the subtitle joins team
        // and book names, e.g. team Sales and book Clients give "Sales > Clients".
        setToolbarTitle(String.format(ResourceUtil.getString(R.string.map_search_on), searchModel.getSearchText()));
        setToolbarSubTitle(team.getName() + " > " + sharebook.getName());
    }

    private void initFields() {
        team = getArguments().getParcelable("TEAM_INTENT_KEY");
        sharebook = getArguments().getParcelable("SHAREBOOK_INTENT_KEY");
        searchModel = getArguments().getParcelable("SEARCH_MODEL_INTENT_KEY");
    }

    private void unregisterEventBus() {
        refreshLayout.setOnRefreshListener(this::reloadStacks);

        presenter.setSearchModel(searchModel);
        presenter.setTeamBook(team, sharebook);

        // Built on the paged adapter, whose header ids and header views the decoration uses.
        itemDecoration = new StickyHeaderDecoration(adapter);

        allAdapter.setSearchModel(searchModel);

        adapter.setSearchModel(searchModel);
        adapter.bindTeamBook(team, sharebook);
        adapter.setOnClickItemListener(this::onStackItemClick);

        allAdapter.onClick()
                .subscribe(this::onStackClick, Throwable::printStackTrace);

        binding.list.setLayoutManager(new LinearLayoutManager(context));
        binding.list.addOnScrollListener(scrollListener);
        binding.list.setAdapter(adapter);
        // Adds the sticky header only when the list has no decoration yet, so headers cannot be
        // drawn twice on the same list.
        if (binding.list.getItemDecorations().isEmpty()) {
            binding.list.addItemDecoration(itemDecoration);
        }

        binding.listAll.setLayoutManager(new LinearLayoutManager(context));
        binding.listAll.setAdapter(allAdapter);

        // id -1: 전체 팀북 검색
        if (sharebook.getId() == -1) {
            // Exactly one list is visible, matching the branch loadStacks takes for the same id:
            // the grouped list for -1, the paged one otherwise.
            binding.listAll.setVisibility(View.VISIBLE);
            binding.list.setVisibility(View.GONE);
        } else {
            binding.listAll.setVisibility(View.GONE);
            binding.list.setVisibility(View.VISIBLE);
        }
    }

    private void reloadStacks() {
        presenter.loadStacks(true, true, true);
    }

    private void onStackItemClick(SharebookStack sharebookStack) {
        // A stack whose main card has an empty full address gets a toast and the screen stays
        // open; otherwise the stack goes into the result intent under SHAREBOOK_STACK_INTENT_KEY
        // with result code 1002 and the screen finishes.
        if (StringUtils.isEmpty(sharebookStack.getMainCard().getFullAddress())) {
            showToast(R.string.map_empty_address);
            return;
        }

        activity.setResult(
                1002,
                new Intent().putExtra("SHAREBOOK_STACK_INTENT_KEY", sharebookStack)
        );
        onFinish();
    }

    private void onStackClick(SharebookStack sharebookStack) {
        // Same check and result as onStackItemClick, for clicks coming from the grouped list.
        if (StringUtils.isEmpty(sharebookStack.getMainCard().getFullAddress())) {
            showToast(R.string.map_empty_address);
            return;
        }

        activity.setResult(
                1002,
                new Intent().putExtra("SHAREBOOK_STACK_INTENT_KEY", sharebookStack)
        );
        onFinish();
    }

    @Override
    public void onItemsLoaded(List<SharebookStack> items) {

    }

    @Override
    public void showEmpty(boolean isEmpty) {

    }

    @Override
    public void addBook(Pair<Sharebook, List<SharebookStack>> bookAndStack) {
        // Adds one book group without refreshing; onAddAll, called after the last group, redraws
        // the grouped list once.
        allAdapter.add(bookAndStack);
    }

    @Override
    public void onAddAll() {
        allAdapter.notifyDataSetChanged();
    }

    @Override
    public void clearAllList() {
        allAdapter.clear();
    }
}
