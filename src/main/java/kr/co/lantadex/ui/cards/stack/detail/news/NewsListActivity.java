/*
 * Hosts a NewsListFragment in the toolbar frame layout, passing the long extra PROFILE_INTENT_KEY
 * as the user id; if the extra is missing, 0 is used.
 */
package kr.co.lantadex.ui.cards.stack.detail.news;

import android.os.Bundle;

import kr.co.lantadex.R;
import kr.co.lantadex.ui.base.activity.BaseActivity;

public class NewsListActivity extends BaseActivity {
	@Override protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_frame_toolbar);
		setFragment(NewsListFragment.newInstance(getIntent().getLongExtra("PROFILE_INTENT_KEY", 0)));
	}
}
