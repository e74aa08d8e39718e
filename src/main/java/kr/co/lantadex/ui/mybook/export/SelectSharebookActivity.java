/*
 * Hosts SelectSharebookFragment in a single-frame layout. It passes the fragment the checked stack
 * count, the checked stack ids and a log label, all read from the launching intent under the three
 * keys declared here.
 */
package kr.co.lantadex.ui.mybook.export;

import android.os.Bundle;

import kr.co.lantadex.R;
import kr.co.lantadex.ui.base.activity.BaseActivity;

public class SelectSharebookActivity extends BaseActivity {
    public static final String CHECKED_STACK_SIZE_KEY = "CHECKED_STACK_SIZE_KEY";
    public static final String CHECKED_STACK_IDS_KEY = "CHECKED_STACK_IDS_KEY";
    public static final String LOG_LABEL_KEY = "LOG_LABEL_KEY";

    /* ========== Override Methods ============================================================= */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_frame);
        // A missing size extra becomes 0, while missing id-array or label extras arrive as null,
        // so the fragment has to handle both.
        setFragment(SelectSharebookFragment.newInstance(
                getIntent().getIntExtra(CHECKED_STACK_SIZE_KEY, 0),
                getIntent().getLongArrayExtra(CHECKED_STACK_IDS_KEY),
                getIntent().getStringExtra(LOG_LABEL_KEY)));
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }
}
