/*
 * Serves a fixed, caller-supplied list of fragments to a ViewPager2 by position, and can tell each
 * attached page of a known type to scroll to its top.
 */
package kr.co.lantadex.ui.myprofile

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import kr.co.lantadex.ui.base.fragment.BaseFragment
import kr.co.lantadex.ui.myprofile.expert.ExpertProfileFragment
import kr.co.lantadex.ui.myprofile.mastercard.MasterCardFragment

class MyProfilePagerAdapter(
    private val fragment: Fragment,
    private val fragments: List<BaseFragment>
) : FragmentStateAdapter(fragment) {
    companion object {
        const val EXPERT_PROFILE_POSITION = 0
        const val MASTER_CARD_POSITION = 1
    }

    /**
     * Walks the host's child fragment manager, not the list, so only pages the pager has attached
     * are reached; fragments of other types are skipped.
     */
    fun notifyScrollToTop() {
        fragment.childFragmentManager.fragments.forEach {
            when (it) {
                is ExpertProfileFragment -> it.scrollToTop()
                is MasterCardFragment -> it.scrollToTop()
                else -> { /* NOP */ }
            }
        }
    }

    override fun getItemCount(): Int = fragments.size

    /**
     * Returns the list's own instance at that index, so positions 0 and 1 match the two constants
     * only if the caller orders the list that way.
     */
    override fun createFragment(position: Int): Fragment = fragments[position]
}
