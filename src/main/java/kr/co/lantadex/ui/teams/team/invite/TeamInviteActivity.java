/*
 * Hosts a TeamInviteFragment in a plain frame layout. It passes along the team, a completion flag
 * and three logging payloads read from the starting intent. Callers use the public key constants
 * to name those extras, except the team, which is read under the literal TEAM_INTENT_KEY.
 */
package kr.co.lantadex.ui.teams.team.invite;

import android.os.Bundle;

import kr.co.lantadex.R;
import kr.co.lantadex.data.entity.log.FromPayload;
import kr.co.lantadex.data.entity.log.team.TeamLandingPayload;
import kr.co.lantadex.data.entity.log.team.TeamMemberCountPayload;
import kr.co.lantadex.data.entity.team.Team;
import kr.co.lantadex.ui.base.activity.BaseActivity;

public class TeamInviteActivity extends BaseActivity {

    public static final String LOG_CATEGORY_KEY = "LOG_CATEGORY_KEY";

    public static final String COMPLETE_KEY = "COMPLETE_KEY";
    /**
     * The constant's name says TEAM_MEMBER_COUNT but its value says MEMBER_COUNT, so callers must
     * use the constant rather than retype the string.
     */
    public static final String LOG_TEAM_MEMBER_COUNT_PAYLOAD_KEY = "LOG_MEMBER_COUNT_PAYLOAD_KEY";
    public static final String LOG_FROM_PAYLOAD_KEY = "LOG_FROM_PAYLOAD_KEY";
    public static final String LOG_LANDING_PAYLOAD_KEY = "LOG_LANDING_PAYLOAD_KEY";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_frame);

        // Extras are passed through as found. A missing parcelable or string arrives as null and a
        // missing COMPLETE_KEY as false, so the fragment receives nulls when extras are absent.
        // Each cast expects the key to hold that exact payload type; any other type throws
        // ClassCastException.
        setFragment(TeamInviteFragment.newInstance(
                (Team) getIntent().getParcelableExtra("TEAM_INTENT_KEY"),
                getIntent().getBooleanExtra(COMPLETE_KEY, false),
                getIntent().getStringExtra(LOG_CATEGORY_KEY),
                (TeamMemberCountPayload) getIntent().getParcelableExtra(LOG_TEAM_MEMBER_COUNT_PAYLOAD_KEY),
                (FromPayload) getIntent().getParcelableExtra(LOG_FROM_PAYLOAD_KEY),
                (TeamLandingPayload) getIntent().getParcelableExtra(LOG_LANDING_PAYLOAD_KEY)
        ));
    }
}
