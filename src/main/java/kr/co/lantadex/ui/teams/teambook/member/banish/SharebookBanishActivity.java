/*
 * Reads a Team and a Sharebook from the launching intent under fixed keys and shows a
 * SharebookBanishFragment built from them in the activity_frame layout.
 */
package kr.co.lantadex.ui.teams.teambook.member.banish;

import android.os.Bundle;

import kr.co.lantadex.R;
import kr.co.lantadex.data.entity.sharebook.Sharebook;
import kr.co.lantadex.data.entity.team.Team;
import kr.co.lantadex.ui.base.activity.BaseActivity;

public class SharebookBanishActivity extends BaseActivity {

    private Team team;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_frame);

        team = getIntent().getParcelableExtra("TEAM_INTENT_KEY");
        Sharebook book = getIntent().getParcelableExtra("SHAREBOOK_INTENT_KEY");
        setFragment(SharebookBanishFragment.newInstance(team, book));
    }

}
