/*
 * Hosts the sharebook card editor by reading team id, sharebook id, stack and card id from the
 * launching intent and handing them to SharebookCardEditFragment inside the shared frame layout.
 */
package kr.co.lantadex.ui.teams.teambook.card.edit;

import android.os.Bundle;

import kr.co.lantadex.R;
import kr.co.lantadex.data.entity.stack.SharebookStack;
import kr.co.lantadex.ui.base.activity.BaseActivity;

public class SharebookCardEditActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_frame);
        // Missing id extras arrive as 0. A missing stack extra arrives as null, which the fragment
        // reports as a stack not found.
        SharebookCardEditFragment cardInfoEditFragment = SharebookCardEditFragment.newInstance(
                getIntent().getLongExtra("TEAM_ID_INTENT_KEY", 0),
                getIntent().getLongExtra("SHAREBOOK_ID_INTENT_KEY", 0),
                (SharebookStack) getIntent().getParcelableExtra("STACK_INTENT_KEY"),
                getIntent().getLongExtra("CARD_INTENT_KEY", 0)
        );
        setFragment(cardInfoEditFragment);
    }

}
