package kr.co.lantadex.ui.cards.stack.detail;

import android.os.Bundle;

import kr.co.lantadex.R;
import kr.co.lantadex.ui.base.activity.BaseActivity;

/**
 * Hosts StackFragment in a single frame layout, passing it the stack id, memo flag, memo id,
 * refresh flag and message read from the launching intent.
 */
public class StackActivity extends BaseActivity {

    public static final int RESULT_LIVE_BLOCKED = 1001;
    public static final String IS_MEMO_KEY = "IS_MEMO_KEY";
    public static final String LOAD_REFRESH_KEY = "LOAD_REFRESH_KEY";
    public static final String MESSAGE_KEY = "UPDATED_MESSAGE_KEY";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_frame);

        // Missing extras fall back to 0, false or null; ProfileDialog launches with only the stack
        // id, so the other values take these defaults.
        setFragment(StackFragment.newInstance(getIntent().getLongExtra("STACK_ID_INTENT_KEY", 0),
                getIntent().getBooleanExtra(IS_MEMO_KEY, false),
                getIntent().getLongExtra("MEMO_INTENT_KEY", 0),
                getIntent().getBooleanExtra(LOAD_REFRESH_KEY, false),
                getIntent().getStringExtra(MESSAGE_KEY)));
    }
}
