/*
 * Hosts TeamSettingsFragment in a plain frame layout, passing it the Team parcel read from the
 * intent under TEAM_INTENT_KEY; a missing extra is passed on as null.
 */
package kr.co.lantadex.ui.teams.team.settings;

import android.os.Bundle;

import kr.co.lantadex.R;
import kr.co.lantadex.data.entity.team.Team;
import kr.co.lantadex.ui.base.activity.BaseActivity;

public class TeamSettingsActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_frame);

        setFragment(TeamSettingsFragment.newInstance((Team) getIntent().getParcelableExtra("TEAM_INTENT_KEY")));
    }
}
