/*
 * Hosts SharebookSubCardFragment in a plain frame layout. It builds the fragment from the intent's
 * team, sharebook and card ids, which default to 0, the stack and the log category.
 */
package kr.co.lantadex.ui.teams.teambook.card.detail;

import android.os.Bundle;

import kr.co.lantadex.R;
import kr.co.lantadex.data.entity.stack.SharebookStack;
import kr.co.lantadex.ui.base.activity.BaseActivity;

public class SharebookSubCardActivity extends BaseActivity {

    /**
     * Public so that senders such as SharebookCardDataFragment put the log category under the same
     * key read here.
     */
    public static final String SHAREBOOK_SUB_CARD_LOG_CATEGORY_INTENT_KEY = "SHAREBOOK_SUB_CARD_LOG_CATEGORY_INTENT_KEY";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_frame);
        setFragment(
                SharebookSubCardFragment.newInstance(
                        getIntent().getLongExtra("TEAM_ID_INTENT_KEY", 0),
                        getIntent().getLongExtra("SHAREBOOK_ID_INTENT_KEY", 0),
                        (SharebookStack) getIntent().getParcelableExtra("STACK_INTENT_KEY"),
                        getIntent().getLongExtra("CARD_INTENT_KEY", 0),
                        getIntent().getStringExtra(SHAREBOOK_SUB_CARD_LOG_CATEGORY_INTENT_KEY)
                )
        );
    }
}
