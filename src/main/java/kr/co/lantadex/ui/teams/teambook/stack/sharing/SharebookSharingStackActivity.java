/*
 * Hosts one SharebookSharingStackFragment in the frame layout, forwarding the team, sharebook and
 * member ids and the display name from its intent extras. A missing id becomes 0 and a missing
 * name becomes null.
 */
package kr.co.lantadex.ui.teams.teambook.stack.sharing;

import android.os.Bundle;

import kr.co.lantadex.R;
import kr.co.lantadex.ui.base.activity.BaseActivity;

public class SharebookSharingStackActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_frame);

        final long teamId = getIntent().getLongExtra("TEAM_ID_INTENT_KEY", 0);
        final long sharebookId = getIntent().getLongExtra("SHAREBOOK_ID_INTENT_KEY", 0);
        final long memberId = getIntent().getLongExtra("SHAREBOOK_MEMBER_ID_INTENT_KEY",0);
        final String name = getIntent().getStringExtra("NAME_INTENT_KEY");

        setFragment(SharebookSharingStackFragment.newInstance(teamId, sharebookId, memberId, name));
    }

}
