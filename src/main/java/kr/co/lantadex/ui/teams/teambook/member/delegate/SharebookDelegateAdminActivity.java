/*
 * Hosts the member-delegation fragment in a plain frame layout. It passes along the team and
 * sharebook it receives as parcelable intent extras under the same keys the fragment uses for its
 * own arguments.
 */
package kr.co.lantadex.ui.teams.teambook.member.delegate;

import android.os.Bundle;

import kr.co.lantadex.R;
import kr.co.lantadex.data.entity.sharebook.Sharebook;
import kr.co.lantadex.data.entity.team.Team;
import kr.co.lantadex.ui.base.activity.BaseActivity;

public class SharebookDelegateAdminActivity extends BaseActivity {
    private Team team;

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_frame);

        team = getIntent().getParcelableExtra("TEAM_INTENT_KEY");
        Sharebook sharebook = getIntent().getParcelableExtra("SHAREBOOK_INTENT_KEY");
        setFragment(SharebookDelegateAdminFragment.newInstance(team, sharebook));
    }
}
