/*
 * Reads the team id and member from the launching intent and shows TeamMemberNoMasterCardFragment
 * inside a single-frame layout.
 */
package kr.co.lantadex.ui.teams.team.member.detail;

import android.os.Bundle;

import kr.co.lantadex.R;
import kr.co.lantadex.data.entity.team.TeamMember;
import kr.co.lantadex.ui.base.activity.BaseActivity;

public class TeamMemberNoMasterCardActivity extends BaseActivity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_frame);

		// A missing team id becomes 0, and a missing member arrives as null.
		long teamId = getIntent().getLongExtra("TEAM_ID_INTENT_KEY", 0L);
		TeamMember teamMember = getIntent().getParcelableExtra("TEAM_MEMBER_INTENT_KEY");
		setFragment(TeamMemberNoMasterCardFragment.newInstance(teamId, teamMember));
	}
}
