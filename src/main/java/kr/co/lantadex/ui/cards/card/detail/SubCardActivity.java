/*
 * Hosts a SubCardFragment in the frame layout, passing the CARD_INTENT_KEY long extra as the card
 * id, or 0 when the extra is absent.
 */
package kr.co.lantadex.ui.cards.card.detail;

import android.os.Bundle;

import kr.co.lantadex.R;
import kr.co.lantadex.ui.base.activity.BaseActivity;

public class SubCardActivity extends BaseActivity {
    private static final String TAG = "SubCardActivity";

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_frame);
        setFragment(
                SubCardFragment.newInstance(
                        getIntent().getLongExtra("CARD_INTENT_KEY",
                                0)));
    }
}
