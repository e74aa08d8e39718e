/*
 * Shows the cards within a radius of a map location for one team sharebook as a paged list, and
 * returns the chosen location, radius and sharebook to its caller. newInstance packs these values
 * into the arguments, onCreateView reads them and wires the base list, and onViewCreated passes
 * them to TeamMapCardListPresenter before the first load. onClickDistance, onClickReference and
 * onChangeRange each update one value in both the fragment and the presenter, then reload. Tapping
 * an item opens that card's stack, unless the team contract is basic, in which case a product
 * guide dialog appears instead.
 */
package kr.co.lantadex.ui.teams.teambook.map.list;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.android.gms.maps.model.LatLng;

import java.util.List;

import kr.co.lantadex.R;
import kr.co.lantadex.binding.TeamMapCardListBinding;
import kr.co.lantadex.data.entity.map.CardClusterItem;
import kr.co.lantadex.data.entity.sharebook.Sharebook;
import kr.co.lantadex.data.entity.team.Team;
import kr.co.lantadex.ui.base.fragment.list.BaseListFragment;
import kr.co.lantadex.ui.common.listener.ScrollListener;
import kr.co.lantadex.ui.teams.team.settings.TeamProductGuideDialog;
import kr.co.lantadex.ui.teams.teambook.map.range.TeamMapRangeActivity;
import kr.co.lantadex.ui.teams.teambook.stack.detail.SharebookStackActivity;
import kr.co.lantadex.util.intent.ActivityStarter;
import kr.co.lantadex.util.resource.ResourceProvider;

