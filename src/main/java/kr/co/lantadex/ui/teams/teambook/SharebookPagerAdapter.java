/*
 * Supplies the stack, member, memo and settings tabs as fragments for a view pager. The titles
 * added in the constructor set the page count. getItem builds each page from the team, sharebook
 * and just-created data held by the setters, so those setters must run before the pager asks for
 * pages. instantiateItem records each fragment the pager creates or restores in a map keyed by
 * position, which callers read through getFragments.
 */
package kr.co.lantadex.ui.teams.teambook;

import android.util.SparseArray;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.ArrayList;
import java.util.List;

import kr.co.lantadex.R;
import kr.co.lantadex.data.entity.log.team.TeamLandingPayload;
import kr.co.lantadex.data.entity.sharebook.Sharebook;
import kr.co.lantadex.data.entity.team.Team;
import kr.co.lantadex.ui.base.fragment.BaseFragment;
import kr.co.lantadex.ui.base.view.toolbar.BaseCheckModeToolbar;
import kr.co.lantadex.ui.teams.teambook.member.list.SharebookMemberListFragment;
import kr.co.lantadex.ui.teams.teambook.memo.SharebookMemoListFragment;
import kr.co.lantadex.ui.teams.teambook.settings.SharebookSettingsFragment;
import kr.co.lantadex.ui.teams.teambook.stack.list.SharebookStackListFragment;
import kr.co.lantadex.util.ResourceUtil;

public class SharebookPagerAdapter extends FragmentStatePagerAdapter {

    private BaseCheckModeToolbar.ToolbarLifecycle checkModeOpenListener;

    public static final int POSITION_STACK = 0;

    public static final int POSITION_MEMBER = 1;

    public static final int POSITION_MEMO = 2;

    public static final int POSITION_SETTINGS = 3;

    /**
     * The order follows POSITION_STACK through POSITION_SETTINGS, and the size is the page count,
     * so a title without a matching getItem branch gives a position where getItem returns null.
     */
    private List<String> tabTitles = new ArrayList<>();

    /**
     * Holds the last fragment instantiated at each position; entries are replaced on
     * re-instantiation and are not removed by this class.
     */
    private SparseArray<BaseFragment> fragmentMap = new SparseArray<>();

    private Team team;
    private Sharebook sharebook;

    private boolean justCreated;
    private String[] justCreatedNames;
    private TeamLandingPayload justCreatedPayload;

    public SharebookPagerAdapter(FragmentManager fm) {
        super(fm);

        tabTitles.add(ResourceUtil.getString(R.string.word_card_book));
        tabTitles.add(ResourceUtil.getString(R.string.word_member_korean));
        tabTitles.add(ResourceUtil.getString(R.string.word_memo));
        tabTitles.add(ResourceUtil.getString(R.string.word_settings));
    }

    public SparseArray<BaseFragment> getFragments() {
        return fragmentMap;
    }

    public void setOnCheckModeOpenListener(BaseCheckModeToolbar.ToolbarLifecycle checkModeOpenListener) {
        this.checkModeOpenListener = checkModeOpenListener;
    }

    public void setTeam(Team team, Sharebook sharebook) {
        this.team = team;
        this.sharebook = sharebook;
    }

    public void setJustCreatedTeamInfo(boolean justCreated, String[] justCreatedNames, TeamLandingPayload justCreatedPayload) {
        this.justCreated = justCreated;
        this.justCreatedNames = justCreatedNames;
        this.justCreatedPayload = justCreatedPayload;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // super hands back a fragment the manager still holds or calls getItem for a new one, so
        // restored fragments are recorded here too.
        BaseFragment fragment = (BaseFragment) super.instantiateItem(container, position);
        fragmentMap.put(position, fragment);

        return fragment;
    }

    @Override
    public Fragment getItem(int position) {
        if (position == POSITION_STACK) {
            SharebookStackListFragment fragment = SharebookStackListFragment.newInstance(team, sharebook, justCreated, justCreatedNames, justCreatedPayload);
            // Only the stack tab gets the check-mode listener, and it takes the listener held at
            // build time, so a later setOnCheckModeOpenListener does not reach a fragment that
            // already exists.
            fragment.setCheckModeOpenListener(checkModeOpenListener);

            return fragment;
        } else if (position == POSITION_MEMBER) {
            return SharebookMemberListFragment.newInstance(team, sharebook);
        } else if (position == POSITION_MEMO) {
            // Only the two ids are passed here, which needs team and sharebook to be non-null.
            return SharebookMemoListFragment.Companion.newInstance(team.getId(), sharebook.getId());
        } else if (position == POSITION_SETTINGS) {
            return SharebookSettingsFragment.newInstance(team, sharebook);
        }

        return null;
    }

    @Override
    public int getCount() {
        return tabTitles.size();
    }

}
