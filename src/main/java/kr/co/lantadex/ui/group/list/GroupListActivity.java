/*
 * Hosts GroupListFragment for the group id passed in the intent. On finish it hands the fragment's
 * current group back to the caller under the same GROUP_INTENT_KEY extra.
 */
package kr.co.lantadex.ui.group.list;

import android.content.Intent;
import android.os.Bundle;

import kr.co.lantadex.R;
import kr.co.lantadex.data.entity.group.BaseGroup;
import kr.co.lantadex.ui.base.activity.BaseActivity;

public class GroupListActivity extends BaseActivity {

    private GroupListFragment fragment;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_frame_toolbar);

        // -1 is used when the intent carries no GROUP_INTENT_KEY extra.
        long groupId = getIntent().getLongExtra("GROUP_INTENT_KEY", -1);
        setFragment(fragment = GroupListFragment.newInstance(groupId));
    }

    @Override
    public void finish() {
        Intent result = new Intent();
        // The result is RESULT_OK even when the fragment has no group. In that case the intent
        // carries no group extra, and callers must allow for that.
        BaseGroup group = fragment.getGroup();
        if (group != null) {
            group.putArgs(result, "GROUP_INTENT_KEY");
        }

        setResult(RESULT_OK, result);
        super.finish();
    }



}
