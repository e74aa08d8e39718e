/*
 * Lets the user pick which of a team's books the map covers. It reads the team and the current
 * sharebook from its arguments. It then fills the adapter with an all-books entry followed by the
 * team's books and preselects the row whose id matches the current sharebook. Tapping a row only
 * moves the selection; the complete button returns the selected Sharebook as the activity's
 * RESULT_OK extra.
 */
package kr.co.lantadex.ui.teams.teambook.map.range;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import kr.co.lantadex.R;
import kr.co.lantadex.binding.TeamMapRangeBinding;
import kr.co.lantadex.data.entity.sharebook.Sharebook;
import kr.co.lantadex.data.entity.team.Team;
import kr.co.lantadex.ui.base.fragment.BaseFragment;
import kr.co.lantadex.util.ResourceUtil;

public class TeamMapRangeFragment extends BaseFragment {

  private TeamMapRangeBinding binding;
  private TeamMapRangeAdapter adapter;

  private Team team;
  private Sharebook sharebook;

  public static TeamMapRangeFragment newInstance(Team team, Sharebook sharebook) {
    Bundle args = new Bundle();
    args.putParcelable("TEAM_INTENT_KEY", team);
    args.putParcelable("SHAREBOOK_INTENT_KEY", sharebook);

    TeamMapRangeFragment fragment = new TeamMapRangeFragment();
    fragment.setArguments(args);
    return fragment;
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    super.onCreateView(inflater, container, savedInstanceState);
    binding = TeamMapRangeBinding.inflate(inflater, container, false);
    // Must run before the list and the team name are bound, because both read team and sharebook.
    readArguments();
    setupToolbar(binding.getRoot());
    setupBookList();
    bindTeamName();
    setupCompleteButton();

    setNavigationListener(v -> onToolbarBackClick(v));
    return binding.getRoot();
  }

  private void onToolbarBackClick(View v) {
    onBack();
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    // Releases the inflated views after the view is destroyed, since the fragment object can
    // outlive its view.
    binding = null;
  }

  @Override public void setDefaultToolbar() {
    super.setDefaultToolbar();
    setToolbarTitle(R.string.map_change_range);
  }

  @Override
  public void setDefaultNavigationIcon() {
    setNavigationIcon(R.drawable.icon_close_m);
  }

  private void setupCompleteButton() {
    binding.btnComplete.setOnClickListener(v -> onCompleteClick(v));
  }

  private void onCompleteClick(View v) {
    finishWithResult();
  }

  private void bindTeamName() {
    binding.txtTeamName.setText(team.getName());
  }

  private void setupBookList() {
    Sharebook allBook = new Sharebook();
    // Id -1 marks the all-books entry, so a current sharebook with id -1 preselects row 0.
    allBook.setId(-1L);
    allBook.setName(ResourceUtil.getString(R.string.word_all_book_in_team));

    adapter = new TeamMapRangeAdapter(context, selfFragment);
    adapter.setOnClickItemPositionListener(this::onClickBook);
    adapter.add(TeamMapRangeAdapter.POSITION_ALL, allBook);
    adapter.addAll(team.getBooks());
    // The first item whose id equals the current sharebook's id is selected. For example, with the
    // all entry followed by books with ids 5 and 8, a current id of 8 selects position 2.
    for (Sharebook sharebook : adapter.getItems()) {
      if (sharebook.getId() == this.sharebook.getId()) {
        adapter.setSelectedPosition(adapter.getItems().indexOf(sharebook));
        break;
      }
    }

    LinearLayoutManager layoutManager = new LinearLayoutManager(context);
    binding.list.setLayoutManager(layoutManager);
    binding.list.setAdapter(adapter);
  }

  private void readArguments() {
    this.team = getArguments().getParcelable("TEAM_INTENT_KEY");
    this.sharebook = getArguments().getParcelable("SHAREBOOK_INTENT_KEY");
  }

  public void onClickBook(int position) {
    // Tapping the row that is already selected skips the full redraw.
    if (position == adapter.getSelectedPosition()) {
      return;
    }

    adapter.setSelectedPosition(position);
  }

  private void finishWithResult() {
    int selectedPosition = adapter.getSelectedPosition();
    // The extra is the whole Sharebook at the selected position, which can be the all-books entry.
    activity.setResult(Activity.RESULT_OK,
        new Intent().putExtra("SHAREBOOK_INTENT_KEY", adapter.getItem(selectedPosition)));
    onFinish();
  }
}
