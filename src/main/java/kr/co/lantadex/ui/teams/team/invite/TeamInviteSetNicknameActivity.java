/*
 * Hosts TeamInviteSetNicknameFragment in a frame layout and hands it the launching intent's
 * INVITE_CODE_INTENT_KEY extra; a missing extra reaches the fragment as null.
 */
package kr.co.lantadex.ui.teams.team.invite;

import android.os.Bundle;

import kr.co.lantadex.R;
import kr.co.lantadex.ui.base.activity.BaseActivity;

public class TeamInviteSetNicknameActivity extends BaseActivity {

    /////////////////////////////////////////////////////

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_frame);

        String inviteCode = getIntent().getStringExtra("INVITE_CODE_INTENT_KEY");
        setFragment(TeamInviteSetNicknameFragment.newInstance(inviteCode));
    }
}
