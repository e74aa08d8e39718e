/*
 * Hosts the team member list. It sets the frame layout and passes the intent to MainTabHelper. It
 * then reads the team id and the optional origin payload from the intent and installs a
 * TeamMembersFragment built from them.
 */
package kr.co.lantadex.ui.teams.team.member;

import android.os.Bundle;

import kr.co.lantadex.R;
import kr.co.lantadex.common.network.MainTabHelper;
import kr.co.lantadex.data.entity.log.FromPayload;
import kr.co.lantadex.ui.base.activity.BaseActivity;

public class TeamMembersActivity extends BaseActivity {
    public static final String TEAM_MEMBERS_FROM_PAYLOAD_KEY = "TEAM_MEMBERS_FROM_PAYLOAD_KEY";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_frame);

        MainTabHelper.handleMainTabArgument(getIntent());

        // A missing team id extra becomes 0, and that value is passed on to the fragment.
        long teamId = getIntent().getLongExtra("TEAM_ID_INTENT_KEY", 0L);
        FromPayload fromPayload = getIntent().getParcelableExtra(TEAM_MEMBERS_FROM_PAYLOAD_KEY);

        setFragment(TeamMembersFragment.newInstance(teamId, fromPayload));
    }
}
