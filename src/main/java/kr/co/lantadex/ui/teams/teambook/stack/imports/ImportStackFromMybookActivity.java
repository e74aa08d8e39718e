/*
 * Hosts ImportStackFromMybookFragment in the shared frame layout. It copies the team, sharebook,
 * colleague names, log category and landing payload from the launching intent into the fragment's
 * arguments. Callers must put the team and sharebook under the fixed string keys and the other
 * three under the public constants.
 */
package kr.co.lantadex.ui.teams.teambook.stack.imports;

import android.os.Bundle;

import kr.co.lantadex.R;
import kr.co.lantadex.data.entity.log.team.TeamLandingPayload;
import kr.co.lantadex.data.entity.sharebook.Sharebook;
import kr.co.lantadex.data.entity.team.Team;
import kr.co.lantadex.ui.base.activity.BaseActivity;

public class ImportStackFromMybookActivity extends BaseActivity {

    public static final String LOG_CATEGORY_KEY = "LOG_CATEGORY_KEY";
    public static final String CREATED_COLLEAGUE_NAMES = "CREATED_COLLEAGUE_NAMES";
    public static final String CREATED_LANDING_PAYLOAD = "CREATED_LANDING_PAYLOAD";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_frame);

        // An extra the caller leaves out arrives as null. The fragment later calls getId on team
        // and sharebook, so those two are required, while the other three may be absent.
        ImportStackFromMybookFragment fragment = ImportStackFromMybookFragment.newInstance(
            (Team) getIntent().getParcelableExtra("TEAM_INTENT_KEY"),
            (Sharebook) getIntent().getParcelableExtra("SHAREBOOK_INTENT_KEY"),
            getIntent().getStringArrayExtra(CREATED_COLLEAGUE_NAMES),
            getIntent().getStringExtra(LOG_CATEGORY_KEY),
            (TeamLandingPayload) getIntent().getParcelableExtra(CREATED_LANDING_PAYLOAD));
        setFragment(fragment);
    }

}
