/*
 * Runs the map search screen, where one query searches the team's stacks and map addresses, and
 * picking a result ends the activity. Each query change stores the text in the shared
 * StackSearchModel and then asks the stack presenter and the address presenter to load. Those
 * presenters call back through the view interfaces to fill the card list, the address RecyclerView
 * and the empty and loading boxes. An address pick returns RESULT_ADDRESS and a stack pick returns
 * RESULT_CARD. The more link opens TeamMapSearchMoreActivity, and a RESULT_CARD from that screen
 * is passed straight through.
 */
package kr.co.lantadex.ui.teams.teambook.map.search;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import java.util.List;

import kr.co.lantadex.R;
import kr.co.lantadex.binding.FragmentMapSearchBinding;
import kr.co.lantadex.data.entity.map.MapAddress;
import kr.co.lantadex.data.entity.model.StackSearchModel;
import kr.co.lantadex.data.entity.sharebook.Sharebook;
import kr.co.lantadex.data.entity.stack.SharebookStack;
import kr.co.lantadex.data.entity.team.Team;
import kr.co.lantadex.data.retrofit.PagedResponse;
import kr.co.lantadex.ui.base.fragment.list.BaseListFragment;
import kr.co.lantadex.util.KeyboardUtils;
import kr.co.lantadex.util.ResourceUtil;
import kr.co.lantadex.util.intent.ActivityStarter;
import kr.co.lantadex.util.text.StringUtils;

