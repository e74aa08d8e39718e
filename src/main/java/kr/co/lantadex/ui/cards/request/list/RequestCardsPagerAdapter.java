/*
 * Drives a two-tab pager of RequestCardsFragment pages, one built with "request" and one with
 * "defer". The page count comes from the titles list, which is empty until setCount fills both
 * titles with their counts. getItem creates each page, passes it the check mode listener, and
 * records it by position in the fragments map that getFragments exposes.
 */
package kr.co.lantadex.ui.cards.request.list;

import android.content.Context;
import android.util.SparseArray;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.ArrayList;
import java.util.List;

import kr.co.lantadex.R;
import kr.co.lantadex.ui.base.fragment.BaseFragment;
import kr.co.lantadex.ui.base.view.toolbar.BaseCheckModeToolbar;
import kr.co.lantadex.util.ResourceUtil;

public class RequestCardsPagerAdapter extends FragmentStatePagerAdapter {
    public static final int POSITION_WAIT = 0;
    public static final int POSITION_DEFER = 1;

    private Context context;
    private List<String> titles = new ArrayList<>();
    private SparseArray<BaseFragment> fragments = new SparseArray<>();

    /**
     * Must be set before pages are created, because getItem hands the current value to each new
     * fragment and pages already made keep the old one.
     */
    private BaseCheckModeToolbar.ToolbarLifecycle checkModeOpenListener;

    public RequestCardsPagerAdapter(FragmentManager fm, Context context) {
        super(fm);
        this.context = context;
    }

    public SparseArray<BaseFragment> getFragments() {
        return fragments;
    }

    public void setOnCheckModeOpenListener(BaseCheckModeToolbar.ToolbarLifecycle listener) {
        this.checkModeOpenListener = listener;
    }

    public void setCount(int wait, int defer) {
        // 요청 카드 탭 타이틀 입력
        titles.clear();
        // For example, wait 3 and defer 5 give the waiting label followed by " 3" and the defer
        // label followed by " 5".
        titles.add(ResourceUtil.getString(R.string.request_card_waiting) + " " + wait);
        titles.add(ResourceUtil.getString(R.string.request_card_defer) + " " + defer);

        // Makes the pager read getCount and the titles again, so the tabs appear or take their new
        // labels.
        notifyDataSetChanged();
    }

    @Override
    public Fragment getItem(final int position) {
        RequestCardsFragment fragment = null;

        switch (position) {
            case POSITION_WAIT: {
                fragment = RequestCardsFragment.newInstance("request");
                break;
            }
            case POSITION_DEFER: {
                fragment = RequestCardsFragment.newInstance("defer");
                break;
            }
        }

        fragment.setCheckModeOpenListener(checkModeOpenListener);
        // A later getItem for the same position replaces the stored entry.
        fragments.put(position, fragment);

        return fragment;
    }

    @Override
    public int getCount() {
        // Zero until setCount runs, so the pager shows no pages before then.
        return titles.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }
}
