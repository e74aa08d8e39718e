/*
 * Hosts CardEditFragment in the shared frame layout and forwards the card id extra. An absent
 * extra becomes 0, which the fragment then tries to load like any other id.
 */
package kr.co.lantadex.ui.cards.card.edit;

import android.os.Bundle;

import kr.co.lantadex.R;
import kr.co.lantadex.ui.base.activity.BaseActivity;

public class CardEditActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_frame);
        long cardId = getIntent().getLongExtra("CARD_INTENT_KEY", 0);
        setFragment(CardEditFragment.newInstance(cardId));
    }
}
