/*
 * Screen that shows the search fragment inside a plain frame layout, scoped to one sharebook id
 * taken from the launching intent.
 */
package kr.co.lantadex.ui.search;

import android.content.Intent;
import android.os.Bundle;

import kr.co.lantadex.R;
import kr.co.lantadex.ui.base.activity.BaseActivity;

public class SearchActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_frame);

        Intent intent = getIntent();
        // When the intent carries no such extra, the id is 0 and is passed to the fragment as-is.
        long sharebookId = intent.getLongExtra("SHAREBOOK_ID_INTENT_KEY", 0L);
        setFragment(SearchFragment.newInstance(sharebookId));
    }
}
