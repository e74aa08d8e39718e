/*
 * Feeds the dashboard pager by calling the stored factory for each page, so the page count equals
 * the factory list size.
 */
package kr.co.lantadex.ui.career.dashboard

import androidx.viewpager2.adapter.FragmentStateAdapter
import kr.co.lantadex.ui.base.fragment.BaseFragment

class CareerDashboardPagerAdapter(
    private val fragments : List<() -> BaseFragment>,
    activity : CareerDashboardActivity
) : FragmentStateAdapter(activity) {
    override fun getItemCount() : Int = fragments.size
    override fun createFragment(position : Int) : BaseFragment = fragments[position]()
}
