/*
 * Hosts a MapSearchFragment in the activity_frame layout; the fragment runs the search and sets
 * this activity's result before finishing.
 */
package kr.co.lantadex.ui.map.mybook.search;

import android.os.Bundle;

import kr.co.lantadex.R;
import kr.co.lantadex.ui.base.activity.BaseActivity;

public class MapSearchActivity extends BaseActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_frame);

		setFragment(new MapSearchFragment());
	}
}
