/*
 * Hosts CallerIdListFragment in the frame layout and passes on the stack ids, company name and
 * phone number from its launching intent.
 */
package kr.co.lantadex.ui.caller;

import android.os.Bundle;

import kr.co.lantadex.R;
import kr.co.lantadex.ui.base.activity.BaseActivity;

public class CallerIdListActivity extends BaseActivity {
    public static final String COMPANY_KEY = "COMPANY_KEY";
    public static final String NUMBER_KEY = "NUMBER_KEY";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_frame);
        // Reads the ids under the same literal key that CallerIdSingleView uses when it builds
        // this intent.
        setFragment(CallerIdListFragment.newInstance(
                getIntent().getLongArrayExtra("STACK_ID_INTENT_KEY"),
                getIntent().getStringExtra(COMPANY_KEY),
                getIntent().getStringExtra(NUMBER_KEY)
        ));
    }
}