public class TeamMapSearchFragment
    extends BaseListFragment<MapAddress>
    implements TeamMapAddressPresenter.TeamMapAddressView, StackSearchPresenter.StackSearchView {

  /**
   * Result codes set on the hosting activity. RESULT_CARD is also the code this screen expects
   * back from TeamMapSearchMoreActivity.
   */
  public static final int RESULT_ADDRESS = 1001;
  public static final int RESULT_CARD = 1002;

  /**
   * The largest number of stack rows added per load. Any further stacks are reached through the
   * more link.
   */
  public static final int MAX_DISPLAY = 2;

  // Presenter
  StackSearchPresenter stackPresenter;
  TeamMapAddressPresenter addressPresenter;

  TeamMapAddressAdapter addressAdapter;

  private Team team;
  private Sharebook sharebook;
  /**
   * A single model is shared with both presenters and sent on to the more screen, so all of them
   * see the same search text.
   */
  StackSearchModel searchModel;

  private FragmentMapSearchBinding binding;
  private LinearLayoutManager layoutManager;

  public static TeamMapSearchFragment newInstance(Team team, Sharebook sharebook) {
    Bundle args = new Bundle();
    args.putParcelable("TEAM_INTENT_KEY", team);
    args.putParcelable("SHAREBOOK_INTENT_KEY", sharebook);

    TeamMapSearchFragment fragment = new TeamMapSearchFragment();
    fragment.setArguments(args);
    return fragment;
  }

  @Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    super.onCreateView(inflater, container, savedInstanceState);
    binding = FragmentMapSearchBinding.inflate(inflater, container, false);
    // Runs first so that team and sharebook are set before the later setup steps use them.
    readArguments();
    setupToolbar(binding.getRoot());
    setupViews(addressPresenter, addressAdapter, null, binding.getRoot());
    return binding.getRoot();
  }

  @Override public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    setupSearch();
    setupLists();
    KeyboardUtils.showKeyboard(binding.inputSearch);
    binding.boxMore.setOnClickListener(v -> onMoreClick(v));
  }

  private void onMoreClick(View view) {
    openMoreSearch();
  }

  @Override public void onDestroyView() {
    super.onDestroyView();
    binding = null;
  }

  @Override public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);

    // 6009 is the request code openMoreSearch uses. Only a RESULT_CARD from that screen is
    // forwarded, and any other result leaves this screen open.
    if (requestCode == 6009 && resultCode == RESULT_CARD) {
      SharebookStack stack = data.getParcelableExtra("SHAREBOOK_STACK_INTENT_KEY");
      activity.setResult(RESULT_CARD,
          new Intent().putExtra("SHAREBOOK_STACK_INTENT_KEY", stack));
      onFinish();
    }
  }

  @Override public void setDefaultToolbar() {
    super.setDefaultToolbar();
    setToolbarTitle(R.string.map_change_reference);
    // The subtitle is the team name, a '>' separator and the book name. For example, team A and
    // book B give "A > B".
    setToolbarSubTitle(team.getName() + " > " + sharebook.getName());
  }

  private void readArguments() {
    this.team = getArguments().getParcelable("TEAM_INTENT_KEY");
    this.sharebook = getArguments().getParcelable("SHAREBOOK_INTENT_KEY");
  }

  /**
   * 서치바 설정.
   */
  private void setupSearch() {
    binding.inputSearch.initialize(activity);
    // Each text emitted by the search input starts a new query. An error is only printed, and
    // under Rx rules it ends this subscription.
    subscription.add(binding.inputSearch.onSearch()
                         .subscribe(text -> onQueryChanged(text), Throwable::printStackTrace));
    binding.btnClose.setOnClickListener(v -> onClearClick(v));
  }

  private void onQueryChanged(String text) {
    // Hidden until the new stack results decide whether the link is needed.
    binding.boxMore.setVisibility(View.GONE);
    // The text is stored in the model shared with both presenters before either of them is asked
    // to load.
    searchModel.setSearchText(text);
    binding.btnClose.setVisibility(!StringUtils.isEmpty(text) ? View.VISIBLE : View.GONE);
    binding.txtInitial.setVisibility(StringUtils.isEmpty(text) ? View.VISIBLE : View.GONE);
    stackPresenter.loadStacks();
    addressPresenter.loadAddress();
  }

  private void onClearClick(View v) {
    binding.inputSearch.setText("");
    KeyboardUtils.showKeyboard(binding.inputSearch);
    // Restores the initial hint and hides the more link, as onQueryChanged does for empty text.
    binding.txtInitial.setVisibility(View.VISIBLE);
    binding.boxMore.setVisibility(View.GONE);
  }

  private void setupLists() {
    // Pull to refresh reloads both lists using the search model as it currently stands.
    refreshLayout.setOnRefreshListener(() -> reloadAll());

    // Touch
    binding.scrollview.setOnTouchListener((v, event) -> onListTouch(v, event));

    // Stack
    stackPresenter.setSearchModel(searchModel);
    stackPresenter.setTeam(team, sharebook);

    // Address
    addressPresenter.setSearchModel(searchModel);
    addressAdapter.setOnClickItemListener(address -> onAddressClicked(address));
    layoutManager = new LinearLayoutManager(context);
    recyclerView.setNestedScrollingEnabled(false);
    recyclerView.setLayoutManager(layoutManager);
    recyclerView.setAdapter(addressAdapter);
  }

  private void reloadAll() {
    addressPresenter.loadAddress();
    stackPresenter.loadStacks();
  }

  private boolean onListTouch(View v, MotionEvent event) {
    switch (event.getAction()) {
      case MotionEvent.ACTION_UP:
        // Calling performClick on lift keeps the view's click and accessibility handling in step
        // with this custom touch listener.
        v.performClick();
        break;
      case MotionEvent.ACTION_MOVE:
        KeyboardUtils.hideKeyboard(activity);
        break;
    }
    // Returning false leaves the touch unconsumed, so the scroll view still handles scrolling.
    return false;
  }

  private void onAddressClicked(MapAddress address) {
    activity.setResult(RESULT_ADDRESS, new Intent().putExtra("MAP_ADDRESS_INTENT_KEY", address));
    onFinish();
  }

  @Override public void setLoading(boolean loading) {

  }

  /**
   * Shows the loading box with the query in quotes ahead of the searching label. For example, the
   * query cafe gives 'cafe' followed by the label text.
   */
  @Override public void offListView() {
    binding.boxLoading.setVisibility(View.VISIBLE);
    String name =
        "'" + searchModel.getSearchText() + "' " + ResourceUtil.getString(R.string.sharebook_searching);
    binding.txtSearching.setText(name);
  }

  @Override public void onItemsLoaded(List<MapAddress> items) {

  }

  @Override public void showEmpty(boolean isEmpty) {
    if (isEmpty) {
      binding.boxAddressEmpty.setVisibility(View.VISIBLE);
      recyclerView.setVisibility(View.GONE);
    } else {
      binding.boxAddressEmpty.setVisibility(View.GONE);
      recyclerView.setVisibility(View.VISIBLE);
    }
  }

  @Override public void onView() {
    binding.boxLoading.setVisibility(View.GONE);
    refreshLayout.setRefreshing(false);
  }

  @Override public void clearList() {
    super.clearList();
  }

  @Override public void showStackEmpty(boolean isEmpty) {
    if (isEmpty) {
      binding.boxCardEmpty.setVisibility(View.VISIBLE);
      binding.listCard.setVisibility(View.GONE);
    } else {
      binding.boxCardEmpty.setVisibility(View.GONE);
      binding.listCard.setVisibility(View.VISIBLE);
    }
  }

  @Override public void clearStackList() {
    // onStackLoaded only appends rows, so earlier rows stay in listCard until this runs.
    binding.listCard.removeAllViews();
  }

  @Override public void onStackLoaded(PagedResponse<SharebookStack> response) {
    List<SharebookStack> stacks = response.getList();

    // Adds at most MAX_DISPLAY rows per call. If the page holds 5 stacks, only the first 2 are
    // added.
    int length = Math.min(stacks.size(), MAX_DISPLAY);
    for (int i = 0; i < length; i++) {
      TeamMapSearchStackItemView itemView =
          new TeamMapSearchStackItemView(context, selfFragment, subscription, team.getId(), sharebook.getId(), searchModel);
      SharebookStack stack = stacks.get(i);

      itemView.setOnClickItemListener(me -> onStackClicked(me));
      itemView.bind(stack);
      binding.listCard.addView(itemView);
    }

    // The label shows the presenter's total, not the size of this page. For example, a page of 20
    // out of 57 shows 57. Across all books the rows and the total add up book by book.
    if (binding.listCard.getChildCount() < stackPresenter.getTotalCount()) {
      binding.boxMore.setVisibility(View.VISIBLE);
      binding.txtMore.setText(String.format(ResourceUtil.getString(R.string.map_search_more), stackPresenter.getTotalCount()));
    } else {
      binding.boxMore.setVisibility(View.GONE);
    }
  }

  private void onStackClicked(SharebookStack stack) {
    // A stack whose main card has no full address returns no result. The user sees a toast and
    // stays on this screen.
    if (StringUtils.isEmpty(stack.getMainCard().getFullAddress())) {
      showToast(R.string.map_empty_address);
      return;
    }

    activity.setResult(RESULT_CARD,
        new Intent().putExtra("SHAREBOOK_STACK_INTENT_KEY", stack));
    onFinish();
  }

  void openMoreSearch() {
    // Started for a result with request code 6009 so that onActivityResult can recognize the
    // reply. The shared search model is sent along so the next screen continues the same query.
    ActivityStarter.startActivityForResult(compatible,
        new Intent(context, TeamMapSearchMoreActivity.class)
            .putExtra("TEAM_INTENT_KEY", team)
            .putExtra("SHAREBOOK_INTENT_KEY", sharebook)
            .putExtra("SEARCH_MODEL_INTENT_KEY", searchModel),
        6009);
  }
}
