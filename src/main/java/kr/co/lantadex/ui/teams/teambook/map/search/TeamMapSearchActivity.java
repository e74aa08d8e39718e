/*
 * Hosts the map search screen: it takes the team and the current sharebook from the launching
 * intent and places a TeamMapSearchFragment built from them in the frame layout.
 */
package kr.co.lantadex.ui.teams.teambook.map.search;

import android.os.Bundle;

import kr.co.lantadex.R;
import kr.co.lantadex.data.entity.sharebook.Sharebook;
import kr.co.lantadex.data.entity.team.Team;
import kr.co.lantadex.ui.base.activity.BaseActivity;

public class TeamMapSearchActivity extends BaseActivity {

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_frame);

    Team team = getIntent().getParcelableExtra("TEAM_INTENT_KEY");
    Sharebook sharebook = getIntent().getParcelableExtra("SHAREBOOK_INTENT_KEY");
    setFragment(TeamMapSearchFragment.newInstance(team, sharebook));
  }
}
