/*
 * Hosts the no-card member fragment in a plain frame. It forwards the team id, sharebook id and
 * member from the intent, and a missing id extra arrives as 0.
 */
package kr.co.lantadex.ui.teams.teambook.member.detail;

import android.os.Bundle;

import kr.co.lantadex.R;
import kr.co.lantadex.ui.base.activity.BaseActivity;

public class SharebookMemberNoMasterCardActivity extends BaseActivity {
    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_frame);
        setFragment(SharebookMemberNoMasterCardFragment.newInstance(
                getIntent().getLongExtra("TEAM_ID_INTENT_KEY", 0),
                getIntent().getLongExtra("SHAREBOOK_ID_INTENT_KEY", 0),
                getIntent().getParcelableExtra("SHAREBOOK_MEMBER_INTENT_KEY")));
    }
}
