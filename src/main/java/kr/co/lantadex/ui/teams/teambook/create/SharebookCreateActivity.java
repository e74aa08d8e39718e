/*
 * Starts sharebook creation by showing SharebookMemberAddFragment in CREATE_BOOK mode inside the
 * shared frame layout, with the team from the launching intent.
 */
package kr.co.lantadex.ui.teams.teambook.create;

import android.os.Bundle;

import kr.co.lantadex.R;
import kr.co.lantadex.data.entity.team.Team;
import kr.co.lantadex.ui.base.activity.BaseActivity;
import kr.co.lantadex.ui.teams.teambook.member.add.SharebookMemberAddFragment;

public class SharebookCreateActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_frame);
        // The mode is passed as the enum constant's string form. The second and fourth arguments
        // are null.
        SharebookMemberAddFragment fragment = SharebookMemberAddFragment.newInstance(
                (Team) getIntent().getParcelableExtra("TEAM_INTENT_KEY"),
                null,
                SharebookMemberAddFragment.Type.CREATE_BOOK.toString(),
                null
        );
        setFragment(fragment);
    }
}
