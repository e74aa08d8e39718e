/*
 * Hosts SearchMoreFragment in a plain frame layout, passing the sharebook and search text from its
 * launch intent under the same keys the fragment reads back from its arguments.
 */
package kr.co.lantadex.ui.search;

import android.os.Bundle;

import kr.co.lantadex.R;
import kr.co.lantadex.data.entity.sharebook.Sharebook;
import kr.co.lantadex.ui.base.activity.BaseActivity;

public class SearchMoreActivity extends BaseActivity {

  private Sharebook sharebook;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    setContentView(R.layout.activity_frame);

    // The intent must carry a sharebook, because the fragment calls methods on it as soon as it
    // reads its arguments.
    sharebook = (Sharebook) getIntent().getParcelableExtra("SHAREBOOK_INTENT_KEY");
    String searchWords = getIntent().getStringExtra("SEARCH_MODEL_INTENT_KEY");

    setFragment(SearchMoreFragment.newInstance(sharebook, searchWords));
  }
}
