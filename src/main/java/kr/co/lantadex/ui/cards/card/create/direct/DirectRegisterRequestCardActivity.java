/*
 * Hosts the fragment that registers a card for a card request, passing on the RequestCard
 * parcelable from "REQUEST_CARD_INTENT_KEY".
 */
package kr.co.lantadex.ui.cards.card.create.direct;

import android.os.Bundle;

import kr.co.lantadex.R;
import kr.co.lantadex.data.entity.card.request.RequestCard;
import kr.co.lantadex.ui.base.activity.BaseActivity;

public class DirectRegisterRequestCardActivity extends BaseActivity {
  private RequestCard requestCard;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_frame);

    // The request is null when the extra is absent; the fragment checks for that and closes.
    requestCard = getIntent().getParcelableExtra("REQUEST_CARD_INTENT_KEY");
    setFragment(DirectRegisterRequestCardFragment.newInstance(requestCard));
  }
}