public class TeamMapCardListFragment extends BaseListFragment<CardClusterItem>
    implements TeamMapCardListPresenter.TeamMapCardListView {

  /**
   * The same keys name both the fragment arguments and the extras of the result Intent in
   * onDoneClick, so a caller reads the result with these names.
   */
  public static final String LOCATION_KEY = "LOCATION_KEY";
  public static final String RADIUS_KEY = "RADIUS_KEY";
  /**
   * These package-visible fields are assigned by TeamMapCardListFragmentMembersInjector.
   */
  ResourceProvider resources;
  TeamMapCardListAdapter adapter;
  TeamMapCardListPresenter presenter;

  private TeamMapCardListBinding binding;
  private Team team;

  private Sharebook sharebook;

  private LatLng location;
  private int radius;

  public static TeamMapCardListFragment newInstance(Team team, Sharebook sharebook, LatLng position,
      int distance) {

    Bundle args = new Bundle();

    args.putParcelable("TEAM_INTENT_KEY", team);
    args.putParcelable("SHAREBOOK_INTENT_KEY", sharebook);
    args.putParcelable(LOCATION_KEY, position);
    args.putInt(RADIUS_KEY, distance);

    TeamMapCardListFragment fragment = new TeamMapCardListFragment();
    fragment.setArguments(args);
    return fragment;
  }

  @Override public View onCreateView(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {
    super.onCreateView(inflater, container, savedInstanceState);

    binding = TeamMapCardListBinding.inflate(inflater, container, false);

    FrameLayout view = binding.getRoot();

    // The arguments are read here so that initFields in onViewCreated can hand them to the
    // presenter.
    readArguments();
    setupToolbar(view);

    super.setupViews(presenter, adapter, null, view);

    return view;
  }

  @Override public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);

    initFields();
    // This is the first load. It must come after initFields, because fetchPage reads the location,
    // radius and sharebook set there.
    presenter.loadCards(true, true, false);
  }

  @Override public void onDestroyView() {
    super.onDestroyView();
    // binding stays null until the next onCreateView, so showEmpty needs a live view.
    binding = null;
  }

  private void initFields() {
    refreshLayout.setOnRefreshListener(this::reloadCards);

    presenter.setLatLng(location);
    presenter.setRadius(radius);
    presenter.setTeam(team, sharebook);

    adapter.setOnClickItemListener(this::onItemClick);
    recyclerView.setLayoutManager(new LinearLayoutManager(context));
    recyclerView.addOnScrollListener(scrollListener);
    recyclerView.setAdapter(adapter);
  }

  private void reloadCards() {
    // For pull-to-refresh, loadMore is false so listing starts over, and the busy indicator is
    // shown.
    presenter.loadCards(false, true, true);
  }

  private void onItemClick(CardClusterItem card) {
    // Teams on a basic contract only see the product guide. Otherwise the team, book and stack ids
    // come from the tapped card, not from this fragment's team.
    if (team.getContract().isBasic()) {
      showProductGuide(team);
    } else {
      Intent intent = new Intent(context, SharebookStackActivity.class)
          .putExtra("TEAM_ID_INTENT_KEY", card.getTeamId())
          .putExtra("SHAREBOOK_ID_INTENT_KEY", card.getBookId())
          .putExtra("STACK_ID_INTENT_KEY", card.getStackId());

      ActivityStarter.startActivity(context, intent);
    }
  }

  @Override public void setDefaultToolbar() {
    super.setDefaultToolbar();
    setToolbarTitle(R.string.word_card_map);
    // The subtitle reads "team name > sharebook name", for example "A > B".
    setToolbarSubTitle(team.getName() + " > " + sharebook.getName());
    setNavigationListener(this::onDoneClick);
  }

  private void onDoneClick(View view) {
    // The result reflects any change made through onClickDistance, onClickReference or
    // onChangeRange since the fragment opened.
    activity.setResult(Activity.RESULT_OK, new Intent().putExtra(LOCATION_KEY, location)
        .putExtra(RADIUS_KEY, radius)
        .putExtra("SHAREBOOK_INTENT_KEY", sharebook));
    onFinish();
  }

  @Override protected void setDefaultToolbarMenu() {
    setToolbarMenu2(R.menu.menu_team_map, this::onMenuItemSelected);
  }

  private boolean onMenuItemSelected(MenuItem item) {

    if (item.getItemId() == R.id.action_range) {
      Intent intent = new Intent(context, TeamMapRangeActivity.class)
          .putExtra("TEAM_INTENT_KEY", team)
          .putExtra("SHAREBOOK_INTENT_KEY", sharebook);

      // Any code that handles this result must match request code 6006.
      ActivityStarter.startActivityForResult(compatible, intent, 6006);
    }

    // true is returned for every menu item, including ones not handled above, so every click
    // counts as consumed.
    return true;
  }

  private void readArguments() {
    team = getArguments().getParcelable("TEAM_INTENT_KEY");
    sharebook = getArguments().getParcelable("SHAREBOOK_INTENT_KEY");
    location = getArguments().getParcelable(LOCATION_KEY);
    radius = getArguments().getInt(RADIUS_KEY);
  }

  public void onClickDistance(String radius) {
    // For example, "1km" becomes 1000 in both the fragment and the presenter. The list then
    // reloads from the start with the busy indicator.
    this.radius = parseRadius(radius);
    presenter.setRadius(this.radius);
    presenter.loadCards(false, true, false);
  }

  public void onClickReference(LatLng location) {
    this.location = location;
    presenter.setLatLng(location);
    presenter.loadCards(false, true, false);
  }

  public void onChangeRange(Sharebook book) {
    sharebook = book;
    presenter.setTeam(team, book);
    presenter.loadCards(false, true, false);
  }

  // Radius in meters; anything other than "1km" or "2km" means 500 m.
  private int parseRadius(String radius) {
    // Switching on a null string throws NullPointerException, so radius must be non-null.
    switch (radius) {
      case "1km":
        return 1000;
      case "2km":
        return 2000;
      default:
        return 500;
    }
  }

  private ScrollListener scrollListener = new ScrollListener() {
    @Override public void onScrollAlmostBottom() {
      // Near the bottom, the next page is requested without the busy indicator.
      presenter.loadCards(true, false, false);
    }
  };

  @Override public void onItemsLoaded(List<CardClusterItem> items) {
    // do nothing
  }

  @Override public void showEmpty(boolean empty) {
    if (empty) {
      binding.boxEmpty.setVisibility(View.VISIBLE);
    } else {
      binding.boxEmpty.setVisibility(View.GONE);
    }
  }

  private void showProductGuide(Team team) {
    // The dialog is shown with the child fragment manager and tagged with the dialog class's
    // simple name.
    String title = resources.getString(R.string.team_product_guide_dialog_title_to_use_map);
    String message = resources.getString(R.string.team_product_guide_dialog_message_to_use_map);
    TeamProductGuideDialog.newInstance(title, message, team, "teambookMap")
        .show(getChildFragmentManager(), TeamProductGuideDialog.class.getSimpleName());
  }
}
