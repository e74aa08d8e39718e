/*
 * Opens the full stack results for a query. It reads the StackSearchModel passed under
 * SEARCH_MODEL_INTENT_KEY and hands it to MapSearchMoreFragment, which lists the matches and sets
 * the result.
 */
package kr.co.lantadex.ui.map.mybook.search;

import android.content.Intent;
import android.os.Bundle;

import kr.co.lantadex.R;
import kr.co.lantadex.data.entity.model.StackSearchModel;
import kr.co.lantadex.ui.base.activity.BaseActivity;

public class MapSearchMoreActivity extends BaseActivity {

	private StackSearchModel searchModel;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_frame);

		Intent intent = getIntent();
		searchModel = intent.getParcelableExtra("SEARCH_MODEL_INTENT_KEY");
		setFragment(MapSearchMoreFragment.newInstance(searchModel));
	}
}
