/*
 * Hosts the rename screen in a plain frame layout, reading the team and sharebook from the
 * launching intent and passing both straight to SharebookSettingsSetNameFragment.newInstance.
 */
package kr.co.lantadex.ui.teams.teambook.settings;

import android.os.Bundle;

import kr.co.lantadex.R;
import kr.co.lantadex.data.entity.sharebook.Sharebook;
import kr.co.lantadex.data.entity.team.Team;
import kr.co.lantadex.ui.base.activity.BaseActivity;

public class SharebookSettingsSetNameActivity extends BaseActivity {
  private Team team;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_frame);

    team = getIntent().getParcelableExtra("TEAM_INTENT_KEY");
    Sharebook sharebook = getIntent().getParcelableExtra("SHAREBOOK_INTENT_KEY");

    setFragment(SharebookSettingsSetNameFragment.newInstance(team, sharebook));
  }

}
