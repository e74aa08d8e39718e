/*
 * Hosts the request card detail in a plain frame layout. newIntent packs the card id and a source
 * key. onCreate reads the id, using 0 if it is missing, and passes it with the inherited
 * fromSource to RequestCardFragment.
 */
package kr.co.lantadex.ui.cards.request.detail;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import kr.co.lantadex.R;
import kr.co.lantadex.ui.base.activity.BaseActivity;

public class RequestCardActivity extends BaseActivity {
    public static Intent newIntent(Context context, long requestCardId, String fromKey) {
        return new Intent(context, RequestCardActivity.class)
                .putExtra("REQUEST_CARD_INTENT_KEY", requestCardId)
                .putExtra("FROM_KEY", fromKey);
    }

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_frame);
        // A missing id becomes 0L and is still passed on.
        setFragment(RequestCardFragment.newInstance(getIntent().getLongExtra("REQUEST_CARD_INTENT_KEY", 0L), fromSource));
    }
}
