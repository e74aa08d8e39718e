/*
 * Declares injection targets for both member detail fragments, one inject overload per fragment
 * type on one component.
 */
package kr.co.lantadex.ui.gathering

import kr.co.lantadex.ui.gathering.member.detail.GatheringMemberCardDataFragment
import kr.co.lantadex.ui.gathering.member.detail.GatheringMemberStackFragment

interface GatheringMemberFragmentComponent {

    fun inject(fragment: GatheringMemberCardDataFragment)

    fun inject(fragment: GatheringMemberStackFragment)
}
