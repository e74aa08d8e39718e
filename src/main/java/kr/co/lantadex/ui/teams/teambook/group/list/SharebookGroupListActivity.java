/*
 * Hosts the group list for one sharebook inside a toolbar frame and hands the chosen group back to
 * the caller. onCreate copies the team, sharebook and selected group id from the launching intent
 * into the fragment. finish reads the fragment's current group and puts it into the result.
 */
package kr.co.lantadex.ui.teams.teambook.group.list;

import android.content.Intent;
import android.os.Bundle;

import kr.co.lantadex.R;
import kr.co.lantadex.data.entity.group.BaseGroup;
import kr.co.lantadex.data.entity.sharebook.Sharebook;
import kr.co.lantadex.data.entity.team.Team;
import kr.co.lantadex.ui.base.activity.BaseActivity;

/**
 * 하나의 셰어북에서 사용할 그룹 리스트 화면
 */
public class SharebookGroupListActivity extends BaseActivity {

    private SharebookGroupListFragment listFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_frame_toolbar);

        Team team = getIntent().getParcelableExtra("TEAM_INTENT_KEY");
        Sharebook sharebook = getIntent().getParcelableExtra("SHAREBOOK_INTENT_KEY");
        // Falls back to -1 when the caller sent no group id.
        long selectedGroupId = getIntent().getLongExtra("GROUP_INTENT_KEY", -1);

        listFragment = SharebookGroupListFragment.newInstance(team, sharebook, selectedGroupId);

        setFragment(listFragment);
    }

    @Override
    public void setDefaultNavigationIcon() {
        setNavigationIcon(R.drawable.icon_close_m);
    }

    @Override
    public void finish() {
        Intent result = new Intent();

        BaseGroup group = listFragment.getGroup();

        if (group != null) {
            group.putArgs(result, "GROUP_INTENT_KEY");
        }

        // RESULT_OK is set even when no group is attached, so callers should check for the extra
        // rather than the result code.
        setResult(RESULT_OK, result);

        super.finish();
    }

}
