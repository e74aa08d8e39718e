/*
 * Hosts a SubCardsFragment in the activity_frame layout and passes it the Stack from the launching
 * intent.
 */
package kr.co.lantadex.ui.cards.stack.detail.subcards;

import android.os.Bundle;

import kr.co.lantadex.R;
import kr.co.lantadex.data.entity.stack.Stack;
import kr.co.lantadex.ui.base.activity.BaseActivity;

public class SubCardsActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_frame);

        // If the intent has no STACK_INTENT_KEY extra, stack is null and the fragment gets a null
        // argument.
        Stack stack = getIntent().getParcelableExtra("STACK_INTENT_KEY");
        setFragment(SubCardsFragment.newInstance(stack));
    }
}
