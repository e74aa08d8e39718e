/*
 * Supplies a fixed list of fragments to a ViewPager2 pager, one page per list entry, in list
 * order.
 */
package kr.co.lantadex.ui.teams.team.guide

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

class GuidePagerAdapter(
    parentFragment: Fragment,
    private val fragments: List<Fragment>,
) : FragmentStateAdapter(parentFragment) {
    override fun getItemCount() = fragments.size
    override fun createFragment(position: Int) = fragments[position]
}
