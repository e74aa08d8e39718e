/*
 * Hosts the expanded stack search: it reads the team, the sharebook and the search model from the
 * launching intent and shows a TeamMapSearchMoreFragment built from all three in the frame layout.
 */
package kr.co.lantadex.ui.teams.teambook.map.search;

import android.os.Bundle;

import kr.co.lantadex.R;
import kr.co.lantadex.data.entity.model.StackSearchModel;
import kr.co.lantadex.data.entity.sharebook.Sharebook;
import kr.co.lantadex.data.entity.team.Team;
import kr.co.lantadex.ui.base.activity.BaseActivity;

public class TeamMapSearchMoreActivity
    extends BaseActivity {

  private Team team;
  private Sharebook sharebook;
  private StackSearchModel searchModel;

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_frame);

    team = getIntent().getParcelableExtra("TEAM_INTENT_KEY");
    sharebook = getIntent().getParcelableExtra("SHAREBOOK_INTENT_KEY");
    // The search model carries the query over from the search screen, so the results continue the
    // same search.
    searchModel = getIntent().getParcelableExtra("SEARCH_MODEL_INTENT_KEY");

    TeamMapSearchMoreFragment fragment = TeamMapSearchMoreFragment.newInstance(team, sharebook, searchModel);
    setFragment(fragment);
  }
}
