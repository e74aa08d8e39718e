/*
 * Hosts MasterCardGuideFragment in the activity_frame layout and forwards the entry string from
 * the launching intent.
 */
package kr.co.lantadex.ui.onboarding.signup.master;

import android.os.Bundle;

import kr.co.lantadex.R;
import kr.co.lantadex.ui.base.activity.BaseActivity;

public class MasterCardGuideActivity extends BaseActivity {

    public static String LOGGER_ENTRY_KEY = "LOGGER_ENTRY_KEY";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_frame);
        // getStringExtra gives null when the extra is absent. The fragment then logs its events
        // without an entry field.
        setFragment(MasterCardGuideFragment.newInstance(getIntent().getStringExtra(LOGGER_ENTRY_KEY)));
    }
}
