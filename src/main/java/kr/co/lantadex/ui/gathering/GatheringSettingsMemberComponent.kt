/*
 * Declares injection targets for the delegate-admin and banish fragments, overloaded by fragment
 * type on one component.
 */
package kr.co.lantadex.ui.gathering

import kr.co.lantadex.ui.gathering.setttings.admin.GatheringDelegateAdminFragment
import kr.co.lantadex.ui.gathering.setttings.members.GatheringBanishFragment

interface GatheringSettingsMemberComponent {
    fun inject(fragment: GatheringDelegateAdminFragment)
    fun inject(fragment: GatheringBanishFragment)
}
