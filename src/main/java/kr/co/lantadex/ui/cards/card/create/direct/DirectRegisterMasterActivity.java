/*
 * Hosts the edit fragment for an existing card and passes on the Card parcelable received under
 * "CARD_INTENT_KEY".
 */
package kr.co.lantadex.ui.cards.card.create.direct;

import android.os.Bundle;

import kr.co.lantadex.R;
import kr.co.lantadex.data.entity.card.Card;
import kr.co.lantadex.ui.base.activity.BaseActivity;

public class DirectRegisterMasterActivity extends BaseActivity {
  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_frame);

    // A missing extra gives null, and the fragment dereferences that card as soon as it reads its
    // argument.
    Card card = getIntent().getParcelableExtra("CARD_INTENT_KEY");
    setFragment(DirectRegisterMasterFragment.newInstance(card));
  }
}
