/*
 * Declares the injection entry point that fills in a GatheringListFragment's dependencies.
 */
package kr.co.lantadex.ui.gathering

import kr.co.lantadex.ui.gathering.list.GatheringListFragment

interface GatheringListComponent {
    fun inject(fragment: GatheringListFragment)
}
