/*
 * Screen host for the sharebook trash list: it sets a frame layout and shows a trash fragment
 * built from the team and sharebook ids in the launching intent.
 */
package kr.co.lantadex.ui.teams.teambook.settings.trash.list;

import android.os.Bundle;

import kr.co.lantadex.R;
import kr.co.lantadex.common.network.MainTabHelper;
import kr.co.lantadex.ui.base.activity.BaseActivity;

public class SharebookTrashActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_frame);
        MainTabHelper.handleMainTabArgument(getIntent());
        // If either extra is absent, that id becomes 0.
        setFragment(SharebookTrashFragment.newInstance(getIntent().getLongExtra("TEAM_ID_INTENT_KEY", 0L), getIntent().getLongExtra("SHAREBOOK_ID_INTENT_KEY", 0L)));
    }
}
