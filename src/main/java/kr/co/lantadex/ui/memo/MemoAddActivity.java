/*
 * Hosts one memo screen and holds the notification-member choice that its fragment reads back.
 * onCreate picks the fragment from the intent: with no memo extra it shows MemoAddFragment, and
 * with a memo it shows MemoDetailFragment. Both are built from the same three ids. setNotiMembers
 * stores the mode flag, the member ids and the member list, then asks whichever of the two
 * fragments is current to redraw its member label. The fields are assigned before that call, so
 * the redraw sees the new values.
 */
package kr.co.lantadex.ui.memo;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import kr.co.lantadex.R;
import kr.co.lantadex.data.entity.sharebook.SharebookMember;
import kr.co.lantadex.data.entity.stack.BaseMemo;
import kr.co.lantadex.ui.base.activity.BaseActivity;
import kr.co.lantadex.ui.base.fragment.BaseFragment;

public class MemoAddActivity extends BaseActivity {

    /**
     * Mode flag that the fragments pass on to their presenter calls. It is false until
     * setNotiMembers runs.
     */
    private boolean totalCheckMode;
    /**
     * Stays null until setNotiMembers is first called.
     */
    private List<Long> memberIds;
    private List<SharebookMember> notiMembers = new ArrayList<>();

    public boolean isTotalCheckMode() {
        return totalCheckMode;
    }

    public List<Long> getMemberIds() {
        return memberIds;
    }

    public List<SharebookMember> getNotiMembers() {
        return notiMembers;
    }

    public void setNotiMembers(boolean totalCheckMode, HashSet<Long> memberIds, List<SharebookMember> notiMembers) {
        this.totalCheckMode = totalCheckMode;
        // The set is copied into a list, so the list's order follows the HashSet's iteration
        // order.
        this.memberIds = new ArrayList<>(memberIds);
        this.notiMembers = notiMembers;
        if (currentFragment instanceof MemoAddFragment) {
            ((MemoAddFragment) currentFragment).setMemoNotiMember();
        } else if (currentFragment instanceof MemoDetailFragment) {
            ((MemoDetailFragment) currentFragment).setMemoNotiMember();
        }
    }

    private BaseFragment currentFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_frame);

        // A missing extra reads as 0. The add screen treats a zero sharebook id as a memo outside
        // any sharebook.
        long teamId = getIntent().getLongExtra("TEAM_ID_INTENT_KEY", 0);
        long sharebookId = getIntent().getLongExtra("SHAREBOOK_ID_INTENT_KEY", 0);
        long stackId = getIntent().getLongExtra("STACK_ID_INTENT_KEY", 0);

        BaseMemo memo = getIntent().getParcelableExtra("MEMO_INTENT_KEY");
        if (memo == null) {
            currentFragment = MemoAddFragment.newInstance(teamId, sharebookId, stackId);
        } else {
            currentFragment = MemoDetailFragment.newInstance(teamId, sharebookId, stackId, memo);
        }

        // currentFragment is assigned before this point, so a later setNotiMembers call can reach
        // the shown fragment.
        setFragment(currentFragment);
    }
}
