/*
 * Feeds a view pager with a home page at position 0, followed by one page per board supplied by
 * the presenter. Because of that shift, the page count is the board count plus one, and every
 * board lookup subtracts one from the pager position. Fragments are recorded by position as the
 * pager creates them, which lets the refresh methods reach live pages. The selected board follows
 * the current page and is null on the home page.
 */
package kr.co.lantadex.ui.community.detail.board

import android.util.SparseArray
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import kr.co.lantadex.R
import kr.co.lantadex.data.entity.community.Board
import kr.co.lantadex.data.entity.community.Community
import kr.co.lantadex.ui.base.fragment.BaseFragment
import kr.co.lantadex.ui.community.detail.board.home.CommunityHomeFragment
import kr.co.lantadex.ui.community.detail.CommunityDetailPresenter
import kr.co.lantadex.util.ResourceUtil

class BoardPagerAdapter(
    fragmentManager: FragmentManager,
    private val community: Community,
    private val presenter: CommunityDetailPresenter
) : FragmentStatePagerAdapter(fragmentManager, FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    private val homePosition = 0
    /**
     * Filled in instantiateItem and keyed by pager position; the refresh methods walk its values.
     */
    private val fragments = SparseArray<BaseFragment>()
    private var selectedBoard: Board? = null

    // The home page takes the first position, so boards are shifted by one.
    private fun toBoardIndex(position: Int): Int {
        return position - 1
    }

    fun setSelectedBoard(position: Int) {
        // For example, position 3 selects board index 2, and position 0 clears the selection to
        // null.
        selectedBoard = if (position == homePosition) null
        else presenter.getBoardItem(toBoardIndex(position)).board
    }

    fun getSelectedBoard(): Board? {
        return selectedBoard
    }

    /**
     * Reloads the board pages but not the home page; refreshHomeAndBoards covers both.
     */
    fun refreshBoards() {
        val size = fragments.size()
        for (i in 0 until size) {
            fragments.keyAt(i)
            val fragment = fragments.valueAt(i)
            if (fragment is CommunityBoardFragment) {
                fragment.refresh()
            }
        }
    }

    fun refreshHomeAndBoards() {
        val size = fragments.size()
        for (i in 0 until size) {
            fragments.keyAt(i)
            val fragment = fragments.valueAt(i)
            if (fragment is CommunityBoardFragment) {
                fragment.refresh()
            } else if (fragment is CommunityHomeFragment) {
                fragment.refresh()
            }
        }
    }

    override fun getItem(position: Int): Fragment {
        return if (position == homePosition) {
            CommunityHomeFragment.newInstance(community)
        } else {
            CommunityBoardFragment.newInstance(
                presenter.getBoardItem(toBoardIndex(position))
            )
        }
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        // The superclass may hand back a fragment it already holds instead of calling getItem; the
        // cast requires every page to be a BaseFragment.
        val fragment = super.instantiateItem(container, position) as BaseFragment
        fragments.put(position, fragment)

        return fragment
    }

    override fun getCount(): Int {
        // With zero boards the pager still shows the home page alone.
        return presenter.getBoardCount() + 1
    }

    override fun getPageTitle(position: Int): String? {
        return if (position == homePosition) {
            ResourceUtil.getString(R.string.community_board_title_home)
        } else {
            // Uses the same shift as getItem, so each title matches its page.
            presenter.getBoardTitle(toBoardIndex(position))
        }
    }

}
