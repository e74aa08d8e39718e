/*
 * Hosts the request-card edit screen: it sets a frame layout and installs RequestCardEditFragment
 * built from the intent's card, its field key and the activity's fromSource value.
 */
package kr.co.lantadex.ui.cards.request.edit;

import android.os.Bundle;

import kr.co.lantadex.R;
import kr.co.lantadex.data.entity.card.request.RequestCard;
import kr.co.lantadex.ui.base.activity.BaseActivity;

public class RequestCardEditActivity extends BaseActivity {
  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_frame);

    setFragment(RequestCardEditFragment.newInstance(
        (RequestCard) getIntent().getParcelableExtra("REQUEST_CARD_INTENT_KEY"),
        getIntent().getStringExtra("FIELD_KEY"), this.fromSource));
  }
}
