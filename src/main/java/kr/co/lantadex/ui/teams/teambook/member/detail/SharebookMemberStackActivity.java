/*
 * Hosts SharebookMemberStackFragment in the single-frame activity layout. It copies the team id,
 * sharebook id, member and stack from the launching intent into the fragment's arguments.
 */
package kr.co.lantadex.ui.teams.teambook.member.detail;

import android.os.Bundle;

import kr.co.lantadex.R;
import kr.co.lantadex.data.entity.sharebook.SharebookMember;
import kr.co.lantadex.data.entity.stack.Stack;
import kr.co.lantadex.ui.base.activity.BaseActivity;

public class SharebookMemberStackActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_frame);

        // Missing ids become 0L and missing parcelables become null. Nothing is checked here, so
        // the fragment receives them as they are.
        setFragment(
                SharebookMemberStackFragment.newInstance(
                        getIntent().getLongExtra("TEAM_ID_INTENT_KEY", 0L),
                        getIntent().getLongExtra("SHAREBOOK_ID_INTENT_KEY", 0L),
                        (SharebookMember) getIntent().getParcelableExtra("SHAREBOOK_MEMBER_INTENT_KEY"),
                        (Stack) getIntent().getParcelableExtra("STACK_INTENT_KEY")));
    }
}
