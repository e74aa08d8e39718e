/*
 * Declares the injection entry point that fills in a GatheringMemberListFragment's dependencies.
 */
package kr.co.lantadex.ui.gathering

import kr.co.lantadex.ui.gathering.member.GatheringMemberListFragment

interface GatheringMemberListComponent {
    fun inject(fragment: GatheringMemberListFragment)
}
