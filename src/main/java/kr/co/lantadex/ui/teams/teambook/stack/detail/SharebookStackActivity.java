/*
 * Opens one shared-book stack screen. After setting the frame layout, it lets MainTabHelper read
 * the intent, then builds the stack fragment from the intent's extras.
 */
package kr.co.lantadex.ui.teams.teambook.stack.detail;

import android.os.Bundle;

import kr.co.lantadex.R;
import kr.co.lantadex.common.network.MainTabHelper;
import kr.co.lantadex.data.entity.stack.SharebookStack;
import kr.co.lantadex.ui.base.activity.BaseActivity;

/**
 * Hosts a {@link SharebookStackFragment} built from the intent extras.
 */
public class SharebookStackActivity extends BaseActivity {

    /**
     * Also used as an argument key by the fragment. The other keys are repeated as literal strings
     * in both classes, so they must stay equal.
     */
    public static final String SHAREBOOK_STACK_LOG_CATEGORY_KEY = "SHAREBOOK_STACK_LOG_CATEGORY_KEY";
    public static final String IS_MEMO_KEY = "IS_MEMO_KEY";

    @Override
    protected void onCreate(Bundle saveInstanceState) {
        super.onCreate(saveInstanceState);
        setContentView(R.layout.activity_frame);

        MainTabHelper.handleMainTabArgument(getIntent());

        // Missing extras fall back to 0, false or null. A stack id of 0 means the fragment will
        // not try to fetch the stack by id.
        setFragment(SharebookStackFragment.newInstance(getIntent().getLongExtra("TEAM_ID_INTENT_KEY", 0L),
        getIntent().getLongExtra("SHAREBOOK_ID_INTENT_KEY", 0L),
        (SharebookStack) getIntent().getParcelableExtra("STACK_INTENT_KEY"),
        getIntent().getLongExtra("STACK_ID_INTENT_KEY", 0L),
        getIntent().getBooleanExtra("IS_MEMO_KEY", false),
        getIntent().getLongExtra("MEMO_INTENT_KEY", 0L),
        getIntent().getStringExtra(SHAREBOOK_STACK_LOG_CATEGORY_KEY)));
    }
}
