/*
 * Hosts the member-add screen: it reads the team, sharebook and from-payload extras from the
 * starting intent and shows a SharebookMemberAddFragment in ADD_MEMBER mode inside the frame
 * layout.
 */
package kr.co.lantadex.ui.teams.teambook.member.add;

import android.os.Bundle;

import kr.co.lantadex.R;
import kr.co.lantadex.data.entity.log.FromPayload;
import kr.co.lantadex.data.entity.sharebook.Sharebook;
import kr.co.lantadex.data.entity.team.Team;
import kr.co.lantadex.ui.base.activity.BaseActivity;

public class SharebookMemberAddActivity extends BaseActivity {


    /**
     * The fragment's argument bundle uses the same key, so one constant serves both the intent
     * extra and the argument.
     */
    public static final String SHAREBOOK_MEMBER_ADD_FROM_PAYLOAD_KEY = "SHAREBOOK_MEMBER_ADD_FROM_PAYLOAD_KEY";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_frame);

        Team team = getIntent().getParcelableExtra("TEAM_INTENT_KEY");
        Sharebook sharebook = getIntent().getParcelableExtra("SHAREBOOK_INTENT_KEY");

        FromPayload fromPayload = getIntent().getParcelableExtra(SHAREBOOK_MEMBER_ADD_FROM_PAYLOAD_KEY);
        // The type is passed as the enum name, and the fragment turns it back with Type.valueOf.
        SharebookMemberAddFragment fragment = SharebookMemberAddFragment.newInstance(team, sharebook,
                SharebookMemberAddFragment.Type.ADD_MEMBER.toString(), fromPayload);

        setFragment(fragment);
    }
}
